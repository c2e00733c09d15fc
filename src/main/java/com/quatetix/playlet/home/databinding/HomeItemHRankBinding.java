/*
 * Declares a rank row made of three included sub-rank bindings inside a LinearLayout, plus a
 * DramaBean slot that subclasses fill through setDrama. Each child is a full
 * HomeItemSubHRankBinding, so callers reach the child views through firstItem, secondItem and
 * thirdItem. Static inflateView and bindView methods build an instance from the home_item_h_rank
 * layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.model.bean.DramaBean;

public abstract class HomeItemHRankBinding extends ViewDataBinding {
  @NonNull
  public final HomeItemSubHRankBinding firstItem;

  @NonNull
  public final HomeItemSubHRankBinding secondItem;

  @NonNull
  public final HomeItemSubHRankBinding thirdItem;

  @NonNull
  public final LinearLayout container;

  /**
   * Set by the subclass under BR.data. It is null until then.
   */
  @Bindable
  protected DramaBean drama;

  /**
   * The children come before the container in the argument list. The subclass passes binding slots
   * 1, 2 and 3, followed by slot 0.
   */
  protected HomeItemHRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemSubHRankBinding firstItem, HomeItemSubHRankBinding secondItem,
      HomeItemSubHRankBinding thirdItem, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.container = container;
  }

  @NonNull
  public static HomeItemHRankBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemHRankBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemHRankBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root. False uses root only for layout parameters.
    return ViewDataBinding.<HomeItemHRankBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_h_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemHRankBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the view.
    return ViewDataBinding.<HomeItemHRankBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_item_h_rank, null, false, component);
  }

  public static HomeItemHRankBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHRankBinding bindView(@NonNull View view, @Nullable Object component) {
    return (HomeItemHRankBinding)bind(component, view, com.quatetix.playlet.home.R.layout.home_item_h_rank);
  }

  @Nullable
  public DramaBean getDrama() {
    return drama;
  }

  /**
   * Implementations store the value that getDrama returns.
   */
  public abstract void setDrama(@Nullable DramaBean drama);
}
