/*
 * Concrete binding for novel_activity_main: it resolves six id-bearing views plus the root through
 * mapBindings and hands them to the parent constructor. No variables or observable fields exist,
 * so the only state is dirtyFlags. invalidateAll raises it and requests a rebind, executeBindings
 * lowers it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public class NovelActivityMainBindingImpl extends NovelActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at slot 1 because slot 0 of the bindings array is the root.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.rl_search_bar, 2);
        sViewsWithIds.put(R.id.rl_cancel, 3);
        sViewsWithIds.put(R.id.img_gift, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts all ones, then the constructor's invalidateAll sets it to 1. Every access is guarded
     * by synchronized(this).
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @SuppressWarnings("unchecked")
    public NovelActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 is the root plus six ids. For example, R.id.recyclerView is mapped to 6, so
        // bindings[6] becomes recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NovelActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared before the binding is stored on
        // the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after all assignments because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true, whatever the id or value; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the pending flag under
            // the lock.
            this.dirtyFlags = 0;
        }
    }
}
