/*
 * Fills RewardFragmentSignBinding's nineteen view fields from one pass over the layout and keeps a
 * single dirty bit. The public constructor calls mapBindings with the id table, and the private
 * constructor casts each slot to the base's typed parameters and stores the root. invalidateAll,
 * hasPendingBindings and executeBindings cycle the bit from set to cleared without touching any
 * view.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.playlet.reward.R;

public class RewardFragmentSignBindingImpl extends RewardFragmentSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the 20-entry bindings array; slot 0 is kept for the root, so the
        // nineteen ids take 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_up_bg, 3);
        sViewsWithIds.put(R.id.tv_bonus, 4);
        sViewsWithIds.put(R.id.img_help, 5);
        sViewsWithIds.put(R.id.tv_reward, 6);
        sViewsWithIds.put(R.id.ll_daily_sign, 7);
        sViewsWithIds.put(R.id.ll_bonus_ar, 8);
        sViewsWithIds.put(R.id.tv_bonus_num_ar, 9);
        sViewsWithIds.put(R.id.ll_bonus, 10);
        sViewsWithIds.put(R.id.tv_bonus_num, 11);
        sViewsWithIds.put(R.id.rv_daily_sign, 12);
        sViewsWithIds.put(R.id.btn_extra_bonus, 13);
        sViewsWithIds.put(R.id.tv_extra_bonus, 14);
        sViewsWithIds.put(R.id.tv_check_day, 15);
        sViewsWithIds.put(R.id.rl_lottery_entrance, 16);
        sViewsWithIds.put(R.id.ll_missions, 17);
        sViewsWithIds.put(R.id.rv_ad_mission, 18);
        sViewsWithIds.put(R.id.rv_mission, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RewardFragmentSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RewardFragmentSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base parameter order, for example extraBonusButton from
        // slot 13 (btn_extra_bonus) and rewardText from slot 6 (tv_reward). A wrong index would
        // hand over a view of another type and fail the cast at run time.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the layout root, kept privately since the base exposes no root field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root layout's tag is cleared, setRootTag records this binding on root. In the
        // other order the clear would remove it when both are the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id is accepted and nothing is stored.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
