/*
 * Concrete binding for novel_fragment_main. Construction runs one mapBindings pass over the tree,
 * places the four id-bearing views into the parent's fields in slot order, keeps the root
 * LinearLayout privately, and requests a first rebind. The layout declares no variables, so
 * setVariable and onFieldChange always return false. executeBindings only resets the dirty flag
 * that invalidateAll sets to 1.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.novel.R;

public class NovelFragmentMainBindingImpl extends NovelFragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order defines the parent's constructor arguments. For example, img_edit goes to slot 2
    // and so becomes editView. Slot 0 is the root, so the array size passed to mapBindings is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_edit, 1);
    sViewsWithIds.put(R.id.img_edit, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public NovelFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NovelFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts rely on slots 1 to 4 holding a LinearLayout, an ImageView, a TabLayout and a
    // ViewPager2, in that order. A different view type at any of these ids throws a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TabLayout) bindings[3]
        , (ViewPager2) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view after the root's tag has been cleared on the
    // previous line.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only clears the flag.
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
   * The all-ones start value never survives construction, because invalidateAll sets it to 1
   * inside the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
