/*
 * Concrete binding for the main layout. mapBindings walks the inflated tree into a 16-slot array.
 * The constructor hands fifteen typed views to the base class and keeps the root for itself. With
 * no variables, the rebinding cycle only sets and clears a dirty flag.
 */
package com.quatetix.playlet.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 15 hold the id'd views and the root takes slot 0, giving the array size of 16.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.cl_tab_root, 2);
    sViewsWithIds.put(R.id.layout_tab_home, 3);
    sViewsWithIds.put(R.id.check_tab_home, 4);
    sViewsWithIds.put(R.id.tv_tab_home, 5);
    sViewsWithIds.put(R.id.layout_tab_for_you, 6);
    sViewsWithIds.put(R.id.check_tab_for_you, 7);
    sViewsWithIds.put(R.id.tv_tab_for_you, 8);
    sViewsWithIds.put(R.id.layout_tab_reward, 9);
    sViewsWithIds.put(R.id.check_tab_reward, 10);
    sViewsWithIds.put(R.id.reward_red_point, 11);
    sViewsWithIds.put(R.id.tv_tab_reward, 12);
    sViewsWithIds.put(R.id.layout_tab_profile, 13);
    sViewsWithIds.put(R.id.check_tab_profile, 14);
    sViewsWithIds.put(R.id.tv_tab_profile, 15);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1;
  public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the base constructor's alphabetical parameters; for
    // example, checkTabForYou comes first but sits in slot 7. A wrong index here would throw
    // ClassCastException or wire up the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    // The root is kept privately because the base class has no field for it. Its layout tag is
    // cleared after mapping, and setRootTag links the root to this binding.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit and schedules a rebind; hasPendingBindings stays true until
        // executeBindings resets the flags to 0.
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
    // Any variable id is reported as set, although nothing is stored, because this layout declares
    // none.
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
