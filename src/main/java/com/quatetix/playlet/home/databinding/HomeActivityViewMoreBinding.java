/*
 * Holds the view-more screen layout home_activity_view_more, whose only named view is the
 * RecyclerView rvMore. The inflate overloads lead to ViewDataBinding.inflateInternal with that
 * layout, and the shorter ones fill in DataBindingUtil's default component. bind wraps a view that
 * was already inflated from the same layout.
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

public abstract class HomeActivityViewMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMore;

  /**
   * The concrete subclass passes in the RecyclerView it found, and _localFieldCount is forwarded
   * for observable field tracking.
   */
  protected HomeActivityViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMore = rvMore;
  }

  @NonNull
  public static HomeActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so adding the root view to a hierarchy is
    // left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root, and attachToRoot decides
    // whether the new tree is also added to it.
    return ViewDataBinding.<HomeActivityViewMoreBinding>inflateInternal(inflater, R.layout.home_activity_view_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityViewMoreBinding>inflateInternal(inflater, R.layout.home_activity_view_more, null, false, component);
  }

  public static HomeActivityViewMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityViewMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed being home_activity_view_more.
    return (HomeActivityViewMoreBinding)bind(component, view, R.layout.home_activity_view_more);
  }
}
