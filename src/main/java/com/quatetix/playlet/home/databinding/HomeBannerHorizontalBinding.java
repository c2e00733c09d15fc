/*
 * Holds the horizontal banner layout home_banner_horizontal: a Banner widget from the
 * com.youth.banner library and the FrameLayout container named bannerContainer. The inflate
 * overloads lead to ViewDataBinding.inflateInternal with that layout, and the shorter ones fill in
 * DataBindingUtil's default component. bind wraps a view that was already inflated from the same
 * layout. Both fields are final and set once in the constructor.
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

import com.quatetix.playlet.home.R;
import com.youth.banner.Banner;

public abstract class HomeBannerHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The concrete subclass passes in the Banner and its container found in the layout, and
   * _localFieldCount is forwarded for observable field tracking.
   */
  protected HomeBannerHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static HomeBannerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller adds the returned root to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBannerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root, and attachToRoot decides
    // whether the new tree is also added to it.
    return ViewDataBinding.<HomeBannerHorizontalBinding>inflateInternal(inflater, R.layout.home_banner_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBannerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means the inflated root gets no parent and no layout
    // parameters from one.
    return ViewDataBinding.<HomeBannerHorizontalBinding>inflateInternal(inflater, R.layout.home_banner_horizontal, null, false, component);
  }

  public static HomeBannerHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed being home_banner_horizontal.
    return (HomeBannerHorizontalBinding)bind(component, view, R.layout.home_banner_horizontal);
  }
}
