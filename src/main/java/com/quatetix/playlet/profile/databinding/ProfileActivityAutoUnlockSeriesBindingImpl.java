/*
 * Concrete auto-unlock binding. Two ids are mapped to slots, the library fills a three-slot array
 * from the root, and the constructor hands the slots to the parent's fields. No variables exist,
 * so binding only sets and clears the dirty flag.
 */
package com.quatetix.playlet.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.profile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfileActivityAutoUnlockSeriesBindingImpl extends ProfileActivityAutoUnlockSeriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. sr_refresh_layout takes slot 1 and rv_auto_unlock_series takes slot
        // 2, which is why mapBindings is given a count of 3.
        sViewsWithIds.put(R.id.sr_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_auto_unlock_series, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set at first, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProfileActivityAutoUnlockSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    private ProfileActivityAutoUnlockSeriesBindingImpl(DataBindingComponent bindingComponent, View root,
                                                       Object[] bindings) {
        // The slots are passed in reverse order, 2 then 1, to match the parent's parameters: the
        // list first, then the refresh layout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker from the root after mapping, then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the flag that invalidateAll set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
