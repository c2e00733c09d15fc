/*
 * Supplies typed references to the four views of common_dialog_speed_menu, including a
 * RecyclerView and a divider view, and factories that inflate the layout or bind a view already
 * built from it. Each overload forwards R.layout.common_dialog_speed_menu to a ViewDataBinding
 * helper, and the short forms add DataBindingUtil.getDefaultComponent(). Unlike some sibling
 * bindings, the outer CoordinatorLayout is exposed as a public field.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draledor.common.R;

public abstract class CommonDialogSpeedMenuBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of its bindings array, so it is the same view that
   * getRoot() returns, typed as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final View vDivider;

  /**
   * The constructor parameter root is the CoordinatorLayout and is distinct from _root, the View
   * passed up to the base class.
   */
  protected CommonDialogSpeedMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout root, LinearLayout llRoot, RecyclerView rvSpeed,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.llRoot = llRoot;
    this.rvSpeed = rvSpeed;
    this.vDivider = vDivider;
  }

  @NonNull
  public static CommonDialogSpeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogSpeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places getRoot() itself.
    return ViewDataBinding.<CommonDialogSpeedMenuBinding>inflateInternal(inflater, R.layout.common_dialog_speed_menu, null, false, component);
  }

  @NonNull
  public static CommonDialogSpeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogSpeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<CommonDialogSpeedMenuBinding>inflateInternal(inflater, R.layout.common_dialog_speed_menu, root, attachToRoot, component);
  }

  public static CommonDialogSpeedMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogSpeedMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from common_dialog_speed_menu for the binding to resolve to
    // this type.
    return (CommonDialogSpeedMenuBinding)bind(component, view, R.layout.common_dialog_speed_menu);
  }
}
