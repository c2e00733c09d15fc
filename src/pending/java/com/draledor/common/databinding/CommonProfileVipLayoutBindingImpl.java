/*
 * Concrete binding for the profile VIP card. It finds the card's views once at construction, then
 * copies the product name and description from the bound RechargeBeanV2 into two text views and
 * sets two visibility states. Changes enter through setRecharge or setVariable, which store the
 * bean, set a dirty bit and request a rebind. The library later calls executeBindings, which takes
 * and clears the dirty bits under the object lock and recomputes every bound value from scratch. A
 * null bean, product or purchase flag falls back to null texts, with the title and tag visible.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.draledor.common.BindingVariables;

public class CommonProfileVipLayoutBindingImpl extends CommonProfileVipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to slots 5 to 9. The root uses slot 0, and
        // the four expression-bound text views that mapBindings finds by tag use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_default_mark, 5);
        sViewsWithIds.put(R.id.tv_default_more, 6);
        sViewsWithIds.put(R.id.tv_divider, 7);
        sViewsWithIds.put(R.id.tv_default_date, 8);
        sViewsWithIds.put(R.id.tv_default_price, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonProfileVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the four tag-located bound views and the five id-located
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonProfileVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, so no binding tag is left on them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDefaultTitle.setTag(null);
        this.tvDefaultDesc.setTag(null);
        this.tvDefaultName.setTag(null);
        this.tvDefaultTag.setTag(null);
        // Links the root back to this binding so a later bind on the same view can find it.
        // invalidateAll then marks everything dirty so the first pass is a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 mask in executeBindings
                // and forces every value to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because the layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables generically can tell this
        // layout does not use it. A value of another type makes the cast throw ClassCastException.
        if (BindingVariables.recharge == variableId) {
            setRecharge((com.quatetix.playlet.common.model.RechargeBeanV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecharge(@Nullable com.quatetix.playlet.common.model.RechargeBeanV2 Recharge) {
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change at once, but the view update is only scheduled. Several
        // setter calls before the next pass therefore collapse into one executeBindings.
        notifyPropertyChanged(BindingVariables.recharge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0). Edits inside a bean that is
        // already set show only after setRecharge or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a setter racing with this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatetix.playlet.common.model.RechargeBeanV2 recharge = this.recharge;
        java.lang.Boolean androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy = null;
        java.lang.String rechargeProductDesc = null;
        com.quatetix.playlet.common.model.ProductV2 rechargeProduct = null;
        int tvDefaultTitleVisibility = 0;
        int tvDefaultTagVisibility = 0;
        java.lang.String rechargeProductName = null;

        // Bit 0x1 (new bean) or 0x2 (full refresh) triggers the same full recomputation. There is
        // no per-field partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once per pass. A null bean skips them all, leaving product
                // and isBuy null.
                if (recharge != null) {
                    // read recharge.product
                    rechargeProduct = recharge.getProduct();
                    // read recharge.isBuy
                    androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy = recharge.isBuy();
                }


                // A bean without a product leaves both description and name null, and the text
                // views then show nothing.
                if (rechargeProduct != null) {
                    // read recharge.product.desc
                    rechargeProductDesc = rechargeProduct.getDesc();
                    // read recharge.product.name
                    rechargeProductName = rechargeProduct.getName();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(recharge.isBuy)
            androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy = androidx.databinding.ViewDataBinding.safeUnbox(androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy);
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox has already turned a null isBuy into false. isBuy true makes both the
                // title and tag GONE; false or missing makes them VISIBLE.
                if(androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(recharge.isBuy) ? android.view.View.GONE : android.view.View.VISIBLE
                tvDefaultTitleVisibility = ((androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(recharge.isBuy) ? android.view.View.GONE : android.view.View.VISIBLE
                tvDefaultTagVisibility = ((androidDataBindingViewDataBindingSafeUnboxRechargeIsBuy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a bean with isBuy true and a null product hides the title and tag and sets the
        // name and description to null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and tag always share the same visibility, since both come from the same
            // unboxed flag.
            this.tvDefaultTitle.setVisibility(tvDefaultTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultDesc, rechargeProductDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultName, rechargeProductName);
            this.tvDefaultTag.setVisibility(tvDefaultTagVisibility);
        }
    }
    // 0x1L: recharge, 0x2L: invalidateAll, 0x4L / 0x8L: recharge.isBuy false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
