/*
 * Exposes the five views of the novel_item_read_recharge_product layout: a ConstraintLayout
 * container and four text views. inflate and bind go through the data binding library, which
 * produces the concrete subclass, and that subclass hands the views to the protected constructor.
 * The layout has no variables, so callers work directly with the public fields.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemReadRechargeProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView starPrefix;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView giftCoin;

  @NonNull
  public final TextView productPrice;

  /**
   * The container comes first, then starPrefix, coinAmount, giftCoin and productPrice. The four
   * TextView parameters share a type, so only their order decides which view each field points at.
   */
  protected NovelItemReadRechargeProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootContent, TextView starPrefix, TextView coinAmount, TextView giftCoin, TextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContent = rootContent;
    this.starPrefix = starPrefix;
    this.coinAmount = coinAmount;
    this.giftCoin = giftCoin;
    this.productPrice = productPrice;
  }

  @NonNull
  public static NovelItemReadRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_read_recharge_product, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemReadRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_read_recharge_product, null, false, null);
  }

  public static NovelItemReadRechargeProductBinding bind(@NonNull View view) {
    return ((NovelItemReadRechargeProductBinding) bind(null, view, R.layout.novel_item_read_recharge_product));
  }
}
