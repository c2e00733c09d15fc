/*
 * Declares the view handles and the bindable RechargeBeanV2 for common_item_vip_express_layout,
 * and the static inflate and bind helpers for it. Every helper goes through ViewDataBinding, which
 * supplies the views to the protected constructor. The caller then sets the bean with
 * setRechargeBean and can fetch it with getRechargeBean. Unlike the v-VIP item, this layout has no
 * shimmer view.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.quatetix.playlet.common.model.RechargeBeanV2;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class CommonItemVipExpressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final QMUIFontFitTextView vipHint;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipTip1;

  @NonNull
  public final TextView vipTip2;

  /**
   * Holds the value last passed to setRechargeBean, or null if none has been set yet.
   */
  @Bindable
  protected RechargeBeanV2 mRechargeBean;

  /**
   * The arguments run root, discount, hint, price, two tips and name, which differs from the field
   * order. A subclass must keep these positions.
   */
  protected CommonItemVipExpressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView discountPrice,
      QMUIFontFitTextView vipHint, TextView vipPrice, TextView vipTip1, TextView vipTip2,
      TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.discountPrice = discountPrice;
    this.vipHint = vipHint;
    this.vipPrice = vipPrice;
    this.vipTip1 = vipTip1;
    this.vipTip2 = vipTip2;
    this.productName = productName;
  }

  /**
   * Implementations keep the bean and request a rebind. Null is allowed.
   */
  public abstract void setRechargeBean(@Nullable RechargeBeanV2 rechargeBean);

  @Nullable
  public RechargeBeanV2 getRechargeBean() {
    return mRechargeBean;
  }

  @NonNull
  public static CommonItemVipExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any custom adapters come from the component
    // registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemVipExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemVipExpressLayoutBinding>inflateInternal(inflater, R.layout.common_item_vip_express_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemVipExpressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemVipExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is not in any container until the caller adds it.
    return ViewDataBinding.<CommonItemVipExpressLayoutBinding>inflateInternal(inflater, R.layout.common_item_vip_express_layout, null, false, component);
  }

  public static CommonItemVipExpressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemVipExpressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from common_item_vip_express_layout.
    return (CommonItemVipExpressLayoutBinding)bind(component, view, R.layout.common_item_vip_express_layout);
  }
}
