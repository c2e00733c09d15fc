/*
 * Gives typed access to the three text views of a refill-history row built from
 * profile_item_refill_history. Every entry point passes no binding component. The layout binds no
 * variables, so callers write the texts into these fields themselves.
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

public abstract class ProfileItemRefillHistoryBinding extends ViewDataBinding {
  /**
   * Set from the view with id tv_refill_reason.
   */
  @NonNull
  public final TextView productNameView;

  /**
   * Set from the view with id tv_refill_amount.
   */
  @NonNull
  public final TextView priceView;

  /**
   * Set from the view with id tv_refill_date.
   */
  @NonNull
  public final TextView payAtView;

  protected ProfileItemRefillHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView productNameView, TextView priceView, TextView payAtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productNameView = productNameView;
    this.priceView = priceView;
    this.payAtView = payAtView;
  }

  @NonNull
  public static ProfileItemRefillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_refill_history, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileItemRefillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_refill_history, null, false, null);
  }

  /**
   * For a view already inflated from profile_item_refill_history, such as a reused row. The lookup
   * is keyed by that layout id, so the view must be that layout's root.
   */
  public static ProfileItemRefillHistoryBinding bind(@NonNull View view) {
    return ((ProfileItemRefillHistoryBinding) bind(null, view, R.layout.profile_item_refill_history));
  }
}
