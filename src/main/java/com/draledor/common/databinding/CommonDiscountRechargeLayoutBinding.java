/*
 * Declares the abstract binding for the discount recharge layout. It exposes the root
 * RelativeLayout, a background LinearLayout and five text views for amounts, prices and a tag.
 * Instances are created through inflate or bind, which delegate to DataBindingUtil with a null
 * binding component. The concrete subclass passes in the views it finds.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonDiscountRechargeLayoutBinding extends ViewDataBinding {
  /**
   * The root has its own id here and is exposed as a field, so it is the same view the binding was
   * built on.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout discountBlackBg;

  @NonNull
  public final TextView productRechargeAmount;

  @NonNull
  public final TextView awardRechargeAmount;

  @NonNull
  public final TextView rechargePrice;

  @NonNull
  public final TextView rechargeOriginPrice;

  @NonNull
  public final TextView rechargeTag;

  /**
   * The arguments arrive in slot order, 0 to 6, with the root first.
   */
  protected CommonDiscountRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, LinearLayout discountBlackBg, TextView productRechargeAmount, TextView awardRechargeAmount, TextView rechargePrice, TextView rechargeOriginPrice, TextView rechargeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.discountBlackBg = discountBlackBg;
    this.productRechargeAmount = productRechargeAmount;
    this.awardRechargeAmount = awardRechargeAmount;
    this.rechargePrice = rechargePrice;
    this.rechargeOriginPrice = rechargeOriginPrice;
    this.rechargeTag = rechargeTag;
  }

  @NonNull
  public static CommonDiscountRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the view is only measured against root's layout params and is
    // not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.common_discount_recharge_layout, root, attachToRoot, null);
  }

  @NonNull
  public static CommonDiscountRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so no layout params are taken from a container.
    return DataBindingUtil.inflate(inflater, R.layout.common_discount_recharge_layout, null, false, null);
  }

  public static CommonDiscountRechargeLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view is a root inflated from common_discount_recharge_layout.
    return ((CommonDiscountRechargeLayoutBinding) bind(null, view, R.layout.common_discount_recharge_layout));
  }
}
