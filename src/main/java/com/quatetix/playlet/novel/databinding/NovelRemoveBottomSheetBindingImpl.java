/*
 * Maps the remove bottom sheet's three-slot hierarchy into the base class's two buttons and a
 * private root layout, then binds nothing: executeBindings only clears the dirty flag. Click
 * handling and any text must therefore be attached by the code that owns the binding.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public class NovelRemoveBottomSheetBindingImpl extends NovelRemoveBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Delete sits at slot 1 and cancel at slot 2; slot 0, the root LinearLayout, is found through
    // its tag.
    sViewsWithIds.put(R.id.bt_delete, 1);
    sViewsWithIds.put(R.id.bt_cancel, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public NovelRemoveBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NovelRemoveBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor, so slot 2 goes to cancelButton and slot 1 goes to
    // deleteButton.
    super(bindingComponent, root, 0
      , (Button) bindings[2]
      , (Button) bindings[1]
      );
    // The root is kept privately only so its tag can be cleared; callers reach it through getRoot.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One catch-all bit keeps hasPendingBindings true until the first pass.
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
      // Reports any id as handled and stores nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
