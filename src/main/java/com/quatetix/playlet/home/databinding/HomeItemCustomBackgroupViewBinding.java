/*
 * Declares the two views of the home_item_custom_backgroup_view layout, a RoundedImageView and a
 * HorizontalRecyclerView, and holds no bindable variables. Static inflateView and bindView methods
 * create an instance from that layout. The overloads without a component argument delegate to the
 * ones that take one, passing DataBindingUtil's default component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.common.view.HorizontalRecyclerView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemCustomBackgroupViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * Subclasses pass the views already located by id. The base constructor takes the binding
   * component, the root and the count of observed local fields.
   */
  protected HomeItemCustomBackgroupViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView backgroundImage, HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemCustomBackgroupViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root, when given, only for
    // layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCustomBackgroupViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemCustomBackgroupViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCustomBackgroupViewBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_custom_backgroup_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemCustomBackgroupViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<HomeItemCustomBackgroupViewBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_custom_backgroup_view, null, false, component);
  }

  public static HomeItemCustomBackgroupViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCustomBackgroupViewBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that already holds this layout, rather than inflating one.
    return (HomeItemCustomBackgroupViewBinding)bind(component, view, com.quatetix.playlet.home.R.layout.home_item_custom_backgroup_view);
  }
}
