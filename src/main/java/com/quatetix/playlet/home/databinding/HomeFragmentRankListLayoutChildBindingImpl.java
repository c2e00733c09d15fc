/*
 * Concrete binding for home_fragment_rank_list_layout_child, a layout with one RecyclerView and no
 * other views, so no id table is kept. mapBindings returns a one-slot array holding the root,
 * which the parent stores as recyclerView. A dirty-flag word tracks the single pending rebind, and
 * executeBindings only clears it.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentRankListLayoutChildBindingImpl extends HomeFragmentRankListLayoutChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the only view is the root at slot 0, which is found without an id.
        sViewsWithIds = null;
    }

    public HomeFragmentRankListLayoutChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 1, because slot 0 holds the root and there is nothing else.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeFragmentRankListLayoutChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // the root view is the RecyclerView itself
        this.recyclerView.setTag(null);
        // Stores this binding on the root so it can be retrieved from the RecyclerView later.
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
