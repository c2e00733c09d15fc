/*
 * Wraps novel_item_101, whose only id-bearing view is a RecyclerView stored in rvNovel. Instances
 * come from inflating the layout through DataBindingUtil or from binding a view already inflated
 * from it. The library maps the layout id to the concrete subclass.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.novel.R;

public abstract class NovelItem101Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNovel;

  protected NovelItem101Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvNovel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNovel = rvNovel;
  }

  @NonNull
  public static NovelItem101Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The null last argument means no DataBindingComponent is used. attachToRoot adds the tree to
    // root only when root is non-null.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_101, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItem101Binding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_101, null, false, null);
  }

  public static NovelItem101Binding bind(@NonNull View view) {
    // The view passed in must have come from novel_item_101 for the cast to hold.
    return ((NovelItem101Binding) bind(null, view, R.layout.novel_item_101));
  }
}
