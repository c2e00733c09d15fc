/*
 * Typed holder for the first-recharge header layout. It exposes a frame root, a container, two
 * relative panels and thirteen text views: title, price, original price, countdown minutes,
 * seconds and milliseconds, award, coin, symbol, amount, source amount, discount and badge. It
 * declares no bindable variable and no setter, only these final view references. The inflate
 * overloads create the layout detached or under a parent, and bind wraps an already inflated view.
 * Each passes header_first_recharge to the data binding library, which builds the concrete
 * subclass and supplies the views to this constructor.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class HeaderFirstRechargeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvMillSecond;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSourceAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvBadge;

  /**
   * Receives views the subclass has already located. The parameter order decides which view ends
   * up in which field, so the subclass call and this list must change together.
   */
  protected HeaderFirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, LinearLayout container, RelativeLayout rlDefault,
      RelativeLayout rlRecharge, TextView tvTitle, TextView tvPrice, TextView tvOrigin,
      TextView tvMinute, TextView tvSecond, TextView tvMillSecond, TextView tvAward, TextView tvCoin,
      TextView tvSymbol, TextView tvAmount, TextView tvSourceAmount, TextView tvDiscount,
      TextView tvBadge) {
    // The base class gets the layout's outer view as _root, separately from the FrameLayout stored
    // in the root field below.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.rlDefault = rlDefault;
    this.rlRecharge = rlRecharge;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOrigin = tvOrigin;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvMillSecond = tvMillSecond;
    this.tvAward = tvAward;
    this.tvCoin = tvCoin;
    this.tvSymbol = tvSymbol;
    this.tvAmount = tvAmount;
    this.tvSourceAmount = tvSourceAmount;
    this.tvDiscount = tvDiscount;
    this.tvBadge = tvBadge;
  }

  @NonNull
  public static HeaderFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must add it to
    // a view group.
    return ViewDataBinding.<HeaderFirstRechargeBinding>inflateInternal(inflater, R.layout.header_first_recharge, null, false, component);
  }

  @NonNull
  public static HeaderFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot true only together with a non-null root, which then becomes the parent
    // during inflation.
    return ViewDataBinding.<HeaderFirstRechargeBinding>inflateInternal(inflater, R.layout.header_first_recharge, root, attachToRoot, component);
  }

  public static HeaderFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from header_first_recharge.
    return (HeaderFirstRechargeBinding)bind(component, view, R.layout.header_first_recharge);
  }
}
