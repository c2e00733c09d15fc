/*
 * Concrete binding for novel_activity_read whose root is a FrameLayout and whose single id-bearing
 * view is the ReaderViewLayout. The layout binds no data, so rebinding only clears dirtyFlags.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports any nonzero
 * value.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public class NovelActivityReadBindingImpl extends NovelActivityReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id is placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.reader_view_layout, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Initially all bits are set; the constructor's invalidateAll sets it to 1. Access is
     * synchronized on this.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @SuppressWarnings("unchecked")
    public NovelActivityReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 covers the root and the one id, so bindings[1] is the reader view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NovelActivityReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quatetix.playlet.novel.ui.widget.ReaderViewLayout) bindings[1]
            );
        // The root here is a FrameLayout, so the slot-0 cast uses that type. Its tag is cleared
        // before registration.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and value without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; this only clears the pending flag under the lock.
            this.dirtyFlags = 0;
        }
    }
}
