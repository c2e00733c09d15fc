/*
 * Builds the concrete binding for the main layout. One traversal finds the root LinearLayout and
 * the two views that carry ids, and the private constructor hands them to the abstract parent. A
 * dirty-flag word tracks pending work, but no variables are bound, so executeBindings only resets
 * the flag and setVariable accepts any input. The synchronized blocks keep the flag reads and
 * writes consistent across threads.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.R;
import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoSceneView;

public class WatchplayletActivityMainBindingImpl extends WatchplayletActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: slot 0 is the root, slot 1 is
     * status_view and slot 2 is short_video_scene_view, matching the casts in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.short_video_scene_view, 2);
    }

    public WatchplayletActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size, the root plus the two ids registered above; adding an id there
        // without raising this count leaves mapBindings no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatchplayletActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WatchPlayletVideoSceneView) bindings[2], (View) bindings[1]);
        // Starts with every bit set so a check made before invalidateAll still reports pending
        // work; invalidateAll then narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether the initial -1 or the 1 from invalidateAll, means a
            // rebind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though nothing is stored, because this layout
        // declares no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag under the lock is the whole
            // rebind and makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }
}
