/*
 * Concrete binding for novel_fragment_history. The public constructor scans the inflated tree once
 * through mapBindings, and the private one casts the found views into the parent's fields and
 * marks everything dirty. Because there are no variables or observed fields, executeBindings has
 * nothing to apply and only clears the dirty flag. hasPendingBindings reads that same flag under
 * the instance lock.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.novel.R;

public class NovelFragmentHistoryBindingImpl extends NovelFragmentHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 receive the views with ids tv_drama, tv_novel and recyclerView. Slot 0 holds
    // the root, which gives the size of 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_drama, 1);
    sViewsWithIds.put(R.id.tv_novel, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public NovelFragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NovelFragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast matches a slot from sViewsWithIds, so if the layout changes the type at one of
    // these ids, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after the root's own tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both this write and the reads in hasPendingBindings and executeBindings hold the instance
      // lock, so the flag is consistent across threads.
      mDirtyFlags = 0x1L;
    }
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
    // Nothing is bound to a view. Resetting the flag to 0 is what makes hasPendingBindings return
    // false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones but is overwritten with 1 by invalidateAll before the constructor finishes.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
