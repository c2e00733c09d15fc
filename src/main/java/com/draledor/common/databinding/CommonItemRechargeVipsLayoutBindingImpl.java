/*
 * Concrete binding for the recharge VIP item. It locates every view once, then keeps the
 * productName text in step with the bound RechargeBeanV2. A long dirty mask, guarded by the object
 * lock, records what changed. setRechargeBean and invalidateAll set bits and call requestRebind,
 * and executeBindings later takes and clears the mask and writes the text. Only productName
 * receives data here; the other views are exposed for callers to fill.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draledor.common.BR;
import com.draledor.common.R;
import com.quatetix.playlet.common.model.ProductV2;
import com.quatetix.playlet.common.model.RechargeBeanV2;
import com.quatetix.playlet.common.view.ShimmerView;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class CommonItemRechargeVipsLayoutBindingImpl extends CommonItemRechargeVipsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slot 1 is productName, which is found by its binding tag. The seven id lookups
        // therefore take slots 2 to 8, which is why the array size is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_default_more, 2);
        sViewsWithIds.put(R.id.tv_default_hint, 3);
        sViewsWithIds.put(R.id.tv_discount_price, 4);
        sViewsWithIds.put(R.id.tv_vip_tip1, 5);
        sViewsWithIds.put(R.id.tv_vip_tip2, 6);
        sViewsWithIds.put(R.id.tv_default_price, 7);
        sViewsWithIds.put(R.id.sv_vip, 8);
    }

    public CommonItemRechargeVipsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views in the superclass parameter order. For
     * example, slot 8, found through R.id.sv_vip, becomes vipShimmer.
     */
    private CommonItemRechargeVipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ShimmerView) bindings[8]
            , (QMUIFontFitTextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these two views. It then stores this
        // binding as the root's tag so that bind can return it later.
        rootLayout.setTag(null);
        productName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets productName even if no bean is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. The 0x2 bit alone is enough,
                // because executeBindings reacts to 0x1 and 0x2 alike.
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
            setRechargeBean((RechargeBeanV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeBean(@Nullable RechargeBeanV2 RechargeBean) {
        this.mRechargeBean = RechargeBean;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, giving 0x3. Either bit leads to the
            // same text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rechargeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no field change causes
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock. A setRechargeBean that arrives during
            // binding then sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeBeanV2 rechargeBean = mRechargeBean;
        String rechargeBeanProductName = null;
        ProductV2 rechargeBeanProduct = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (rechargeBean != null) {
                    // read rechargeBean.product
                    rechargeBeanProduct = rechargeBean.getProduct();
                }

                if (rechargeBeanProduct != null) {
                    // read rechargeBean.product.name
                    rechargeBeanProductName = rechargeBeanProduct.getName();
                }
        }
        // Example: after setRechargeBean(null) the mask is 0x1, 0x1 & 0x3 is nonzero, and
        // productName is handed null. A pass with a mask of 0 leaves the text as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.productName, rechargeBeanProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
