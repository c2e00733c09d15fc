/*
 * Builds the search result binding from an inflated view tree and passes every binding step on to
 * its two included layouts, because this layout has no variables or expressions of its own. The
 * static tables map five tree slots: 0 is the RelativeLayout root, 1 the LinearLayout, 2 the
 * empty-state include, 3 the error include and 4 the list found by R.id.rv_search. In mDirtyFlags,
 * 0x1 and 0x2 mark changes reported by the empty-state and error includes, and 0x4 marks a full
 * invalidation. invalidateAll, the onChange methods and executeBindings set and clear these bits
 * under the instance lock.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draledor.common.databinding.CommonErrorLayoutBinding;
import com.quatetix.playlet.home.BR;

public class HomeFragmentSearchResultBindingImpl extends HomeFragmentSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, contains the common_error_layout include, which mapBindings stores at
        // index 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_error_layout"},
            new int[] {3},
            new int[] {com.draledor.common.R.layout.common_error_layout});
        // Slot 1, the LinearLayout, contains the home_search_no_data include, which mapBindings
        // stores at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"home_search_no_data"},
            new int[] {2},
            new int[] {com.quatetix.playlet.home.R.layout.home_search_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quatetix.playlet.home.R.id.rv_search, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public HomeFragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size; mapBindings walks root once and fills the array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field slots, matching the ids 0 and 1 that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.draledor.common.databinding.CommonErrorLayoutBinding) bindings[3]
            , (com.quatetix.playlet.home.databinding.HomeSearchNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of each include, so the includes' rebind
        // requests are routed through it.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.noData);
        setRootTag(root);
        // Schedules the first binding pass; until then neither include has run its bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole binding dirty, and it replaces the include bits because both
                // includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        noData.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the local field ids for noData and errorLayout; any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.quatetix.playlet.home.databinding.HomeSearchNoDataBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.draledor.common.databinding.CommonErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData(HomeSearchNoDataBinding NoData, int fieldId) {
        // Only BR.all counts as a change; any other field id from the include returns false and
        // leaves the flags unchanged.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(CommonErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;



    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so they observe lifecycle-aware data with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives during the pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now instead of waiting for that
        // include's own scheduled pass.
        executeBindingsOn(noData);
        executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
