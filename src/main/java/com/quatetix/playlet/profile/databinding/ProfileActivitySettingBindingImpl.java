/*
 * Builds the settings screen's view references in two steps. The public constructor lets
 * mapBindings walk the inflated tree and collect the root, plus each view whose id is listed in
 * sViewsWithIds, into a slot array. The private constructor hands slots 1 to 4 to the parent
 * fields. With no variables or observed fields, the dirty flag only records whether a rebind was
 * requested: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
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
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.profile.R;

public class ProfileActivitySettingBindingImpl extends ProfileActivitySettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are positions in the array that mapBindings returns. Slot 0 is reserved for the
    // root, so ids start at 1 and the size passed below is the highest slot plus one: 4 + 1 = 5.
    sViewsWithIds.put(R.id.ll_clear_cache, 1);
    sViewsWithIds.put(R.id.tv_cache_size, 2);
    sViewsWithIds.put(R.id.ll_sign_out_account, 3);
    sViewsWithIds.put(R.id.ll_delete_account, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ProfileActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProfileActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, meaning nothing observable is tracked, which is why
    // onFieldChange always returns false. Each cast must match the view type in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag once mapping is done. setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag used, since there are no variables. Any nonzero value counts as
      // pending.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so scheduling the rebind never happens while this binding is held.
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
    // No layout variables exist, so every id is reported as unhandled.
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

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction. The constructor's
   * invalidateAll narrows it to 0x1, and the scheduled executeBindings brings it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
