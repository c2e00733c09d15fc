/*
 * Declares the four views of the home_item_header layout and has no bindable variables. The views
 * are a RelativeLayout root, a header TextView, an ImageView and a plain divider View. Static
 * inflateView and bindView methods create an instance from that layout. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one.
 */
package com.quatetix.playlet.home.databinding;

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

public abstract class HomeItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView viewAll;

  /**
   * The arguments come as root, header text, view-all image, divider, unlike the field order.
   * headerText is stored as tvHeader and viewAllImage as viewAll.
   */
  protected HomeItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView headerText, ImageView viewAllImage, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvHeader = headerText;
    this.viewAll = viewAllImage;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static HomeItemHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated header to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<HomeItemHeaderBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHeaderBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_header, null, false, component);
  }

  public static HomeItemHeaderBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHeaderBinding bindView(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for this layout on an existing view instead of inflating a new one.
    return (HomeItemHeaderBinding)bind(component, view, com.quatetix.playlet.home.R.layout.home_item_header);
  }
}
