/*
 * Concrete binding for the user discount dialog. It maps the root RelativeLayout and eleven views
 * with ids in one pass, passes the eleven to the parent, and holds the root privately. A single
 * dirty bit drives the rebind cycle. Because the layout has no variables, a rebind only resets
 * that bit.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.draledor.common.R;

public class CommonDialogUserDiscountBindingImpl extends CommonDialogUserDiscountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are slots in the bindings array. They must stay 1 to 11 with no gaps, because
    // the constructor casts each slot by position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.tv_discount, 2);
    sViewsWithIds.put(R.id.tv_coins, 3);
    sViewsWithIds.put(R.id.tv_bonus, 4);
    sViewsWithIds.put(R.id.tv_minute_1, 5);
    sViewsWithIds.put(R.id.tv_minute_2, 6);
    sViewsWithIds.put(R.id.tv_second_1, 7);
    sViewsWithIds.put(R.id.tv_second_2, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_lost_price, 10);
    sViewsWithIds.put(R.id.btn_purchase, 11);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public CommonDialogUserDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 12 slots: the root plus eleven ids. If an id is added to the table, this count
    // must grow with it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CommonDialogUserDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order equals the parent's parameter order here. For example, bindings[5] is tv_minute_1
    // and becomes tvMinute1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    // The root has no id and no public field, so it is kept here and its plain tag is cleared once
    // it has been mapped.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0, then asks for a deferred rebind instead of binding at once.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value means a rebind is still owed.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because nothing in this layout can be set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 local fields, so no observable ever reports here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets the flags under the lock shared with invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * Begins with all bits set. The invalidateAll in the constructor then reduces it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
