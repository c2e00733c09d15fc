/*
 * Wires the home_item_horizontal_view binding. mapBindings fills a three-slot array with the root,
 * the included header binding and the recycler view, and the header is registered as observed
 * local field 0. Dirty state is mDirtyFlags under synchronized(this). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the header, so the
 * nested binding is refreshed and checked together with this one. The layout binds no variables of
 * its own, so executeBindings only clears the flags and runs the header's pending bindings.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemHorizontalViewBindingImpl extends HomeItemHorizontalViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares that slot 0, the root, contains one include of home_item_header, whose binding goes
    // to slot 1. The size 3 matches the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"home_item_header"},
            new int[] {1},
            new int[] {R.layout.home_item_header});
    sViewsWithIds = new SparseIntArray();
    // The recycler view is found by id and placed in slot 2.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public HomeItemHorizontalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeItemHorizontalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) bindings[1]
        , (com.quatetix.playlet.common.view.HorizontalRecyclerView) bindings[2]
        );
    // Registers the header as local field 0 so its change notifications reach onFieldChange; this
    // must come after super, which assigns the field.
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
    // Invalidates the header too, so the first pass also rebinds the included layout.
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
    // Pending work in the header counts as pending here, even when this binding's own flags are
    // clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the header, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(com.quatetix.playlet.home.databinding.HomeItemHeaderBinding HeaderObj, int fieldId) {
    // Reacts only to BR.all, the whole-binding change notice. It sets bit 0x1 and returns true so
    // a rebind is scheduled; any other field id is ignored.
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
      // Clears the flags without reading them, since no view in this layout depends on them;
      // executeBindingsOn then runs the header's pending work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
}
