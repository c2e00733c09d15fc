/*
 * Exposes the single text view of novel_item_detail_short_content, which has id tv_short_content,
 * as a final field. Instances come from inflating that layout or from binding a view already
 * inflated from it, with DataBindingUtil resolving the concrete subclass by layout id.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemDetailShortContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShortContent;

  protected NovelItemDetailShortContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvShortContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShortContent = tvShortContent;
  }

  @NonNull
  public static NovelItemDetailShortContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is added to root only when root is non-null and attachToRoot is true. The null last
    // argument means no DataBindingComponent is supplied.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_detail_short_content, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemDetailShortContentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_detail_short_content, null, false, null);
  }

  public static NovelItemDetailShortContentBinding bind(@NonNull View view) {
    // Expects a view inflated from novel_item_detail_short_content, otherwise the cast does not
    // hold.
    return ((NovelItemDetailShortContentBinding) bind(null, view, R.layout.novel_item_detail_short_content));
  }
}
