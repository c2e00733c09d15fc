/*
 * Gives typed access to the home_section_search_history layout, which holds an included header
 * binding and a RecyclerView. The inflate overloads build that layout, and the bind overloads wrap
 * a view that already has it. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_section_search_history, and falls back to DataBindingUtil's default component when
 * none is given. The subclass constructor sets both final fields once.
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

public abstract class HomeSectionSearchHistoryBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included header layout rather than a plain View. The concrete
   * subclass forwards invalidation, pending checks, lifecycle owner and execution to this binding.
   */
  @NonNull
  public final HomeHeadSearchHistoryBinding homeHeadSearchHistory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header binding and the RecyclerView arrive already resolved from the mapped view array.
   * The base class receives only the count of observed fields.
   */
  protected HomeSectionSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeHeadSearchHistoryBinding homeHeadSearchHistory,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeHeadSearchHistory = homeHeadSearchHistory;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeSectionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSectionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSectionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionSearchHistoryBinding>inflateInternal(inflater, R.layout.home_section_search_history, parent, attachToParent, component);
  }

  /**
   * Inflates detached: parent is null and attachToParent is false, so the caller attaches the
   * returned root.
   */
  @Deprecated
  @NonNull
  public static HomeSectionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSectionSearchHistoryBinding>inflateInternal(inflater, R.layout.home_section_search_history, null, false, component);
  }

  public static HomeSectionSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeSectionSearchHistoryBinding)bind(component, view, R.layout.home_section_search_history);
  }
}
