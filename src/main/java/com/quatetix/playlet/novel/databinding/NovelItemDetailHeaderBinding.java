/*
 * Exposes the chapter-number text view and one image of novel_item_detail_header as final fields
 * set in the constructor. It can inflate that layout or bind a view already inflated from it. Both
 * paths go through the data binding library with this layout id.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChapterNo;

  /**
   * Despite its name, this field is an ImageView, filled from the view with id textView8.
   */
  @NonNull
  public final ImageView textView8;

  protected NovelItemDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChapterNo, ImageView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChapterNo = tvChapterNo;
    this.textView8 = textView8;
  }

  @NonNull
  public static NovelItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root together with attachToRoot true adds the tree to root. The null last
    // argument means no DataBindingComponent.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_detail_header, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_detail_header, null, false, null);
  }

  public static NovelItemDetailHeaderBinding bind(@NonNull View view) {
    // Only valid for a view inflated from novel_item_detail_header. Otherwise the cast does not
    // hold.
    return ((NovelItemDetailHeaderBinding) bind(null, view, R.layout.novel_item_detail_header));
  }
}
