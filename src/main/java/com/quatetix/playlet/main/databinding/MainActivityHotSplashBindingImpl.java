/*
 * Concrete binding for the hot-splash layout. It collects the root and two id'd views from the
 * inflated tree and stores them through the base constructor. With no variables to bind, it only
 * tracks a dirty flag.
 */
package com.quatetix.playlet.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;

public class MainActivityHotSplashBindingImpl extends MainActivityHotSplashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for mapBindings: the root is at 0, bg_splash at 1 and img_slogan at 2, hence the
   * array size of 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bg_splash, 1);
    sViewsWithIds.put(R.id.img_slogan, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings is true before the first executeBindings; invalidateAll
   * then sets it to 1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1;
  public MainActivityHotSplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MainActivityHotSplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the layout tag now that mapping has used it; setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist for this layout, so any id is reported as set without storing anything.
    boolean variableSet = true;
      return variableSet;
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
}
