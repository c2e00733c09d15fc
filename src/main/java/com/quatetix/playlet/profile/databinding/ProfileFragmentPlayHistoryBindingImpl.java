/*
 * Concrete binding for profile_fragment_play_history. Construction maps the inflated views into
 * slots, hands slot 1 to the base class as the list, and keeps slot 0 as the top layout. A single
 * dirty flag records whether a rebind is pending. With no variables or observed fields declared, a
 * rebind only resets that flag.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public class ProfileFragmentPlayHistoryBindingImpl extends ProfileFragmentPlayHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps id rv_play_history to slot 1. Slot 0 is always the top view, so the array needs 2
        // entries.
        sViewsWithIds.put(R.id.rv_play_history, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from the moment the object
     * exists.
     */
    private long dirtyFlags = -1L;

    public ProfileFragmentPlayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentPlayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, and bindings[1] is cast to RecyclerView and stored as
        // recyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The mapping pass no longer needs the top view's tag, and setRootTag attaches this
        // binding to the root so that binding the same view again yields this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout, and requestRebind schedules executeBindings
                // to run.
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
            // Bindings are complete once the flag is zero, and the lock keeps this reset ordered
            // with hasPendingBindings and invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
