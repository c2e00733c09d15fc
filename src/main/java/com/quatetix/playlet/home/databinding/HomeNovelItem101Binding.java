/*
 * Gives typed access to the home_novel_item_101 layout by exposing its single RecyclerView. Its
 * static factories inflate the layout, optionally into a parent, or bind an existing root, all
 * through the data-binding library with no binding component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.home.R;

public abstract class HomeNovelItem101Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HomeNovelItem101Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeNovelItem101Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to it.
    return DataBindingUtil.inflate(inflater, R.layout.home_novel_item_101, root, attachToRoot, null);
  }

  @NonNull
  public static HomeNovelItem101Binding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_novel_item_101, null, false, null);
  }

  public static HomeNovelItem101Binding bind(@NonNull View view) {
    return ((HomeNovelItem101Binding) bind(null, view, R.layout.home_novel_item_101));
  }
}
