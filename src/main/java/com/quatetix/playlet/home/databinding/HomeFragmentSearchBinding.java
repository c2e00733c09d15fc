/*
 * Holds typed access to home_fragment_search: a RecyclerView for results and a nested binding for
 * a shared error layout from the common module. Static factories inflate the layout or wrap an
 * existing tree, and they return through ViewDataBinding, which creates the subclass that fills
 * both fields. commonErrorLayout is itself a binding, so its views are reached through it rather
 * than as plain views here.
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

import com.draledor.common.databinding.CommonErrorLayoutBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeFragmentSearchBinding extends ViewDataBinding {
  /**
   * A binding, not a view. The subclass keeps it in step with this one by forwarding invalidation,
   * the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final CommonErrorLayoutBinding commonErrorLayout;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Parameters follow alphabetical field order: the included binding, then the list.
   */
  protected HomeFragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonErrorLayoutBinding commonErrorLayout, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonErrorLayout = commonErrorLayout;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static HomeFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<HomeFragmentSearchBinding>inflateInternal(inflater, R.layout.home_fragment_search, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root keeps the root's layout_ attributes; attachToRoot true also adds the tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentSearchBinding>inflateInternal(inflater, R.layout.home_fragment_search, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static HomeFragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the result for home_fragment_search to this type.
    return (HomeFragmentSearchBinding)bind(bindingComponent, view, R.layout.home_fragment_search);
  }
}
