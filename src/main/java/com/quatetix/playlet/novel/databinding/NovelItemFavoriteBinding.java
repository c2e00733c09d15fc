/*
 * Exposes five views of the novel_item_favorite layout as final fields: a cover image, a selection
 * image, a tips container with its text, and a title text. The constructor assigns them once. The
 * inflate overloads and bind pass the layout id to the data binding library, which produces the
 * matching concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgSel;

  /**
   * Typed as ConstraintLayout, so the view with id cl_tips must be one for the subclass's cast to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TextView tvTips;

  /**
   * The subclass fills this field from the view with id tv_name, not from an id named after the
   * field.
   */
  @NonNull
  public final TextView tvTitle;

  protected NovelItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCover, ImageView imgSel, ConstraintLayout clTips, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgSel = imgSel;
    this.clTips = clTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NovelItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new tree to root. The null last argument
    // means no DataBindingComponent is used.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_favorite, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_favorite, null, false, null);
  }

  public static NovelItemFavoriteBinding bind(@NonNull View view) {
    // The view must have been inflated from novel_item_favorite for the cast to hold.
    return ((NovelItemFavoriteBinding) bind(null, view, R.layout.novel_item_favorite));
  }
}
