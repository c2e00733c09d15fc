/*
 * Declares the abstract binding for the pay-way layout. Its root is a ConstraintLayout with its
 * own id, and it also exposes an image, a discount tag container and the discount text. Instances
 * come from inflate or bind, both through DataBindingUtil with a null binding component.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonGooglePayWayLayoutBinding extends ViewDataBinding {
  /**
   * This is the root view itself, exposed because the root carries an id.
   */
  @NonNull
  public final ConstraintLayout clPayWayRoot;

  @NonNull
  public final ImageView ivPayWay;

  @NonNull
  public final LinearLayout llDiscountTag;

  @NonNull
  public final TextView tvDiscount;

  /**
   * The parameters come in slot order 0 to 3, with the root first.
   */
  protected CommonGooglePayWayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPayWayRoot, ImageView ivPayWay, LinearLayout llDiscountTag, TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPayWayRoot = clPayWayRoot;
    this.ivPayWay = ivPayWay;
    this.llDiscountTag = llDiscountTag;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static CommonGooglePayWayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the result to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.common_google_pay_way_layout, root, attachToRoot, null);
  }

  @NonNull
  public static CommonGooglePayWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no container layout params.
    return DataBindingUtil.inflate(inflater, R.layout.common_google_pay_way_layout, null, false, null);
  }

  public static CommonGooglePayWayLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from common_google_pay_way_layout.
    return ((CommonGooglePayWayLayoutBinding) bind(null, view, R.layout.common_google_pay_way_layout));
  }
}
