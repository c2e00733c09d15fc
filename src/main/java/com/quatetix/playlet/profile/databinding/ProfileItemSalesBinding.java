/*
 * Gives typed access to the four text views of a sales row built from profile_item_sales. The
 * inflate methods and bind are the only entry points, and none of them supplies a binding
 * component. The layout declares no variables, so callers write every value into the four fields
 * directly.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileItemSalesBinding extends ViewDataBinding {
  /**
   * A TextView, not an image view, set from the view with id tv_tag.
   */
  @NonNull
  public final TextView iconView;

  /**
   * Set from the view with id tv_coins.
   */
  @NonNull
  public final TextView coinView;

  /**
   * Set from the view with id tv_price.
   */
  @NonNull
  public final TextView priceView;

  /**
   * Set from the view with id tv_origin_price.
   */
  @NonNull
  public final TextView originPriceView;

  protected ProfileItemSalesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView iconView, TextView coinView, TextView priceView, TextView originPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.coinView = coinView;
    this.priceView = priceView;
    this.originPriceView = originPriceView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the row is not added to
   * it.
   */
  @NonNull
  public static ProfileItemSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_sales, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileItemSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_sales, null, false, null);
  }

  public static ProfileItemSalesBinding bind(@NonNull View view) {
    return ((ProfileItemSalesBinding) bind(null, view, R.layout.profile_item_sales));
  }
}
