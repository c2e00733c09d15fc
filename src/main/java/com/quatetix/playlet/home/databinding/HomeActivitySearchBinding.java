/*
 * Holds the views of the search screen layout home_activity_search: the text entry, the content
 * container, the back icon, the cancel, clear and search-bar rows, and the search label. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and the shorter
 * overloads fill in DataBindingUtil's default component. The bind overloads wrap a view that has
 * already been inflated. Every field is final, set once in the constructor and marked non-null, so
 * callers can use the views directly after inflate or bind returns.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * A concrete subclass passes in the views it found in the layout, and _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flContainer, ImageView ivBack, RelativeLayout rlCancel,
      RelativeLayout rlClear, RelativeLayout rlSearchBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.rlCancel = rlCancel;
    this.rlClear = rlClear;
    this.rlSearchBar = rlSearchBar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller adds the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout parameters for the inflated root, and attachToRoot
    // decides whether the new tree is also added to it.
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
  }

  public static HomeActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type because the layout id passed is
    // home_activity_search.
    return (HomeActivitySearchBinding)bind(component, view, R.layout.home_activity_search);
  }
}
