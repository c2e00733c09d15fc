/*
 * Binds the wallet layout. mapBindings fills a fifteen-slot array, with the root LinearLayout in
 * slot 0 and the fourteen views listed in sViewsWithIds in slots 1 to 14. The private constructor
 * then casts each slot to the type the parent constructor expects. With no variables or observed
 * fields, the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.profile.R;

public class ProfileActivityMyWalletBindingImpl extends ProfileActivityMyWalletBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's number is its slot in the bindings array. Rows and arrows alternate, so the top-up
    // history row sits at 5 and its arrow at 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_balance, 1);
    sViewsWithIds.put(R.id.tv_bonus, 2);
    sViewsWithIds.put(R.id.btn_top_up, 3);
    sViewsWithIds.put(R.id.btn_get_more, 4);
    sViewsWithIds.put(R.id.ll_top_up_history, 5);
    sViewsWithIds.put(R.id.iv_arrow_history, 6);
    sViewsWithIds.put(R.id.ll_bonus_history, 7);
    sViewsWithIds.put(R.id.iv_arrow_bonus, 8);
    sViewsWithIds.put(R.id.ll_unlock_history, 9);
    sViewsWithIds.put(R.id.iv_arrow_unlock, 10);
    sViewsWithIds.put(R.id.ll_auto_unlock_series, 11);
    sViewsWithIds.put(R.id.iv_arrow_unlock_auto, 12);
    sViewsWithIds.put(R.id.rl_refresh_orders, 13);
    sViewsWithIds.put(R.id.iv_arrow_refresh, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ProfileActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus fourteen ids, so a new id at slot 15 would need this size raised to
    // 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ProfileActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[11]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[13]
        , (ImageView) bindings[14]
        );
    // Slot 0 is the root view itself, kept only in this private field because the parent exposes
    // no field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The layout has no variables, so every variableId is reported as unknown by returning false.
    return false;
  }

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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
