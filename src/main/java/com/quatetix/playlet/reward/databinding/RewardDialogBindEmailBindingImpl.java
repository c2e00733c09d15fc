/*
 * Fills the six view fields of the email dialog binding from one walk of the inflated tree and
 * keeps a dirty flag. The static block assigns each id a slot, and mapBindings returns an array
 * indexed by those slots. The private constructor casts the slots into the base constructor's
 * order, tags the root and requests the first rebind. Rebinding only clears the flag, because no
 * variable or observed field feeds these views.
 */
package com.quatetix.playlet.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.playlet.reward.R;

public class RewardDialogBindEmailBindingImpl extends RewardDialogBindEmailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow these ids and the root takes slot 0, so mapBindings gets 7. For
        // example, R.id.lav_loading is at 6, so bindings[6] becomes loadingAnimation.
        sViewsWithIds.put(R.id.ed_input_email, 1);
        sViewsWithIds.put(R.id.btn_get_code, 2);
        sViewsWithIds.put(R.id.ed_input_code, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.rl_loading, 5);
        sViewsWithIds.put(R.id.lav_loading, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RewardDialogBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardDialogBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: confirmButton takes slot 4 and
        // getCodeButton slot 2. The view at slot 6 must really be a LottieAnimationView, or the
        // cast fails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it, so a lookup from the
        // root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Writers lock on the same object, so a flag set by invalidateAll is seen here. The result
        // is true from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            // There is nothing to write into the views, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
