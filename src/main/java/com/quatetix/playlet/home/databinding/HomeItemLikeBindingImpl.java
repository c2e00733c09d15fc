/*
 * Wires the home_item_like layout to its included header binding and RecyclerView and keeps the
 * header in step with this outer binding. The header is watched as local field 0. A BR.all change
 * reported by the header sets dirty bit 0x1, while invalidateAll sets bit 0x2 and also invalidates
 * the header. Pending checks, the lifecycle owner and binding passes are all forwarded to the
 * header, so callers only need to drive this binding.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemLikeBindingImpl extends HomeItemLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots. Slot 0, the root, includes home_item_header, and that layout's binding goes
    // into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"home_item_header"},
            new int[] {1},
            new int[] {R.layout.home_item_header});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 2, after the included header.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public HomeItemLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeItemLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed field, which onFieldChange treats as
    // the header.
    super(bindingComponent, root, 1
        , (com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Makes this binding the header's container, so rebinds the header requests are handled
    // through this outer binding.
    setContainedBinding(this.header);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and invalidates the header, so the first pass refreshes both.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The header must be invalidated too, because executeBindings runs its bindings and they need
    // to be fresh.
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
    // This binding's flags can be clear while the header still has work pending, so the header is
    // checked separately.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the header the same lifecycle owner so any lifecycle-aware expressions in it observe
    // the same owner.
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
        // Local field 0 is the header. Any other ID falls through and returns false.
        return onHeaderChanged((com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(com.quatetix.playlet.home.databinding.HomeItemHeaderBinding HeaderObj, int fieldId) {
    // Only BR.all marks the header dirty. Any other field ID is ignored and reported as not
    // handled.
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
    // Runs the header's pending bindings inside this pass, after the flags are cleared.
    executeBindingsOn(header);
  }
}
