/*
 * Finds the WebView and root RelativeLayout in an inflated tree and keeps a dirty flag for pending
 * rebinds. The public constructor has mapBindings walk the root once and fill an array by slot.
 * The private constructor casts the slots into fields, tags the root and calls invalidateAll,
 * which sets the flag and asks the base class to rebind. executeBindings only clears the flag,
 * because there is no variable or observed field to push into the views.
 */
package com.quatetix.playlet.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.playlet.reward.R;

public class RewardActivityWatchH5LayoutBindingImpl extends RewardActivityWatchH5LayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 1 and the root takes slot 0, which is why mapBindings
        // is given a size of 2.
        sViewsWithIds.put(R.id.webView, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RewardActivityWatchH5LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RewardActivityWatchH5LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it, so a later lookup of
        // the binding from the root view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the dirty flag starts with all bits set and is
        // then narrowed to 1 here. hasPendingBindings therefore reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled
        // executeBindings sees it.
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since zero was passed as the local field count, so no change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
