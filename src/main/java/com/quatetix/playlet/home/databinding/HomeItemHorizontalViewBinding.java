/*
 * Declares the typed holder for the home_item_horizontal_view layout, which pairs an included
 * header binding with a HorizontalRecyclerView. Both are exposed as public final fields. Static
 * inflate and bind overloads all end in the forms that take a binding component; the overloads
 * without one pass DataBindingUtil's default component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.common.view.HorizontalRecyclerView;
import com.quatetix.playlet.home.R;

public abstract class HomeItemHorizontalViewBinding extends ViewDataBinding {
  /**
   * Binding of the included home_item_header layout, not a plain view. Its own bindings run
   * whenever this binding executes, so header data is set through this object.
   */
  @NonNull
  public final HomeItemHeaderBinding header;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * Takes the header binding and the recycler view the subclass has already found.
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the subclass sets
   * it to one, for the header.
   */
  protected HomeItemHorizontalViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeItemHeaderBinding header, HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the caller must add the result to a container.
    return (HomeItemHorizontalViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_horizontal_view, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemHorizontalViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_horizontal_view, root, attachToRoot, bindingComponent);
  }

  public static HomeItemHorizontalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from home_item_horizontal_view.
    return (HomeItemHorizontalViewBinding)bind(bindingComponent, view, R.layout.home_item_horizontal_view);
  }
}
