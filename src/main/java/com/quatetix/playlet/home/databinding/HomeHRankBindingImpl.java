/*
 * Builds the home_h_rank binding from an inflated tree and passes every binding step on to the
 * included header, because this layout binds nothing itself. Slot 0 is the LinearLayout root, slot
 * 1 the home_item_header include and slot 2 the list found by R.id.recyclerView. In mDirtyFlags,
 * 0x1 marks a change reported by the header and 0x2 a full invalidation. The constructor ends with
 * invalidateAll, so the first pass is scheduled.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.BR;

public class HomeHRankBindingImpl extends HomeHRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header include sits inside slot 0, the root, and mapBindings stores it at index 1.
        sIncludes.setIncludes(0,
                new String[]{"home_item_header"},
                new int[]{1},
                new int[]{R.layout.home_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomeHRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeHRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which the header uses as id 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) bindings[1]
                , (com.quatetix.playlet.common.view.HorizontalRecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the header, so the header's rebind requests are
        // routed through it.
        setContainedBinding(this.itemHeader);
        setRootTag(root);
        invalidateAll();
    }

    // include 的 rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the whole binding dirty; the header is invalidated directly below so that
            // its own flags are set as well.
            mDirtyFlags = 0x2L;
        }
        itemHeader.invalidateAll();
        requestRebind();
    }

    // include 绑定的判断
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is still pending if the header has unrun bindings, even when this binding's
        // own flags are zero.
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // include 绑定的 field 改变
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemHeader((com.quatetix.playlet.home.databinding.HomeItemHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemHeader(HomeItemHeaderBinding ItemHeader, int fieldId) {
        // Any field id other than BR.all is ignored and leaves the flags unchanged.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so its lifecycle-aware data is observed
        // alongside this binding's.
        itemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header runs, so a change that arrives during the pass
            // sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemHeader);
    }
    /* flag mapping
        flag 0 (0x1L): itemHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
