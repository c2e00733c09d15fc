/*
 * Typed holder for the VIP adapter layout, which has no named child views and no variables. The
 * class therefore adds only entry points to the base binding. The inflate overloads create the
 * layout detached or under a given parent, and the bind overloads wrap a view already inflated
 * from it. All of them pass common_vip_adapter_layout to the data binding library, which
 * constructs the concrete subclass.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class CommonVipAdapterLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes a local field count of zero, since nothing in this layout is observed.
   */
  protected CommonVipAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonVipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the root to a view group.
    return ViewDataBinding.<CommonVipAdapterLayoutBinding>inflateInternal(inflater, R.layout.common_vip_adapter_layout, null, false, component);
  }

  @NonNull
  public static CommonVipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonVipAdapterLayoutBinding>inflateInternal(inflater, R.layout.common_vip_adapter_layout, root, attachToRoot, component);
  }

  public static CommonVipAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonVipAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_vip_adapter_layout.
    return (CommonVipAdapterLayoutBinding)bind(component, view, R.layout.common_vip_adapter_layout);
  }
}
