/*
 * Declares the typed holder for the home_item_hot layout: an included header binding above a
 * RecyclerView, both exposed as public final fields. Static inflate and bind overloads lead to
 * ViewDataBinding's inflateInternal or bind with the layout id. They fill in DataBindingUtil's
 * default component when none is passed and cast the result to this type.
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

public abstract class HomeItemHotBinding extends ViewDataBinding {
  /**
   * Included home_item_header binding; the subclass refreshes it whenever this binding executes or
   * is invalidated.
   */
  @NonNull
  public final HomeItemHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views the subclass has already located. _localFieldCount is one there, reserving an
   * observed slot for the header.
   */
  protected HomeItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeItemHotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_hot, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (HomeItemHotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_hot, root, attachToRoot, bindingComponent);
  }

  public static HomeItemHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Valid only for views inflated from home_item_hot.
    return (HomeItemHotBinding)bind(bindingComponent, view, R.layout.home_item_hot);
  }
}
