/*
 * Concrete binding for the pay-way layout. The root is exposed as clPayWayRoot, so no private root
 * field is kept. One mapBindings walk fills four slots, which go to the parent in index order. A
 * single dirty bit drives rebinding, and rebinding does nothing beyond clearing it.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.draledor.common.R;

public class CommonGooglePayWayLayoutBindingImpl extends CommonGooglePayWayLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root's id is omitted because mapBindings fixes the root at slot 0. The other views are
    // numbered 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pay_way, 1);
    sViewsWithIds.put(R.id.ll_discount_tag, 2);
    sViewsWithIds.put(R.id.tv_discount, 3);
  }

  public CommonGooglePayWayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CommonGooglePayWayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root goes directly to clPayWayRoot, which is why no tag is cleared here, unlike the
    // layouts with an unnamed root.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks bit 0 and defers the actual rebind through requestRebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means a rebind is pending.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes are never handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets the flags under the shared lock.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at first. The constructor's invalidateAll then reduces the value to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
