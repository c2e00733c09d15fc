/*
 * Concrete binding for profile_history_empty_view. One mapBindings walk fills four slots: the root
 * FrameLayout at 0, kept privately, and the image, tip text and button at 1 to 3. The private
 * constructor casts the slots into the parent's fields and then flags the binding dirty.
 * synchronized(this) guards the dirty-flag word shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public class ProfileHistoryEmptyViewBindingImpl extends ProfileHistoryEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot index for each id, starting at 1 because 0 is the root; btn_watch_drama gets 3,
        // which is why btnWatchDrama is built from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_empty, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.btn_watch_drama, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ProfileHistoryEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileHistoryEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor: [3] is the button, [1] the image,
        // [2] the text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag from the root; setRootTag then links this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding flagged with a pass scheduled, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, but every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock invalidateAll uses; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
