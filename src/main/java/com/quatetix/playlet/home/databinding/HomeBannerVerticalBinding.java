/*
 * Abstract binding for the vertical banner layout, exposing the root FrameLayout, the Banner and
 * its CircleIndicator. Its factories inflate or bind home_banner_vertical through DataBindingUtil,
 * which picks the concrete subclass for that layout. No variables are declared, so callers only
 * reach the views.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.quatetix.playlet.home.R;

public abstract class HomeBannerVerticalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * The subclass supplies these three views from its mapped view array; they are final after this
   * point.
   */
  protected HomeBannerVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, Banner banner, CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.indicator = indicator;
  }

  @NonNull
  public static HomeBannerVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with a null root, no parent
    // layout params apply.
    return DataBindingUtil.inflate(inflater, R.layout.home_banner_vertical, root, attachToRoot, null);
  }

  @NonNull
  public static HomeBannerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_banner_vertical, null, false, null);
  }

  public static HomeBannerVerticalBinding bind(@NonNull View view) {
    // This binds an existing view instead of inflating, and the cast expects a view from
    // home_banner_vertical.
    return ((HomeBannerVerticalBinding) bind(null, view, R.layout.home_banner_vertical));
  }
}
