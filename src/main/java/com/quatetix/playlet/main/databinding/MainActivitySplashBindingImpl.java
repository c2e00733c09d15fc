/*
 * Fills the splash binding's view fields by walking an inflated main_activity_splash tree once and
 * picking views out by id. It then keeps a dirty-flag word that the base class checks to decide
 * whether a rebind is pending. The layout declares no variables or observables, so executeBindings
 * only clears that word and setVariable stores nothing.
 */
package com.quatetix.playlet.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;

public class MainActivitySplashBindingImpl extends MainActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array mapBindings returns, and slot 0 is the root;
    // view_launch, for example, lands in slot 1 and becomes viewLaunch.
    sViewsWithIds.put(R.id.view_launch, 1);
    sViewsWithIds.put(R.id.bg_splash, 2);
    sViewsWithIds.put(R.id.img_slogan, 3);
    sViewsWithIds.put(R.id.rl_ad, 4);
    sViewsWithIds.put(R.id.img_ad, 5);
    sViewsWithIds.put(R.id.tv_skip, 6);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public MainActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent constructor's parameter order; for example, slot 2
    // (bg_splash) goes first as bgSplash and slot 1 goes last as viewLaunch.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // The cast assumes the layout's root element is a FrameLayout.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on root so
    // DataBindingUtil.getBinding(root) can return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit marks the one empty binding pass as dirty, and requestRebind then
        // schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Starts true because the field begins with every bit set, and stays true until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flags under the same lock that invalidateAll uses
    // is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
