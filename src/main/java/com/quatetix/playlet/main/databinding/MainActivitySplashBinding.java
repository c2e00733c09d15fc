/*
 * Gives typed access to the six id-bearing views of the main_activity_splash layout, held in final
 * fields that are set once in the protected constructor. Callers get an instance in one of two
 * ways: the static inflate overloads build a new view tree from R.layout.main_activity_splash, and
 * the bind overloads wrap a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper keyed by that same layout id, so changing the id in one place but not the
 * others would return bindings for different layouts.
 */
package com.quatetix.playlet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;

/**
 * Abstract so that only a subclass can supply the view references, through the protected
 * constructor.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgSplash;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgSlogan;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final RelativeLayout viewLaunch;

  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgSplash, ImageView imgAd, ImageView imgSlogan, RelativeLayout rlAd, TextView tvSkip,
      RelativeLayout viewLaunch) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSplash = bgSplash;
    this.imgAd = imgAd;
    this.imgSlogan = imgSlogan;
    this.rlAd = rlAd;
    this.tvSkip = tvSkip;
    this.viewLaunch = viewLaunch;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached, so the caller
    // must add it to a window or container itself.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; passing a parent with false still
    // lets the inflater apply that parent's layout parameters.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, parent, attachToParent, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a main_activity_splash tree; the cast narrows the
    // base-class result to this type.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
