/*
 * Exposes the sales screen's back image, product list and the text view tvTipContent3, which a
 * subclass sets through the protected constructor. Instances come either from the inflate
 * overloads, which build profile_activity_sales through DataBindingUtil with a null binding
 * component, or from bind on an existing root.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivitySalesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvTipContent3;

  /**
   * Arguments are stored in the order the subclass passes them, which follows the slot numbers 1
   * to 3.
   */
  protected ProfileActivitySalesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, RecyclerView rvProduct, TextView tvTipContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvProduct = rvProduct;
    this.tvTipContent3 = tvTipContent3;
  }

  @NonNull
  public static ProfileActivitySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_sales, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_sales, null, false, null);
  }

  public static ProfileActivitySalesBinding bind(@NonNull View view) {
    // The view should be the root inflated from profile_activity_sales, since its ids are looked
    // up beneath it.
    return ((ProfileActivitySalesBinding) bind(null, view, R.layout.profile_activity_sales));
  }
}
