/*
 * Fills three parallel sets of text views, the default, vip and recharge fields, from one recharge
 * bean: each set gets the coin count, an award-coin line and a formatted price, and the default
 * and recharge sets also get the icon text. Derived strings and visibilities are computed once per
 * pass in executeBindings and then written to every set, so all sets always show the same bean.
 * Award lines hide when the award is zero and icon texts hide when the icon string has zero
 * length. Bean changes and invalidateAll only set dirty bits and schedule a rebind.
 */
package com.draledor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draledor.common.R;
import com.draledor.common.BR;

public class CommonItemRechargeProductLayoutBindingImpl extends CommonItemRechargeProductLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 20 are located by id; slots 0 to 11, the root and the bound texts, are not
     * listed, so they are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_default, 12);
        sViewsWithIds.put(R.id.cl_default_recharge_content, 13);
        sViewsWithIds.put(R.id.ll_default_top, 14);
        sViewsWithIds.put(R.id.rl_vip, 15);
        sViewsWithIds.put(R.id.ll_vip_top, 16);
        sViewsWithIds.put(R.id.tv_vip_tag, 17);
        sViewsWithIds.put(R.id.rl_recharge, 18);
        sViewsWithIds.put(R.id.cl_recharge_content, 19);
        sViewsWithIds.put(R.id.ll_recharge_top, 20);
    }
    /**
     * Slot 0, the root FrameLayout, held here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * These private texts are bound but not exposed; each set receives the same coin string, and
     * every award text shares one visibility value.
     */
    @NonNull
    private final android.widget.TextView defaultCoinText;
    @NonNull
    private final android.widget.TextView rechargeIconText;
    @NonNull
    private final android.widget.TextView defaultAwardText;
    @NonNull
    private final android.widget.TextView defaultPriceText;
    @NonNull
    private final android.widget.TextView defaultIconText;
    @NonNull
    private final android.widget.TextView vipCoinText;
    @NonNull
    private final android.widget.TextView vipAwardText;
    @NonNull
    private final android.widget.TextView vipPriceText;
    @NonNull
    private final android.widget.TextView rechargeCoinText;
    @NonNull
    private final android.widget.TextView rechargeAwardText;

    public CommonItemRechargeProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CommonItemRechargeProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 becomes the parent's priceText, which is why the recharge price is written
        // through that inherited field; slot 17 is exposed to the parent but never bound here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultCoinText = (android.widget.TextView) bindings[1];
        this.defaultCoinText.setTag(null);
        this.rechargeIconText = (android.widget.TextView) bindings[11];
        this.rechargeIconText.setTag(null);
        this.defaultAwardText = (android.widget.TextView) bindings[2];
        this.defaultAwardText.setTag(null);
        this.defaultPriceText = (android.widget.TextView) bindings[3];
        this.defaultPriceText.setTag(null);
        this.defaultIconText = (android.widget.TextView) bindings[4];
        this.defaultIconText.setTag(null);
        this.vipCoinText = (android.widget.TextView) bindings[5];
        this.vipCoinText.setTag(null);
        this.vipAwardText = (android.widget.TextView) bindings[6];
        this.vipAwardText.setTag(null);
        this.vipPriceText = (android.widget.TextView) bindings[7];
        this.vipPriceText.setTag(null);
        this.rechargeCoinText = (android.widget.TextView) bindings[8];
        this.rechargeCoinText.setTag(null);
        this.rechargeAwardText = (android.widget.TextView) bindings[9];
        this.rechargeAwardText.setTag(null);
        // priceText needs its tag cleared like the private texts because it is bound in
        // executeBindings too.
        this.priceText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every text and visibility reflects the bean, or its null
        // defaults, once the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with the full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first pass runs, because invalidateAll leaves a
                // nonzero value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rechargeBean id is accepted; any other id returns false and changes nothing.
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
            // Sets the bit under the lock; notification and scheduling follow outside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rechargeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a bean set during the pass re-marks the flags
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from a single bean reference.
        com.quatetix.playlet.common.model.RechargeBeanV2 rechargeBean = mRechargeBean;
        java.lang.String rechargeBeanIcon = null;
        java.lang.String coinString = null;
        java.lang.String defaultAwardString = null;
        java.lang.String vipAwardString = null;
        java.lang.String rechargeAwardString = null;
        java.lang.String defaultPriceString = null;
        java.lang.String vipPriceString = null;
        java.lang.String rechargePriceString = null;
        // Both start at 0, the value of View.VISIBLE, but they are only applied when the 0x3 bits
        // are set, and then they are always recomputed.
        int iconVisibility = 0;
        int awardVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // These stay null when the bean is null; each later step copes with that.
                java.lang.Integer rechargeBeanCoin = null;
                java.lang.Integer rechargeBeanAwardCoin = null;
                com.quatetix.playlet.common.model.PriceV2 rechargeBeanPrice = null;
                if (rechargeBean != null) {
                    // read rechargeBean.coin
                    rechargeBeanCoin = rechargeBean.getCoin();
                    // read rechargeBean.icon
                    rechargeBeanIcon = rechargeBean.getIcon();
                    // read rechargeBean.awardCoin
                    rechargeBeanAwardCoin = rechargeBean.getAwardCoin();
                    // read rechargeBean.price
                    rechargeBeanPrice = rechargeBean.getPrice();
                }

                // read safeUnbox(rechargeBean.coin)
                int rechargeBeanCoinValue = androidx.databinding.ViewDataBinding.safeUnbox(rechargeBeanCoin);
                // read @string/recharge_award_coins
                vipAwardString = this.vipAwardText.getResources().getString(R.string.recharge_award_coins, rechargeBeanAwardCoin);
                // The award count goes to every award string still boxed, so the format sees the
                // raw Integer, even null, while the zero test below uses the unboxed value.
                defaultAwardString = this.defaultAwardText.getResources().getString(R.string.recharge_award_coins, rechargeBeanAwardCoin);
                // read safeUnbox(rechargeBean.awardCoin)
                int rechargeBeanAwardCoinValue = androidx.databinding.ViewDataBinding.safeUnbox(rechargeBeanAwardCoin);
                // Reads its resources from a different view than the others, but all three award
                // strings use the same format and argument, so they are equal.
                rechargeAwardString = this.rechargeAwardText.getResources().getString(R.string.recharge_award_coins, rechargeBeanAwardCoin);

                // read rechargeBean.icon.empty
                boolean rechargeBeanIconEmpty = false;
                // A null icon counts as not empty, so with icon null the icon texts stay VISIBLE
                // and receive null text; only a zero-length icon hides them.
                if (rechargeBeanIcon != null) {
                    rechargeBeanIconEmpty = rechargeBeanIcon.isEmpty();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Records which branch the icon test took in the local flag copy; the view
                    // writes below test only the 0x3 bits.
                    dirtyFlags |= rechargeBeanIconEmpty ? 0x20L : 0x10L;
                }

                java.lang.String rechargeBeanPriceAmount = null;
                java.lang.String rechargeBeanPriceCurrency = null;
                java.lang.String rechargeBeanPriceSymbol = null;
            // A null price leaves currency, symbol and amount null, and they are still passed to
            // the price format.
            if (rechargeBeanPrice != null) {
                // read rechargeBean.price.amount
                rechargeBeanPriceAmount = rechargeBeanPrice.getAmount();
                // read rechargeBean.price.currency
                rechargeBeanPriceCurrency = rechargeBeanPrice.getCurrency();
                // read rechargeBean.price.symbol
                rechargeBeanPriceSymbol = rechargeBeanPrice.getSymbol();
            }

            // safeUnbox has turned a null coin into 0, so the coin texts read "0" then; a coin of
            // 600 reads "600".
            coinString = java.lang.String.valueOf(rechargeBeanCoinValue);
            // read rechargeBean.awardCoin == 0
            boolean rechargeBeanAwardCoinZero = rechargeBeanAwardCoinValue == 0;
            // read rechargeBean.icon.empty ? View.GONE : View.VISIBLE
            iconVisibility = rechargeBeanIconEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read @string/recharge_amount
            defaultPriceString = this.defaultPriceText.getResources().getString(R.string.recharge_amount, rechargeBeanPriceCurrency, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
            // All three price strings use recharge_amount with the same arguments in the order
            // currency, symbol, amount, so the sets show identical prices.
            rechargePriceString = this.priceText.getResources().getString(R.string.recharge_amount, rechargeBeanPriceCurrency, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
            vipPriceString = this.vipPriceText.getResources().getString(R.string.recharge_amount, rechargeBeanPriceCurrency, rechargeBeanPriceSymbol, rechargeBeanPriceAmount);
            // For example, an awardCoin of 0 or null sets 0x8 and an awardCoin of 20 sets 0x4;
            // awardVisibility follows the same test just below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (rechargeBeanAwardCoinZero) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read rechargeBean.awardCoin == 0 ? View.GONE : View.VISIBLE
            awardVisibility = rechargeBeanAwardCoinZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Every write sits in this one block, so a single pass updates all three sets together;
        // nothing is written when neither the bean nor the invalidate bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultCoinText, coinString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeIconText, rechargeBeanIcon);
            // Icon text and visibility are applied together for each icon view, so both icon views
            // always agree.
            this.rechargeIconText.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultAwardText, defaultAwardString);
            // With awardCoin 0 this and the other two award texts become GONE; with 20 all three
            // are VISIBLE.
            this.defaultAwardText.setVisibility(awardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultPriceText, defaultPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultIconText, rechargeBeanIcon);
            this.defaultIconText.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCoinText, coinString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipAwardText, vipAwardString);
            this.vipAwardText.setVisibility(awardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPriceText, vipPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeCoinText, coinString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeAwardText, rechargeAwardString);
            this.rechargeAwardText.setVisibility(awardVisibility);
            // priceText is the inherited slot 10 view and receives the recharge set's price
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, rechargePriceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeBean
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): rechargeBean.awardCoin == 0 is false
        flag 3 (0x8L): rechargeBean.awardCoin == 0 is true
        flag 4 (0x10L): rechargeBean.icon.empty is false
        flag 5 (0x20L): rechargeBean.icon.empty is true
    flag mapping end*/
}
