/*
 * Concrete binding for the discount recharge header, which holds three parallel panels (default,
 * recharge and VIP), each with countdown digit views, a price, an award text and a coin text. The
 * constructor locates 41 views, hands them to the parent class and starts a full bind. setRecharge
 * or setVariable store a RechargeBeanV2, set a dirty bit and request a rebind. executeBindings
 * reads the bean's price, coin and award coin once, formats them through two string resources and
 * writes the same results into all three panels. The countdown digit views are located here, but
 * nothing in this class writes to them.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.draledor.common.BindingVariables;

public class HeaderDiscountRechargeBindingImpl extends HeaderDiscountRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 12 to 40. Slot 0 is the root, and slots 1 to 11 hold the eleven
        // expression-bound text views that mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_default, 12);
        sViewsWithIds.put(R.id.rl_title, 13);
        sViewsWithIds.put(R.id.ll_default_count_down, 14);
        sViewsWithIds.put(R.id.tv_minute_default_1, 15);
        sViewsWithIds.put(R.id.tv_minute_default_2, 16);
        sViewsWithIds.put(R.id.tv_second_default_1, 17);
        sViewsWithIds.put(R.id.tv_second_default_2, 18);
        sViewsWithIds.put(R.id.tv_mill_second_default_1, 19);
        sViewsWithIds.put(R.id.tv_mill_second_default_2, 20);
        sViewsWithIds.put(R.id.rl_default_price, 21);
        sViewsWithIds.put(R.id.rl_recharge, 22);
        sViewsWithIds.put(R.id.ll_recharge_count_down, 23);
        sViewsWithIds.put(R.id.tv_minute_recharge_1, 24);
        sViewsWithIds.put(R.id.tv_minute_recharge_2, 25);
        sViewsWithIds.put(R.id.tv_second_recharge_1, 26);
        sViewsWithIds.put(R.id.tv_second_recharge_2, 27);
        sViewsWithIds.put(R.id.tv_mill_second_recharge_1, 28);
        sViewsWithIds.put(R.id.tv_mill_second_recharge_2, 29);
        sViewsWithIds.put(R.id.rl_recharge_price, 30);
        sViewsWithIds.put(R.id.rl_vip, 31);
        sViewsWithIds.put(R.id.ll_vip_count_down, 32);
        sViewsWithIds.put(R.id.tv_minute_vip_1, 33);
        sViewsWithIds.put(R.id.tv_minute_vip_2, 34);
        sViewsWithIds.put(R.id.tv_second_vip_1, 35);
        sViewsWithIds.put(R.id.tv_second_vip_2, 36);
        sViewsWithIds.put(R.id.tv_mill_second_vip_1, 37);
        sViewsWithIds.put(R.id.tv_mill_second_vip_2, 38);
        sViewsWithIds.put(R.id.rl_vip_price, 39);
        sViewsWithIds.put(R.id.tv_vip_origin_price, 40);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HeaderDiscountRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot used, which is 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private HeaderDiscountRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter order, and each cast
        // must match the view's type in the layout. Otherwise a view lands in the wrong field or
        // the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags on the eleven bound text views so none of them keeps a leftover
        // tag value.
        this.tvVipPrice.setTag(null);
        this.tvRechargePrice.setTag(null);
        this.tvRechargeOriginPrice.setTag(null);
        this.tvDefaultPrice.setTag(null);
        this.tvDefaultOriginPrice.setTag(null);
        this.tvVipAward.setTag(null);
        this.tvRechargeAward.setTag(null);
        this.tvDefaultAward.setTag(null);
        this.tvVipCoin.setTag(null);
        this.tvRechargeCoin.setTag(null);
        this.tvDefaultCoin.setTag(null);
        // The root FrameLayout is kept only to clear its tag, because no expression writes to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root back to this binding for later bind lookups, then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Bit 0x2 alone
                // passes the 0x3 mask in executeBindings.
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
        // Any other id returns false so a generic caller can tell this layout does not use it. A
        // value of another type makes the cast throw ClassCastException.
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
        // The bean is stored before the dirty bit is set, so the pass that reads bit 0x1 always
        // sees the new bean.
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, but the views change only in the scheduled pass. Repeated
        // calls before that pass merge into one update.
        notifyPropertyChanged(BindingVariables.recharge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0). A price or coin change inside
        // an already set bean shows only after setRecharge or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock lets a concurrent setter's bit survive for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatetix.playlet.common.model.RechargeBeanV2 recharge = this.recharge;
        java.lang.String rechargePriceSymbol = null;
        java.lang.String productCoinText = null;
        java.lang.String defaultAwardCoinText = null;
        java.lang.String rechargeAwardCoinText = null;
        java.lang.String vipAwardCoinText = null;
        java.lang.String defaultPriceText = null;
        java.lang.String rechargePriceText = null;
        java.lang.String vipPriceText = null;
        java.lang.String defaultOriginPriceText = null;
        java.lang.String rechargeOriginPriceText = null;
        com.quatetix.playlet.common.model.PriceV2 rechargePrice = null;
        java.lang.String rechargePriceAmount = null;
        java.lang.String rechargePriceSourceAmount = null;
        java.lang.Integer rechargeProductAwardCoin = null;
        java.lang.Integer rechargeProductCoin = null;

        // Bit 0x1 (new bean) or 0x2 (full refresh) triggers one full recomputation of all eleven
        // texts. There is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass. A null bean leaves the award coin, price
                // and coin all null, and the formatting below still runs with those nulls.
                if (recharge != null) {
                    // read recharge.productAwardCoin
                    rechargeProductAwardCoin = recharge.getProductAwardCoin();
                    // read recharge.price
                    rechargePrice = recharge.getPrice();
                    // read recharge.productCoin
                    rechargeProductCoin = recharge.getProductCoin();
                }


                // read @string/free_bonus(recharge.productAwardCoin)
                vipAwardCoinText = tvVipAward.getResources().getString(R.string.free_bonus, rechargeProductAwardCoin);
                // Each panel formats from its own view's resources, but with the same free_bonus
                // resource and the same award coin argument. The three award texts therefore come
                // out the same.
                rechargeAwardCoinText = tvRechargeAward.getResources().getString(R.string.free_bonus, rechargeProductAwardCoin);
                defaultAwardCoinText = tvDefaultAward.getResources().getString(R.string.free_bonus, rechargeProductAwardCoin);


                // Without a price object, the symbol, amount and source amount stay null and are
                // passed to discount_price as null arguments.
                if (rechargePrice != null) {
                    // read recharge.price.amount
                    rechargePriceAmount = rechargePrice.getAmount();
                    // read recharge.price.sourceAmount
                    rechargePriceSourceAmount = rechargePrice.getSourceAmount();
                    // read recharge.price.symbol
                    rechargePriceSymbol = rechargePrice.getSymbol();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(recharge.productCoin)
            productCoinText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(rechargeProductCoin));
            // read @string/discount_price(recharge.price.symbol, recharge.price.amount)
            vipPriceText = tvVipPrice.getResources().getString(R.string.discount_price, rechargePriceSymbol, rechargePriceAmount);
            // One discount_price resource formats both the sale price (symbol, amount) and the
            // original price a few lines below (symbol, sourceAmount). Only the second argument
            // tells them apart.
            rechargePriceText = tvRechargePrice.getResources().getString(R.string.discount_price, rechargePriceSymbol, rechargePriceAmount);
            defaultPriceText = tvDefaultPrice.getResources().getString(R.string.discount_price, rechargePriceSymbol, rechargePriceAmount);
            // read @string/discount_price(recharge.price.symbol, recharge.price.sourceAmount)
            rechargeOriginPriceText = tvRechargeOriginPrice.getResources().getString(R.string.discount_price, rechargePriceSymbol, rechargePriceSourceAmount);
            // Only the default and recharge panels get an original price. tvVipOriginPrice sits in
            // id-only slot 40 and is never written here.
            defaultOriginPriceText = tvDefaultOriginPrice.getResources().getString(R.string.discount_price, rechargePriceSymbol, rechargePriceSourceAmount);
        }
        // Views are written only when bit 0x1 or 0x2 was set. Otherwise their current text is left
        // as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the write when they are equal, so unchanged texts cause no extra layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, vipPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargePrice, rechargePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeOriginPrice, rechargeOriginPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultPrice, defaultPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultOriginPrice, defaultOriginPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipAward, vipAwardCoinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeAward, rechargeAwardCoinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultAward, defaultAwardCoinText);
            // productCoin goes through safeUnbox before String.valueOf. A null coin count
            // therefore shows as "0" in all three coin views; a count of 120 shows as "120".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipCoin, productCoinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeCoin, productCoinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultCoin, productCoinText);
        }
    }
    // 0x1L: recharge, 0x2L: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
