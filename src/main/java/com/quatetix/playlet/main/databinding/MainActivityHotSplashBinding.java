/*
 * Declares the typed view fields for main_activity_hot_splash and the static entry points that
 * create its binding. Every inflate overload ends in inflateInternal with this layout id. bind
 * goes through the data-binding lookup by layout id, so the concrete subclass is whatever the
 * registered mapper builds for that id.
 */
package com.quatetix.playlet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;

public abstract class MainActivityHotSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgSplash;

  @NonNull
  public final ImageView imgSlogan;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Subclasses pass the views they pulled from the inflated tree; the fields are final and set
   * once here.
   */
  protected MainActivityHotSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgSplash, ImageView imgSlogan, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSplash = bgSplash;
    this.imgSlogan = imgSlogan;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates with no parent, so layout parameters from a container are not applied and the root is
   * not attached.
   */
  @NonNull
  public static MainActivityHotSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityHotSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityHotSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityHotSplashBinding>inflateInternal(inflater, R.layout.main_activity_hot_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityHotSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityHotSplashBinding>inflateInternal(inflater, R.layout.main_activity_hot_splash, null, false, component);
  }

  public static MainActivityHotSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityHotSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // With the mapper in this module, the view's tag must be "layout/main_activity_hot_splash_0";
    // a missing or different tag throws.
    return (MainActivityHotSplashBinding)bind(component, view, R.layout.main_activity_hot_splash);
  }
}
