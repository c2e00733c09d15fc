/*
 * Holds the four text views of the novel_item_recharge_product layout: starIcon, coinAmount,
 * giftCoin and productPrice. Creation goes through inflate or bind, which delegate to the data
 * binding library and its concrete subclass. That subclass supplies the views to the protected
 * constructor. Unlike the read-recharge item, this binding exposes no container view, only the
 * text views.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemRechargeProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView starIcon;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView giftCoin;

  @NonNull
  public final TextView productPrice;

  protected NovelItemRechargeProductBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView starIcon, TextView coinAmount, TextView giftCoin, TextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starIcon = starIcon;
    this.coinAmount = coinAmount;
    this.giftCoin = giftCoin;
    this.productPrice = productPrice;
  }

  @NonNull
  public static NovelItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies the layout params.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_recharge_product, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_recharge_product, null, false, null);
  }

  public static NovelItemRechargeProductBinding bind(@NonNull View view) {
    return ((NovelItemRechargeProductBinding) bind(null, view, R.layout.novel_item_recharge_product));
  }
}
