/*
 * Binds one value, the bean's coin count, into the recharge products item, where the coin text
 * shows it as a decimal string. Setting the bean or invalidating sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the text to the view. The other views are only located and exposed, not bound.
 */
package com.draledor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draledor.common.R;
import com.draledor.common.BR;

public class CommonItemRechargeProductsLayoutBindingImpl extends CommonItemRechargeProductsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1, the root and the coin
     * text, are not listed, so they are located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_recharge_content, 2);
        sViewsWithIds.put(R.id.ll_recharge_top, 3);
        sViewsWithIds.put(R.id.tv_award_coins, 4);
        sViewsWithIds.put(R.id.tv_recharge_price, 5);
        sViewsWithIds.put(R.id.tv_discount, 6);
        sViewsWithIds.put(R.id.sv_product, 7);
    }
    @NonNull
    private final android.widget.TextView coinText;

    public CommonItemRechargeProductsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count, one more than the highest index 7 used in the table and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonItemRechargeProductsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero watched local fields and hands the located views up in the parent's
        // parameter order; slot 0, the root, becomes rechargeLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quatetix.playlet.common.view.ShimmerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.coinText = (android.widget.TextView) bindings[1];
        // Clears the binding tags, which were needed only to locate these views during mapping.
        this.coinText.setTag(null);
        this.rechargeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills the coin text even if no bean
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits, including the all-ones
                // starting value, with the full-rebind bit.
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
        this.mRechargeBean = RechargeBean;
        synchronized(this) {
            // Records the bean change under the lock; notification and scheduling run after it,
            // outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rechargeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a bean set during the pass re-marks the
            // flags and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String rechargeBeanCoinString = null;
        java.lang.Integer rechargeBeanCoin = null;
        com.quatetix.playlet.common.model.RechargeBeanV2 rechargeBean = mRechargeBean;

        // 0x3 covers both a bean change and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean or a null coin, safeUnbox yields 0, so the text reads "0"; a
                // coin of 150 reads "150".
                if (rechargeBean != null) {
                    // read rechargeBean.coin
                    rechargeBeanCoin = rechargeBean.getCoin();
                }


                // read String.valueOf(safeUnbox(rechargeBean.coin))
                rechargeBeanCoinString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(rechargeBeanCoin));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, rechargeBeanCoinString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeBean
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
