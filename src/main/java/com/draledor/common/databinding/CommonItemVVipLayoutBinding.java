/*
 * Declares the view handles and the bindable RechargeBeanV2 for common_item_v_vip_layout, along
 * with static helpers that inflate that layout or wrap an inflated view. Both paths go through
 * ViewDataBinding, which fills the final fields through the protected constructor. After that,
 * callers push the bean with setRechargeBean and can read it back through getRechargeBean. The
 * shimmer view, price texts, hint and tips are exposed as fields for callers to drive directly.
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
import com.quatetix.playlet.common.view.ShimmerView;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class CommonItemVVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final QMUIFontFitTextView vipHint;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipTip1;

  @NonNull
  public final TextView vipTip2;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShimmerView vipShimmer;

  @NonNull
  public final TextView productName;

  /**
   * Holds the most recent bean passed to setRechargeBean, or null before the first call.
   */
  @Bindable
  protected RechargeBeanV2 mRechargeBean;

  /**
   * The arguments run root, shimmer, discount, hint, price, two tips and name, which is not the
   * field order. Subclasses must match positions, not names.
   */
  protected CommonItemVVipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ShimmerView vipShimmer,
      TextView discountPrice, QMUIFontFitTextView vipHint, TextView vipPrice,
      TextView vipTip1, TextView vipTip2, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.vipShimmer = vipShimmer;
    this.discountPrice = discountPrice;
    this.vipHint = vipHint;
    this.vipPrice = vipPrice;
    this.vipTip1 = vipTip1;
    this.vipTip2 = vipTip2;
    this.productName = productName;
  }

  /**
   * Implementations keep the bean and request a rebind. A null bean is allowed.
   */
  public abstract void setRechargeBean(@Nullable RechargeBeanV2 rechargeBean);

  @Nullable
  public RechargeBeanV2 getRechargeBean() {
    return mRechargeBean;
  }

  @NonNull
  public static CommonItemVVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, so any custom adapters come from the one
    // registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemVVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemVVipLayoutBinding>inflateInternal(inflater, R.layout.common_item_v_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemVVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemVVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<CommonItemVVipLayoutBinding>inflateInternal(inflater, R.layout.common_item_v_vip_layout, null, false, component);
  }

  public static CommonItemVVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemVVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from common_item_v_vip_layout.
    return (CommonItemVVipLayoutBinding)bind(component, view, R.layout.common_item_v_vip_layout);
  }
}
