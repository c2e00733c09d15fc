/*
 * Concrete binding for the v-VIP item. It resolves the views once and keeps productName showing
 * the name of the bound bean's product. State changes are recorded as bits in a lock-guarded dirty
 * mask: setRechargeBean sets 0x1, and invalidateAll resets the mask to 0x2. Both then call
 * requestRebind, and the executeBindings pass that follows takes the mask, clears it and updates
 * the text when either bit is present.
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

public class CommonItemVVipLayoutBindingImpl extends CommonItemVVipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root and slot 1 holds productName, located by its binding tag. The six
        // ids here fill slots 2 to 7, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.tv_vip_hint, 2);
        sViewsWithIds.put(R.id.tv_discount_price, 3);
        sViewsWithIds.put(R.id.tv_vip_tip1, 4);
        sViewsWithIds.put(R.id.tv_vip_tip2, 5);
        sViewsWithIds.put(R.id.tv_vip_price, 6);
        sViewsWithIds.put(R.id.sv_vip, 7);
    }

    public CommonItemVVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonItemVVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects, in its parameter order. For
        // example, slot 7 (R.id.sv_vip) becomes vipShimmer and slot 1 becomes productName.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ShimmerView) bindings[7]
            , (TextView) bindings[3]
            , (QMUIFontFitTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Removes the lookup tags from the two tagged views, then tags the root with this binding
        // so that a later bind on the same view finds it.
        rootLayout.setTag(null);
        productName.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes productName, even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because the 0x3 mask in
                // executeBindings treats 0x2 the same as 0x1.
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
            // If invalidateAll is still pending, the mask becomes 0x3. Either way, the next pass
            // rewrites the text once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.rechargeBean before the rebind runs.
        notifyPropertyChanged(BR.rechargeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a bean set by another thread
            // mid-pass leaves a new bit for a further pass instead of being lost.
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

                // A null bean or a null product leaves the name null. For example, a bean whose
                // getProduct returns null sends null to productName.
                if (rechargeBeanProduct != null) {
                    // read rechargeBean.product.name
                    rechargeBeanProductName = rechargeBeanProduct.getName();
                }
        }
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
