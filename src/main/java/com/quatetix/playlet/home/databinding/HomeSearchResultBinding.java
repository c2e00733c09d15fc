/*
 * Gives typed access to the home_search_result layout, whose only mapped view is a RecyclerView.
 * The inflate overloads build the layout's view tree, and the bind overloads wrap a view that
 * already holds it. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_search_result, and uses DataBindingUtil's default component when the caller passes
 * none.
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

public abstract class HomeSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in the RecyclerView they resolved from the root. Because the field is final,
   * it is fixed for the life of the binding. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected HomeSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeSearchResultBinding>inflateInternal(inflater, R.layout.home_search_result, parent, attachToParent, component);
  }

  /**
   * Inflates the layout detached: parent is null and attachToParent is false, so the caller must
   * add the returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSearchResultBinding>inflateInternal(inflater, R.layout.home_search_result, null, false, component);
  }

  public static HomeSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSearchResultBinding)bind(component, view, R.layout.home_search_result);
  }
}
