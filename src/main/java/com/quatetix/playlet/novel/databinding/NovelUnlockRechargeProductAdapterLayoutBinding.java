/*
 * Holds the two views of the novel_unlock_recharge_product_adapter_layout layout: the showMore
 * text view and the productList RecyclerView. Instances come from inflate or bind through the data
 * binding library, whose concrete subclass passes both views into the protected constructor. The
 * layout has no variables, so the list's adapter and layout manager have to be set through this
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.novel.R;

public abstract class NovelUnlockRechargeProductAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView showMore;

  @NonNull
  public final RecyclerView productList;

  /**
   * showMore must come before productList to match the slot order of the concrete subclass.
   */
  protected NovelUnlockRechargeProductAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView showMore, RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMore = showMore;
    this.productList = productList;
  }

  @NonNull
  public static NovelUnlockRechargeProductAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_recharge_product_adapter_layout, root, attachToRoot, null);
  }

  @NonNull
  public static NovelUnlockRechargeProductAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_recharge_product_adapter_layout, null, false, null);
  }

  public static NovelUnlockRechargeProductAdapterLayoutBinding bind(@NonNull View view) {
    return ((NovelUnlockRechargeProductAdapterLayoutBinding) bind(null, view, R.layout.novel_unlock_recharge_product_adapter_layout));
  }
}
