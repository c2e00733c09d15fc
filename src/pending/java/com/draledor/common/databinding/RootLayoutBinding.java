/*
 * Resolves root_layout through static inflate and bind methods that all end in the data binding
 * base. The base builds the concrete subclass for that layout id and passes the located stubs,
 * included bindings and root to the protected constructor. Every field is final and set once
 * there.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.draledor.common.R;

/**
 * Typed handle on root_layout. It holds two stub proxies for the content and the title bar and three
 * bindings for included layouts.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy wraps a ViewStub; the inflated content view and its binding are reachable
   * through it only after the stub is inflated, which isInflated reports.
   */
  @NonNull
  public final ViewStubProxy contentLayout;

  /**
   * Binding for the included empty layout; included bindings are created along with this one when
   * the layout is inflated or bound.
   */
  @NonNull
  public final CommonEmptyLayoutBinding commonEmptyLayout;

  @NonNull
  public final CommonErrorLayoutBinding commonErrorLayout;

  @NonNull
  public final CommonRechargeLoadingLayoutBinding commonRechargeLoadingLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Like contentLayout, this is a stub proxy, and its view exists only once the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy simpleTitle;

  /**
   * The runtime calls this; the subclass must pass its arguments in this exact field order.
   */
  protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy contentLayout, CommonEmptyLayoutBinding commonEmptyLayout,
      CommonErrorLayoutBinding commonErrorLayout,
      CommonRechargeLoadingLayoutBinding commonRechargeLoadingLayout, LinearLayout rootLayout,
      ViewStubProxy simpleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.commonEmptyLayout = commonEmptyLayout;
    this.commonErrorLayout = commonErrorLayout;
    this.commonRechargeLoadingLayout = commonRechargeLoadingLayout;
    this.rootLayout = rootLayout;
    this.simpleTitle = simpleTitle;
  }

  /**
   * Detached inflate using the default binding component.
   */
  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; it inflates with a null root and no attaching.
   */
  @NonNull
  @Deprecated
  public static RootLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RootLayoutBinding)inflateInternal(inflater, R.layout.root_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RootLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RootLayoutBinding)inflateInternal(inflater, R.layout.root_layout, root, attachToRoot, component);
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a root_layout inflation, because the layout id passed on is
   * fixed.
   */
  public static RootLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RootLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RootLayoutBinding)bind(component, view, R.layout.root_layout);
  }
}
