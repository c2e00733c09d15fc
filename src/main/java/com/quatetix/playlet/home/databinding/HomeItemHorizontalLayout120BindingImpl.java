/*
 * Concrete binding for the 120 layout: it locates the root and eight views by id, then hands them
 * to the superclass fields. It has no variables, so the dirty mask has one meaningful bit, set by
 * invalidateAll. The rebind pass only resets that bit and writes to no view, which leaves all
 * content to callers.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public class HomeItemHorizontalLayout120BindingImpl extends HomeItemHorizontalLayout120Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 8, and slot 0 is the root ConstraintLayout. For
        // example, R.id.tv_Time maps to slot 4 and becomes time, R.id.ll_other to slot 6 and
        // becomes otherInfo, and R.id.view_bg to slot 3 and becomes background.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.tv_Time, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_other, 6);
        sViewsWithIds.put(R.id.tv_tag_1, 7);
        sViewsWithIds.put(R.id.tv_tag_2, 8);
    }

    public HomeItemHorizontalLayout120BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots: the root plus the eight ids above. An id missing from the layout leaves its
        // slot null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeItemHorizontalLayout120BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read out of numeric order to match the superclass parameter order: 1, 2, 6, 4,
        // 5, 7, 8, then 3.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (RoundedImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single bit dirty and requests a pass, which then only resets the mask.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask is the only effect of this pass, and it makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
