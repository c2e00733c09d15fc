/*
 * Concrete binding for home_fragment_rank_list_layout. It maps three view ids to array slots, lets
 * mapBindings fill those slots from the view tree, and passes the views to the abstract parent. No
 * expressions are bound, so the dirty flag only records that the first pass is pending, and
 * executeBindings clears it.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public class HomeFragmentRankListLayoutBindingImpl extends HomeFragmentRankListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the container, the tab strip and the pager. Slot 0 is the root, which is
     * why mapBindings asks for 4 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.rank_list_view_pager, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeFragmentRankListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeFragmentRankListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the pager first, so the view with R.id.rank_list_view_pager is read
        // from bindings[3]. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag; setRootTag then stores this binding on the root so it can be looked
        // up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1, so hasPendingBindings is true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // This layout has no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
