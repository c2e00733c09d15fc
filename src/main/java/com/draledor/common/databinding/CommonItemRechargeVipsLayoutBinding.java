/*
 * Declares the view handles and the one bindable RechargeBeanV2 for the recharge VIP item layout,
 * plus the static helpers that create a binding for it. Callers either inflate
 * R.layout.common_item_recharge_vips_layout with an inflate overload or wrap an already inflated
 * view with bind. Both paths go through ViewDataBinding, which fills these final fields through
 * the protected constructor. After that, callers push data with setRechargeBean, which a subclass
 * implements, and read it back with getRechargeBean.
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

public abstract class CommonItemRechargeVipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIFontFitTextView defaultHint;

  @NonNull
  public final TextView defaultMore;

  @NonNull
  public final TextView defaultPrice;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShimmerView vipShimmer;

  @NonNull
  public final TextView vipTip1;

  @NonNull
  public final TextView vipTip2;

  /**
   * Holds the last value handed to setRechargeBean. It stays null until a bean is set, and
   * getRechargeBean returns it unchanged.
   */
  @Bindable
  protected RechargeBeanV2 mRechargeBean;

  /**
   * The parameter order differs from the field order above, so a subclass must pass each view in
   * this exact position. Swapping two TextView arguments would still compile but would bind the
   * wrong view.
   */
  protected CommonItemRechargeVipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ShimmerView vipShimmer,
      QMUIFontFitTextView defaultHint, TextView defaultMore, TextView productName,
      TextView defaultPrice, TextView discountPrice, TextView vipTip1, TextView vipTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.vipShimmer = vipShimmer;
    this.defaultHint = defaultHint;
    this.defaultMore = defaultMore;
    this.productName = productName;
    this.defaultPrice = defaultPrice;
    this.discountPrice = discountPrice;
    this.vipTip1 = vipTip1;
    this.vipTip2 = vipTip2;
  }

  /**
   * Implementations store the bean and ask for a rebind. Null is accepted.
   */
  public abstract void setRechargeBean(@Nullable RechargeBeanV2 rechargeBean);

  @Nullable
  public RechargeBeanV2 getRechargeBean() {
    return mRechargeBean;
  }

  @NonNull
  public static CommonItemRechargeVipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any custom binding adapters come from the
    // component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemRechargeVipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemRechargeVipsLayoutBinding>inflateInternal(inflater, R.layout.common_item_recharge_vips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemRechargeVipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemRechargeVipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching. The root's layout params are therefore
    // not resolved against a container, and the caller must add the root to a view group itself.
    return ViewDataBinding.<CommonItemRechargeVipsLayoutBinding>inflateInternal(inflater, R.layout.common_item_recharge_vips_layout, null, false, component);
  }

  public static CommonItemRechargeVipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemRechargeVipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that already exists. The cast assumes the view was inflated
    // from common_item_recharge_vips_layout.
    return (CommonItemRechargeVipsLayoutBinding)bind(component, view, R.layout.common_item_recharge_vips_layout);
  }
}
