/*
 * Concrete binding for the discount recharge layout. Because the root is exposed as rootLayout, it
 * keeps no private root field. One mapBindings walk fills seven slots, and they are handed to the
 * parent in index order. A single dirty bit drives the rebind cycle, and a rebind only clears it,
 * since no variables exist.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.draledor.common.R;

public class CommonDiscountRechargeLayoutBindingImpl extends CommonDiscountRechargeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root's id is not listed because mapBindings always puts the root in slot 0. The table
    // numbers the other six views from 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.discount_black_bg, 1);
    sViewsWithIds.put(R.id.product_recharge_amount, 2);
    sViewsWithIds.put(R.id.award_recharge_amount, 3);
    sViewsWithIds.put(R.id.recharge_price, 4);
    sViewsWithIds.put(R.id.recharge_origin_price, 5);
    sViewsWithIds.put(R.id.recharge_tag, 6);
  }

  public CommonDiscountRechargeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: the root at 0 plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CommonDiscountRechargeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] goes straight to rootLayout, so unlike layouts with an unnamed root, no
    // mboundView0 is kept and no tag is cleared here.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks bit 0 and schedules a deferred rebind through requestRebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Synchronised with the writers in invalidateAll and executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false: there are no variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ignores all field changes, because no observables were registered (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The rebind has no expressions, so it only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set at first. The constructor's invalidateAll then lowers the value to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
