/*
 * Fills a VIP product card with several sets of views, the default, dark, vip and recharge fields,
 * from one recharge bean. It binds the product name and description, a price string built from the
 * price symbol and amount, and two opposite visibilities driven by the bean's bought state. When
 * isBuy is true the open and buy texts are hidden and the bought texts shown, and otherwise the
 * reverse, with a null isBuy treated as false. Setting the bean or invalidating only sets dirty
 * bits and schedules a rebind, and executeBindings applies everything in one pass.
 */
package com.draledor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draledor.common.R;
import com.draledor.common.BR;

public class CommonItemRechargeVipLayoutBindingImpl extends CommonItemRechargeVipLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 34 are located by id; slots 0 to 17 are not listed, so the root and the bound
     * texts are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_default, 18);
        sViewsWithIds.put(R.id.tv_default_more, 19);
        sViewsWithIds.put(R.id.tv_default_hint, 20);
        sViewsWithIds.put(R.id.tv_vip_tip1, 21);
        sViewsWithIds.put(R.id.tv_vip_tip2, 22);
        sViewsWithIds.put(R.id.tv_default_price, 23);
        sViewsWithIds.put(R.id.rl_default_dark, 24);
        sViewsWithIds.put(R.id.img_vip_dark_mark, 25);
        sViewsWithIds.put(R.id.rl_vip, 26);
        sViewsWithIds.put(R.id.rl_content, 27);
        sViewsWithIds.put(R.id.tv_vip_more, 28);
        sViewsWithIds.put(R.id.img_vip_mark, 29);
        sViewsWithIds.put(R.id.rl_vip_price, 30);
        sViewsWithIds.put(R.id.tv_vip_type, 31);
        sViewsWithIds.put(R.id.sv_vip, 32);
        sViewsWithIds.put(R.id.rl_recharge, 33);
        sViewsWithIds.put(R.id.tv_recharge_more, 34);
    }
    /**
     * Slot 0, the root RelativeLayout, held here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CommonItemRechargeVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots cover indices 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private CommonItemRechargeVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not slot order, decides which parent field receives each view;
        // reordering either side breaks the casts or silently swaps two views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (com.quatetix.playlet.common.view.ShimmerView) bindings[32]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the root and the seventeen bound views, which needed them
        // only while being located.
        this.defaultName.setTag(null);
        this.rechargeDesc.setTag(null);
        this.rechargeName.setTag(null);
        this.rechargePrice.setTag(null);
        this.vipOpenText.setTag(null);
        this.darkOpenText.setTag(null);
        this.darkBoughtText.setTag(null);
        this.darkDesc.setTag(null);
        this.darkName.setTag(null);
        this.darkPrice.setTag(null);
        this.darkBuyText.setTag(null);
        this.vipBoughtText.setTag(null);
        this.vipDesc.setTag(null);
        this.vipName.setTag(null);
        this.vipPrice.setTag(null);
        this.vipPriceLabel.setTag(null);
        this.vipBuyText.setTag(null);
        setRootTag(root);
        // Forces a full first pass so names, prices and visibilities are set even before a bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, which also drops the all-ones starting value and leaves only
                // the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first pass runs, because invalidateAll
                // leaves a nonzero value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rechargeBean id is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // ORs in the bean bit so a pending full invalidate is kept; notification and
            // scheduling run after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rechargeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a bean set during the pass marks the
            // flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        int rechargeBeanBuyItemVisibility = 0;
        int rechargeBeanBuyBoughtVisibility = 0;
        java.lang.String rechargeBeanProductName = null;
        java.lang.String rechargeBeanProductDesc = null;
        java.lang.String vipPriceString = null;
        java.lang.String vipPriceLabelString = null;
        java.lang.String rechargePriceString = null;
        java.lang.String darkPriceString = null;
        // Read once so the whole pass uses a single bean reference.
        com.quatetix.playlet.common.model.RechargeBeanV2 rechargeBean = mRechargeBean;

        if ((dirtyFlags & 0x3L) != 0) {
                com.quatetix.playlet.common.model.ProductV2 rechargeBeanProduct = null;
                // isBuy arrives boxed; a null bean or a null isBuy both become false after
                // safeUnbox, so the card shows the not-bought state.
                java.lang.Boolean rechargeBeanBuy = null;
                com.quatetix.playlet.common.model.PriceV2 rechargeBeanPrice = null;

                if (rechargeBean != null) {
                    // read rechargeBean.product
                    rechargeBeanProduct = rechargeBean.getProduct();
                    // read rechargeBean.isBuy
                    rechargeBeanBuy = rechargeBean.isBuy();
                    // read rechargeBean.price
                    rechargeBeanPrice = rechargeBean.getPrice();
                }
                // A null product leaves name and description null, and the texts then receive
                // null.
                if (rechargeBeanProduct != null) {
                    // read rechargeBean.product.name
                    rechargeBeanProductName = rechargeBeanProduct.getName();
                    // read rechargeBean.product.desc
                    rechargeBeanProductDesc = rechargeBeanProduct.getDesc();
                }


                // read safeUnbox(rechargeBean.isBuy)
                boolean rechargeBeanBought = androidx.databinding.ViewDataBinding.safeUnbox(rechargeBeanBuy);
            // Bought sets 0x8 and 0x20 and not bought sets 0x4 and 0x10 in the local flag copy;
            // the writes below test only the 0x3 bits.
            if ((dirtyFlags & 0x3L) != 0) {
                if (rechargeBeanBought) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            java.lang.String rechargeBeanPriceAmount = null;
            java.lang.String rechargeBeanPriceSymbol = null;
            // A null price leaves symbol and amount null, and they are still passed to the format;
            // the price's currency is not read here.
            if (rechargeBeanPrice != null) {
                // read rechargeBean.price.amount
                rechargeBeanPriceAmount = rechargeBeanPrice.getAmount();
                // read rechargeBean.price.symbol
                rechargeBeanPriceSymbol = rechargeBeanPrice.getSymbol();
            }

                // read rechargeBean.isBuy ? View.GONE : View.VISIBLE
                rechargeBeanBuyItemVisibility = ((rechargeBeanBought) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rechargeBean.isBuy ? View.VISIBLE : View.GONE
                rechargeBeanBuyBoughtVisibility = ((rechargeBeanBought) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/vip_price
                vipPriceString = this.vipPrice.getResources().getString(R.string.vip_price, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
                // Every price string uses vip_price with the same symbol and amount, so vipPrice,
                // vipPriceLabel, rechargePrice and darkPrice always match.
                vipPriceLabelString = this.vipPriceLabel.getResources().getString(R.string.vip_price, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
                rechargePriceString = this.rechargePrice.getResources().getString(R.string.vip_price, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
                darkPriceString = this.darkPrice.getResources().getString(R.string.vip_price, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
        }
        // Runs when the bean changed or on a full invalidate; otherwise no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // defaultName receives only the product name; description and price go to the
            // recharge, dark and vip sets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultName, rechargeBeanProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeDesc, rechargeBeanProductDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeName, rechargeBeanProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargePrice, rechargePriceString);
            // With isBuy true, vipOpenText, darkOpenText, darkBuyText and vipBuyText become GONE
            // while darkBoughtText and vipBoughtText become VISIBLE; with false or null it is the
            // reverse, so the two groups never show together.
            this.vipOpenText.setVisibility(rechargeBeanBuyItemVisibility);
            this.darkOpenText.setVisibility(rechargeBeanBuyItemVisibility);
            this.darkBoughtText.setVisibility(rechargeBeanBuyBoughtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.darkDesc, rechargeBeanProductDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.darkName, rechargeBeanProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.darkPrice, darkPriceString);
            this.darkBuyText.setVisibility(rechargeBeanBuyItemVisibility);
            this.vipBoughtText.setVisibility(rechargeBeanBuyBoughtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDesc, rechargeBeanProductDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipName, rechargeBeanProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPrice, vipPriceString);
            // vipPriceLabel gets the same string as vipPrice, since both come from identical
            // format arguments.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPriceLabel, vipPriceLabelString);
            this.vipBuyText.setVisibility(rechargeBeanBuyItemVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeBean
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): rechargeBean.isBuy ? View.GONE : View.VISIBLE, isBuy false
        flag 3 (0x8L): rechargeBean.isBuy ? View.GONE : View.VISIBLE, isBuy true
        flag 4 (0x10L): rechargeBean.isBuy ? View.VISIBLE : View.GONE, isBuy false
        flag 5 (0x20L): rechargeBean.isBuy ? View.VISIBLE : View.GONE, isBuy true
    flag mapping end*/
}
