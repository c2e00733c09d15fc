/*
 * Builds the fragment layout's binding by mapping the view tree once and pulling out the scene
 * view. The layout declares no variables and no observed fields, so the only state is a dirty
 * flag. invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package com.quatetix.playlet.browsing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.browsing.R;
import com.quatetix.playlet.browsing.widget.BrowsingVideoSceneView;

public class BrowsingFragmentMainBindingImpl extends BrowsingFragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 of the bindings array holds the scene view; slot 0 is the root.
    sViewsWithIds.put(R.id.short_video_scene_view, 1);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public BrowsingFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
    // 2 is the array size: the root plus the one id-bearing view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BrowsingFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
    super(bindingComponent, root, 0
            , (BrowsingVideoSceneView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The mapping tag is cleared from the root, then setRootTag stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Every variable id is reported as handled although nothing is stored, since executeBindings
      // reads no variables.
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
}
