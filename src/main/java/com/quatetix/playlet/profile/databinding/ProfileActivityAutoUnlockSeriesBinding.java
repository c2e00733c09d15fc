/*
 * Gives typed access to the auto-unlock series screen: a list inside a pull-to-refresh container.
 * The inflate overloads create the tree from the auto-unlock layout, and the bind overloads wrap a
 * tree that already exists. Both go through the data binding library, which creates the concrete
 * subclass; the default-component overloads forward to the deprecated forms that take a component.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.profile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ProfileActivityAutoUnlockSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView autoUnlockSeries;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the list and the refresh container as passed in. The subclass must give them in this
   * order: list first, then refresh layout.
   */
  protected ProfileActivityAutoUnlockSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView autoUnlockSeries, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoUnlockSeries = autoUnlockSeries;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ProfileActivityAutoUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityAutoUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returns unattached to any parent, so the caller must place it on screen itself.
    return ViewDataBinding.<ProfileActivityAutoUnlockSeriesBinding>inflateInternal(inflater, R.layout.profile_activity_auto_unlock_series, null, false, component);
  }

  @NonNull
  public static ProfileActivityAutoUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityAutoUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityAutoUnlockSeriesBinding>inflateInternal(inflater, R.layout.profile_activity_auto_unlock_series, root, attachToRoot, component);
  }

  public static ProfileActivityAutoUnlockSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityAutoUnlockSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library builds for this view, and the cast depends on
    // it.
    return (ProfileActivityAutoUnlockSeriesBinding)bind(component, view, R.layout.profile_activity_auto_unlock_series);
  }
}
