/*
 * Declares the typed view handles and the recharge-bean variable for the recharge products item
 * layout, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in a data binding library call with the same layout
 * resource. The concrete subclass fills the final view fields through the protected constructor
 * and implements setRechargeBean.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.quatetix.playlet.common.model.RechargeBeanV2;
import com.quatetix.playlet.common.view.ShimmerView;

public abstract class CommonItemRechargeProductsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final TextView awardCoinsText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView priceText;

  /**
   * Written only by the subclass setter, so getRechargeBean returns null until a bean is set; null
   * is also an allowed value.
   */
  @Bindable
  protected RechargeBeanV2 mRechargeBean;

  /**
   * Called by the subclass after it has located these views in the inflated tree; the handles are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected CommonItemRechargeProductsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, LinearLayout topLayout,
      RelativeLayout rechargeLayout, ShimmerView shimmerView, TextView awardCoinsText,
      TextView discountText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.rechargeLayout = rechargeLayout;
    this.shimmerView = shimmerView;
    this.awardCoinsText = awardCoinsText;
    this.discountText = discountText;
    this.priceText = priceText;
  }

  @Nullable
  public RechargeBeanV2 getRechargeBean() {
    return mRechargeBean;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind so the views show its
   * values on a later pass.
   */
  public abstract void setRechargeBean(@Nullable RechargeBeanV2 rechargeBean);

  @NonNull
  public static CommonItemRechargeProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root is detached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemRechargeProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even if attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemRechargeProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here, where the library inflates this layout and constructs the
    // binding class registered for it.
    return ViewDataBinding.<CommonItemRechargeProductsLayoutBinding>inflateInternal(inflater, R.layout.common_item_recharge_products_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CommonItemRechargeProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemRechargeProductsLayoutBinding>inflateInternal(inflater, R.layout.common_item_recharge_products_layout, null, false, component);
  }

  public static CommonItemRechargeProductsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemRechargeProductsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds the view according to its layout, so the cast holds only when the view
    // came from this layout.
    return (CommonItemRechargeProductsLayoutBinding)bind(component, view, R.layout.common_item_recharge_products_layout);
  }
}
