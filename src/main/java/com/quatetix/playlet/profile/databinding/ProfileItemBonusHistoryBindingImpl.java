/*
 * Concrete binding for the bonus-history row. The public constructor maps the row's views into
 * slots 0 to 3 by id, and the private one passes slots 3, 2 and 1 to the base class as the amount,
 * date and reason views and keeps slot 0 as the top layout. One dirty flag records whether a
 * rebind is pending. executeBindings only clears it, because the row declares no variables.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public class ProfileItemBonusHistoryBindingImpl extends ProfileItemBonusHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are assigned in declaration order: tv_bonus_reason gets 1, tv_bonus_date gets 2
        // and tv_bonus_amount gets 3. Together with the top view in slot 0 this gives the 4 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_bonus_reason, 1);
        sViewsWithIds.put(R.id.tv_bonus_date, 2);
        sViewsWithIds.put(R.id.tv_bonus_amount, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets all bits, so the row counts as needing a rebind until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public ProfileItemBonusHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileItemBonusHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse, 3, 2, 1, to match the base constructor's order of
        // amount, date, reason. For example, bindings[3] is tv_bonus_amount and becomes
        // amountView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The top view's tag is dropped after mapping, and setRootTag stores this binding on the
        // root so that a recycled row view can be bound again to the same object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, so it marks the whole row stale
                // before a rebind is scheduled.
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
            // No text is written here, because the row's values are not bound through variables.
            // Resetting to zero is what makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
