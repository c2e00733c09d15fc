/*
 * Wires the home_item_hot binding the same way as the horizontal-view binding. A three-slot array
 * from mapBindings holds the root, the included header binding and the RecyclerView, and the
 * header is observed as local field 0. mDirtyFlags, guarded by synchronized(this), tracks pending
 * work, and invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the header. No
 * variable of its own is bound, so executeBindings only clears the flags and runs the header's
 * bindings.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemHotBindingImpl extends HomeItemHotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, holds one include of home_item_header, placed in slot 1. The array size 3
    // covers slots 0 to 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"home_item_header"},
            new int[] {1},
            new int[] {R.layout.home_item_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * Starts at -1 with every bit set, then the constructor's invalidateAll replaces it with 0x2.
   * Bit 0x1 is set when the header reports BR.all.
   */
  private long mDirtyFlags = -1L;

  public HomeItemHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeItemHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count so that slot 0 exists for the header watched below.
    super(bindingComponent, root, 1
        , (com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Must follow super, because the header field is only assigned there. Registering it routes
    // the header's changes to onFieldChange.
    setContainedBinding(this.header);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also marks the nested header dirty, so a full invalidate redraws the included layout.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so the nested binding follows this binding's
    // lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(com.quatetix.playlet.home.databinding.HomeItemHeaderBinding HeaderObj, int fieldId) {
    // Any field id other than BR.all returns false, so no rebind follows.
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared first under the lock; the header then runs its own pending bindings.
    executeBindingsOn(header);
  }
}
