/*
 * Concrete binding for the search-history section. It maps three views, keeps the included header
 * binding in step with itself and binds no variables of its own. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header. The
 * header is observed as local field 0. A BR.all change from it sets dirty bit 0x1, while
 * invalidateAll sets 0x2.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.BR;

public class HomeSectionSearchHistoryBindingImpl extends HomeSectionSearchHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots to match the count passed to mapBindings. Slot 0, the root, includes
        // home_head_search_history, and that layout's binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"home_head_search_history"},
            new int[] {1},
            new int[] {com.quatetix.playlet.home.R.layout.home_head_search_history});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is looked up by id and stored in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeSectionSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeSectionSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the header binding, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.quatetix.playlet.home.databinding.HomeHeadSearchHistoryBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.homeHeadSearchHistory);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the header, so a full refresh of this section redraws the included
        // layout.
        homeHeadSearchHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole section, even when this
        // binding's own flags are clear.
        if (homeHeadSearchHistory.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeHeadSearchHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeHead((com.quatetix.playlet.home.databinding.HomeHeadSearchHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeHead(com.quatetix.playlet.home.databinding.HomeHeadSearchHistoryBinding HomeHead, int fieldId) {
        // Only a whole-binding change from the header marks this binding dirty. Any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first. Then executeBindingsOn runs the header's own pending
        // bindings as part of this pass.
        executeBindingsOn(homeHeadSearchHistory);
    }
}
