/*
 * Concrete binding for egg_discount_recharge_layout. The public constructor walks the inflated
 * tree once with mapBindings, collecting the root and every view listed in sViewsWithIds into an
 * 11-slot array. The private constructor then casts each slot into the parent's typed fields.
 * Rebinding runs through a dirty-flag word guarded by synchronized(this): invalidateAll sets it
 * and schedules a pass, hasPendingBindings reads it, and executeBindings clears it without writing
 * to any view.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.BR;
import com.draledor.common.R;

public class EggDiscountRechargeLayoutBindingImpl extends EggDiscountRechargeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.iv_bg_1 maps to 10, so bindings[10] becomes ivBg1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.rl_recharge_price, 2);
        sViewsWithIds.put(R.id.tv_recharge_price, 3);
        sViewsWithIds.put(R.id.tv_recharge_origin_price, 4);
        sViewsWithIds.put(R.id.tv_product_recharge_amount, 5);
        sViewsWithIds.put(R.id.tv_product_recharge_in_total, 6);
        sViewsWithIds.put(R.id.tv_product_recharge_discount, 7);
        sViewsWithIds.put(R.id.tv_award_recharge_amount, 8);
        sViewsWithIds.put(R.id.tv_recharge_tag, 9);
        sViewsWithIds.put(R.id.iv_bg_1, 10);
    }

    public EggDiscountRechargeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten id'd views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EggDiscountRechargeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so
        // tvAwardRechargeAmount takes slot 8 and tvRechargePrice takes slot 3. Passing zero local
        // fields means no observables are registered.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's layout marker tag; setRootTag then stores this binding on the root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the rechargeBean id is accepted; any other id returns false and leaves the binding
        // unchanged. The cast throws ClassCastException if the object is not a RechargeBeanV2.
        if (BR.rechargeBean == variableId) {
            setRechargeBean((com.quatetix.playlet.common.model.RechargeBeanV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeBean(@Nullable com.quatetix.playlet.common.model.RechargeBeanV2 RechargeBean) {
        // Stores the reference only. No dirty bit is set and executeBindings reads no fields, so
        // the views are not updated from the bean here.
        this.mRechargeBean = RechargeBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock invalidateAll uses; no view properties are
            // assigned.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
