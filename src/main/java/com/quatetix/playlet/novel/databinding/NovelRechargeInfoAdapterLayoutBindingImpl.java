/*
 * Connects the recharge row's views to the base class without binding any data. The constructor
 * maps six slots, clears the root's tag and invalidates, and executeBindings only clears the dirty
 * flag. Because nothing is bound, every value these views show must be set by the code holding the
 * binding.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public class NovelRechargeInfoAdapterLayoutBindingImpl extends NovelRechargeInfoAdapterLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Five TextViews are found by id at slots 1 to 5; slot 0, the root, is reached through its
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_recharge_title, 1);
    sViewsWithIds.put(R.id.tv_recharge_key, 2);
    sViewsWithIds.put(R.id.tv_recharge_popcoins, 3);
    sViewsWithIds.put(R.id.tv_recharge_balance_key, 4);
    sViewsWithIds.put(R.id.tv_recharge_balance_popcoins, 5);
  }

  public NovelRechargeInfoAdapterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NovelRechargeInfoAdapterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot numbers: slot 4 becomes
    // balanceKeyText and slot 1 becomes titleText.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single bit has no variable behind it; it only keeps hasPendingBindings true until
        // the first pass runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing, since this class holds no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock is the whole pass; after it, hasPendingBindings reports
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
