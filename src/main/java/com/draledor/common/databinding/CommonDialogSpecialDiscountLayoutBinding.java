/*
 * Gives typed access to the five identified views of common_dialog_special_discount_layout, plus
 * static factories to inflate the layout or bind an existing view of it. The inflate and bind
 * overloads all call the ViewDataBinding helpers with
 * R.layout.common_dialog_special_discount_layout. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A subclass hands the views to the protected constructor,
 * which stores them in final fields.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class CommonDialogSpecialDiscountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  /**
   * Declared as a TextView, so only TextView methods are reachable through it.
   */
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvOff;

  /**
   * Parameters are in alphabetical order of the field names. btnUse, tvDiscountPercent and tvOff
   * share the TextView type, so a swap among them compiles but binds the wrong views.
   */
  protected CommonDialogSpecialDiscountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, TextView btnUse, LinearLayout llDialog,
      TextView tvDiscountPercent, TextView tvOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.llDialog = llDialog;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvOff = tvOff;
  }

  @NonNull
  public static CommonDialogSpecialDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogSpecialDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller adds getRoot() to a container,
    // and its root layout parameters are only resolved then.
    return ViewDataBinding.<CommonDialogSpecialDiscountLayoutBinding>inflateInternal(inflater, R.layout.common_dialog_special_discount_layout, null, false, component);
  }

  @NonNull
  public static CommonDialogSpecialDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogSpecialDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root, but the binding still wraps the layout's own
    // root view.
    return ViewDataBinding.<CommonDialogSpecialDiscountLayoutBinding>inflateInternal(inflater, R.layout.common_dialog_special_discount_layout, root, attachToRoot, component);
  }

  public static CommonDialogSpecialDiscountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogSpecialDiscountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from common_dialog_special_discount_layout resolves to this binding.
    // The result is narrowed by the cast.
    return (CommonDialogSpecialDiscountLayoutBinding)bind(component, view, R.layout.common_dialog_special_discount_layout);
  }
}
