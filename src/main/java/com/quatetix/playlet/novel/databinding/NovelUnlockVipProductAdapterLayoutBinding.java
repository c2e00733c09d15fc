/*
 * Wraps the single RecyclerView of the novel_unlock_vip_product_adapter_layout layout as
 * productList. inflate and bind delegate to the data binding library, which creates the concrete
 * subclass and passes the list into the protected constructor. The root LinearLayout is not a
 * field here; callers reach it through getRoot.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.novel.R;

public abstract class NovelUnlockVipProductAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productList;

  protected NovelUnlockVipProductAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
  }

  @NonNull
  public static NovelUnlockVipProductAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once. false uses root only to build
    // layout params and leaves attaching to the caller.
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_vip_product_adapter_layout, root, attachToRoot, null);
  }

  @NonNull
  public static NovelUnlockVipProductAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_vip_product_adapter_layout, null, false, null);
  }

  public static NovelUnlockVipProductAdapterLayoutBinding bind(@NonNull View view) {
    return ((NovelUnlockVipProductAdapterLayoutBinding) bind(null, view, R.layout.novel_unlock_vip_product_adapter_layout));
  }
}
