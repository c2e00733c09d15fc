/*
 * Exposes the views of the common_dialog_login_tip layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * and bind overload ends in a ViewDataBinding helper called with R.layout.common_dialog_login_tip.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * constructor is protected, so instances come from these factories, which resolve to a concrete
 * subclass that supplies the views.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class CommonDialogLoginTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgPopcoins;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRewardCoins;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout. A
   * subclass passes each view by position, so swapping two arguments of the same type, such as the
   * three TextViews, still compiles but wires the wrong views. _localFieldCount goes to the base
   * class unchanged and sets how many observed fields it tracks.
   */
  protected CommonDialogLoginTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageView imgPopcoins, LinearLayout llContent, RelativeLayout rlContent,
      TextView tvGet, TextView tvRewardCoins, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgPopcoins = imgPopcoins;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvGet = tvGet;
    this.tvRewardCoins = tvRewardCoins;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null), except that the default component may itself be null
    // when none was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached, and its layout
    // parameters are not resolved against any parent. The caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<CommonDialogLoginTipBinding>inflateInternal(inflater, R.layout.common_dialog_login_tip, null, false, component);
  }

  @NonNull
  public static CommonDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, but the returned binding still wraps
    // the layout's own root view, not root.
    return ViewDataBinding.<CommonDialogLoginTipBinding>inflateInternal(inflater, R.layout.common_dialog_login_tip, root, attachToRoot, component);
  }

  public static CommonDialogLoginTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogLoginTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from common_dialog_login_tip, because the layout id picks the
    // binding class. The cast then narrows the base ViewDataBinding result to this type.
    return (CommonDialogLoginTipBinding)bind(component, view, R.layout.common_dialog_login_tip);
  }
}
