/*
 * Holds the three views of the speed item layout: a check box, its RelativeLayout container and a
 * label. It also offers the static inflate and bind helpers that create the binding. The layout
 * has no bound variables, so callers set the views' state directly after inflating.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class CommonItemSpeedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox speedCheckBox;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView speedText;

  /**
   * Each view is stored once and never reassigned. The position of each argument, not its name,
   * decides which field receives which view.
   */
  protected CommonItemSpeedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox speedCheckBox, RelativeLayout rootLayout, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedCheckBox = speedCheckBox;
    this.rootLayout = rootLayout;
    this.speedText = speedText;
  }

  @NonNull
  public static CommonItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemSpeedLayoutBinding>inflateInternal(inflater, R.layout.common_item_speed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent for any custom adapters the layout may need.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // root to a container.
    return ViewDataBinding.<CommonItemSpeedLayoutBinding>inflateInternal(inflater, R.layout.common_item_speed_layout, null, false, component);
  }

  public static CommonItemSpeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemSpeedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from common_item_speed_layout. The cast assumes that layout.
    return (CommonItemSpeedLayoutBinding)bind(component, view, R.layout.common_item_speed_layout);
  }
}
