/*
 * Declares the abstract binding for the user discount dialog layout. It exposes eleven views: a
 * close image; text views for discount, coins, bonus, price and lost price; two minute and two
 * second text views; and a purchase view. Instances come from inflate or bind through
 * DataBindingUtil with a null binding component. The concrete subclass supplies the views in a
 * fixed order.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonDialogUserDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvMinute1;

  @NonNull
  public final TextView tvMinute2;

  @NonNull
  public final TextView tvSecond1;

  @NonNull
  public final TextView tvSecond2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvLostPrice;

  @NonNull
  public final TextView btnPurchase;

  /**
   * The parameter order must match the slots the subclass reads, which are 1 to 11 in this same
   * order. btnPurchase is typed TextView, not Button, so only TextView methods are reachable on
   * it.
   */
  protected CommonDialogUserDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView tvDiscount, TextView tvCoins, TextView tvBonus, TextView tvMinute1, TextView tvMinute2, TextView tvSecond1, TextView tvSecond2, TextView tvPrice, TextView tvLostPrice, TextView btnPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvDiscount = tvDiscount;
    this.tvCoins = tvCoins;
    this.tvBonus = tvBonus;
    this.tvMinute1 = tvMinute1;
    this.tvMinute2 = tvMinute2;
    this.tvSecond1 = tvSecond1;
    this.tvSecond2 = tvSecond2;
    this.tvPrice = tvPrice;
    this.tvLostPrice = tvLostPrice;
    this.btnPurchase = btnPurchase;
  }

  @NonNull
  public static CommonDialogUserDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true. Otherwise root is used
    // just for layout params, and it may be null.
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_user_discount, root, attachToRoot, null);
  }

  @NonNull
  public static CommonDialogUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits dialog content set later.
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_user_discount, null, false, null);
  }

  public static CommonDialogUserDiscountBinding bind(@NonNull View view) {
    // Binds to an existing root view of common_dialog_user_discount. The cast relies on the view
    // coming from that layout.
    return ((CommonDialogUserDiscountBinding) bind(null, view, R.layout.common_dialog_user_discount));
  }
}
