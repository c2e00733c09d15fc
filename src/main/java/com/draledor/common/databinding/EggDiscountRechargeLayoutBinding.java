/*
 * Exposes typed references to the views of egg_discount_recharge_layout and one bindable
 * RechargeBeanV2 variable. Callers get an instance through the static inflate or bind factories.
 * Each factory ends in the data binding base, which creates the concrete subclass for that layout
 * id and passes the located views to the protected constructor. The view fields are final and set
 * once there, so they stay fixed for the binding's lifetime, while the bean can be replaced
 * through the abstract setter.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.quatetix.playlet.common.model.RechargeBeanV2;

public abstract class EggDiscountRechargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final RelativeLayout rlRechargePrice;

  @NonNull
  public final TextView tvAwardRechargeAmount;

  @NonNull
  public final TextView tvProductRechargeAmount;

  @NonNull
  public final TextView tvProductRechargeDiscount;

  @NonNull
  public final TextView tvProductRechargeInTotal;

  @NonNull
  public final TextView tvRechargeOriginPrice;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvRechargeTag;

  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected RechargeBeanV2 mRechargeBean;

  /**
   * The data binding runtime calls this with views already found in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected EggDiscountRechargeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, ImageView ivBg, ImageView ivBg1,
      RelativeLayout rlRechargePrice, TextView tvAwardRechargeAmount,
      TextView tvProductRechargeAmount, TextView tvProductRechargeDiscount,
      TextView tvProductRechargeInTotal, TextView tvRechargeOriginPrice, TextView tvRechargePrice,
      TextView tvRechargeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.rlRechargePrice = rlRechargePrice;
    this.tvAwardRechargeAmount = tvAwardRechargeAmount;
    this.tvProductRechargeAmount = tvProductRechargeAmount;
    this.tvProductRechargeDiscount = tvProductRechargeDiscount;
    this.tvProductRechargeInTotal = tvProductRechargeInTotal;
    this.tvRechargeOriginPrice = tvRechargeOriginPrice;
    this.tvRechargePrice = tvRechargePrice;
    this.tvRechargeTag = tvRechargeTag;
  }

  /**
   * The concrete subclass implements this, and whether the views refresh depends on what it does
   * beyond storing the value.
   */
  public abstract void setRechargeBean(@Nullable RechargeBeanV2 rechargeBean);

  @Nullable
  public RechargeBeanV2 getRechargeBean() {
    return mRechargeBean;
  }

  /**
   * Inflates without a parent, so the root's layout params are not applied and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static EggDiscountRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; it passes a null root and no
   * attaching to the shared inflateInternal path.
   */
  @NonNull
  @Deprecated
  public static EggDiscountRechargeLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (EggDiscountRechargeLayoutBinding)inflateInternal(inflater, R.layout.egg_discount_recharge_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EggDiscountRechargeLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EggDiscountRechargeLayoutBinding)inflateInternal(inflater, R.layout.egg_discount_recharge_layout, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static EggDiscountRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view, which must come from egg_discount_recharge_layout because the
   * layout id passed on is fixed.
   */
  public static EggDiscountRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EggDiscountRechargeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EggDiscountRechargeLayoutBinding)bind(component, view, R.layout.egg_discount_recharge_layout);
  }
}
