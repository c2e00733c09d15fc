/*
 * Creates the ad-unlock binding. A single mapBindings pass fills a three-slot array, and the
 * private constructor casts each slot to the parent's field types. The root goes straight into the
 * public rootLayout field instead of a private one. No variables or observed fields exist, so the
 * dirty-flag methods only record and clear one pending-rebind bit.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class WatchplayletAdUnlockLayoutBindingImpl extends WatchplayletAdUnlockLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // The root takes slot 0 without an id entry; tv_tips and tv_unlock_tip take slots 1 and 2,
        // which is what the casts below rely on.
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.tv_unlock_tip, 2);
    }

    public WatchplayletAdUnlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two ids above; adding another id entry needs this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatchplayletAdUnlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, slot 1 tvTips and slot 2 tvUnlockTip, so changing the slot
        // numbers in the static block requires changing these indexes too.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (QMUIFontFitTextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // rootLayout is the field just set by the parent, so this clears the root view's own tag
        // before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Setting the flag comes first, under the lock, so the rebind this schedules sees pending
        // work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has reset the flag to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, as this layout declares no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
