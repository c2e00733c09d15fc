/*
 * Gives typed access to the four views of the novel_item_read_vip_product layout: a RelativeLayout
 * item container and three text views. The inflate overloads and bind delegate to the data binding
 * library, which creates the concrete subclass and passes the views into the protected
 * constructor. No variables are declared, so the public fields are how callers reach the views.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemReadVipProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout vipItem;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView productPrice;

  protected NovelItemReadVipProductBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout vipItem, TextView vipTitle, TextView vipDesc, TextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipItem = vipItem;
    this.vipTitle = vipTitle;
    this.vipDesc = vipDesc;
    this.productPrice = productPrice;
  }

  @NonNull
  public static NovelItemReadVipProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_read_vip_product, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemReadVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_read_vip_product, null, false, null);
  }

  /**
   * Gets or creates the binding for a view already inflated from this layout, passing no binding
   * component.
   */
  public static NovelItemReadVipProductBinding bind(@NonNull View view) {
    return ((NovelItemReadVipProductBinding) bind(null, view, R.layout.novel_item_read_vip_product));
  }
}
