/*
 * Declares the abstract binding for the VIP product layout, exposing a single RecyclerView.
 * Callers obtain it through inflate or bind, which delegate to DataBindingUtil with a null binding
 * component.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.draledor.common.R;

public abstract class CommonHVipProductLayoutBinding extends ViewDataBinding {
  /**
   * The only child view with an id. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView from slot 1 of the subclass's bindings array.
   */
  protected CommonHVipProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonHVipProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.common_h_vip_product_layout, root, attachToRoot, null);
  }

  @NonNull
  public static CommonHVipProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return DataBindingUtil.inflate(inflater, R.layout.common_h_vip_product_layout, null, false, null);
  }

  public static CommonHVipProductLayoutBinding bind(@NonNull View view) {
    // The cast relies on the view being a root inflated from common_h_vip_product_layout.
    return ((CommonHVipProductLayoutBinding) bind(null, view, R.layout.common_h_vip_product_layout));
  }
}
