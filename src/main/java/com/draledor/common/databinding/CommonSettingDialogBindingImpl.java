/*
 * Concrete binding for common_setting_dialog: a CoordinatorLayout root and seventeen other views,
 * located once at construction by mapBindings. The layout has no variables and no observed fields,
 * so setVariable and onFieldChange refuse everything and executeBindings only resets the dirty
 * flag. mDirtyFlags is the one mutable field and is touched only under the instance lock.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.draledor.common.R;

public class CommonSettingDialogBindingImpl extends CommonSettingDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 17 in layout order. Slot 0 holds the root, so the array needs 18
   * entries, which is the count passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 1);
    sViewsWithIds.put(R.id.tv_uid, 2);
    sViewsWithIds.put(R.id.iv_copy_uid, 3);
    sViewsWithIds.put(R.id.ll_about, 4);
    sViewsWithIds.put(R.id.iv_arrow_about, 5);
    sViewsWithIds.put(R.id.ll_language, 6);
    sViewsWithIds.put(R.id.iv_arrow_language, 7);
    sViewsWithIds.put(R.id.ll_contact_us, 8);
    sViewsWithIds.put(R.id.iv_arrow_contact_us, 9);
    sViewsWithIds.put(R.id.ll_rate_us, 10);
    sViewsWithIds.put(R.id.iv_arrow_rate_us, 11);
    sViewsWithIds.put(R.id.ll_clear_cache, 12);
    sViewsWithIds.put(R.id.iv_arrow_clear_cache, 13);
    sViewsWithIds.put(R.id.ll_delete_account, 14);
    sViewsWithIds.put(R.id.iv_arrow_delete_account, 15);
    sViewsWithIds.put(R.id.btn_sign_in, 16);
    sViewsWithIds.put(R.id.btn_sign_out, 17);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  public CommonSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type the parent constructor expects; a view of another type under one
   * of these ids throws ClassCastException here.
   */
  private CommonSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[15]
        , (Button) bindings[16]
        , (Button) bindings[17]
        );
    // Slot 0 is the CoordinatorLayout root, held here because the parent has no field for it.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind, so hasPendingBindings is true until that
    // rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * No observable objects are registered (the local field count is 0), so no field change is ever
   * handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The initial all-ones value is replaced by 1 in the constructor. Java does not guarantee atomic
   * writes of a non-volatile long, which is why every access is synchronized.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
