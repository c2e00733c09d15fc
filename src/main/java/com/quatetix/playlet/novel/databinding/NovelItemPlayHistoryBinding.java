/*
 * Holds direct references to the six views of the novel_item_play_history layout and offers the
 * ways to create them. The inflate overloads and bind all go through the data binding library,
 * which builds the concrete subclass for this layout. That subclass passes the views it finds into
 * the protected constructor in field order. Callers then read the public view fields; no binding
 * variables exist, so nothing else has to be set.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvChapterOrder;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Arguments arrive in the order imgCover, imgSel, tvName, tvUpdate, tvChapterOrder, imgDelete.
   * Swapping two arguments of the same type would still compile but would attach a field to the
   * wrong view.
   */
  protected NovelItemPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCover, ImageView imgSel, TextView tvName, TextView tvUpdate, TextView tvChapterOrder, ImageView imgDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgSel = imgSel;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.tvChapterOrder = tvChapterOrder;
    this.imgDelete = imgDelete;
  }

  @NonNull
  public static NovelItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_play_history, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no binding component, so the returned root is detached and the
    // caller must attach it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_play_history, null, false, null);
  }

  public static NovelItemPlayHistoryBinding bind(@NonNull View view) {
    return ((NovelItemPlayHistoryBinding) bind(null, view, R.layout.novel_item_play_history));
  }
}
