/*
 * Holds the single RecyclerView of home_fragment_rank_list_layout_child, whose root view is that
 * list. Static factories inflate the layout or wrap an existing instance of it. Calls made without
 * a component use DataBindingUtil's default, and every path returns through ViewDataBinding, which
 * creates the concrete subclass that sets recyclerView.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.home.R;

public abstract class HomeFragmentRankListLayoutChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the one view. Because the layout's root is the RecyclerView, recyclerView and the
   * binding's root are the same view.
   */
  protected HomeFragmentRankListLayoutChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeFragmentRankListLayoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentRankListLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the list's own layout_ attributes have no container to
    // apply to.
    return ViewDataBinding.<HomeFragmentRankListLayoutChildBinding>inflateInternal(inflater, R.layout.home_fragment_rank_list_layout_child, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentRankListLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given, root supplies layout params; attachToRoot true also adds the list to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentRankListLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentRankListLayoutChildBinding>inflateInternal(inflater, R.layout.home_fragment_rank_list_layout_child, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects the root view of this layout, which is the RecyclerView itself.
   */
  public static HomeFragmentRankListLayoutChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentRankListLayoutChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the result for this layout id to this type.
    return (HomeFragmentRankListLayoutChildBinding)bind(bindingComponent, view, R.layout.home_fragment_rank_list_layout_child);
  }
}
