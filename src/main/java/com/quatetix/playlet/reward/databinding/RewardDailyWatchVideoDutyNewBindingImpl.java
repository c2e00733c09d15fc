/*
 * Fills the twenty view fields of the daily task binding from one walk of the inflated tree and
 * tracks a dirty flag for pending rebinds. The static block maps each view id to a slot. The
 * public constructor has mapBindings fill an array of 21 by those slots. The private constructor
 * casts each slot into the base constructor's matching argument, clears and then sets the root
 * tag, and calls invalidateAll. executeBindings only clears the flag, since no variable or
 * observed field drives any of these views.
 */
package com.quatetix.playlet.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.playlet.reward.R;

public class RewardDailyWatchVideoDutyNewBindingImpl extends RewardDailyWatchVideoDutyNewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 20 and the root takes slot 0, which gives the size of 21. For
        // example, R.id.rl_end_point is put at 17, so bindings[17] is cast to RelativeLayout and
        // becomes endPointLayout.
        sViewsWithIds.put(R.id.rl_mission, 1);
        sViewsWithIds.put(R.id.img_coin, 2);
        sViewsWithIds.put(R.id.tv_mission, 3);
        sViewsWithIds.put(R.id.tv_mission_bonus, 4);
        sViewsWithIds.put(R.id.btn_status, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.rl_start_point, 7);
        sViewsWithIds.put(R.id.first_progress, 8);
        sViewsWithIds.put(R.id.v_start_point, 9);
        sViewsWithIds.put(R.id.tv_start_minutes, 10);
        sViewsWithIds.put(R.id.tv_middle, 11);
        sViewsWithIds.put(R.id.rl_middle_point, 12);
        sViewsWithIds.put(R.id.second_progress, 13);
        sViewsWithIds.put(R.id.v_middle_point, 14);
        sViewsWithIds.put(R.id.tv_middle_minutes, 15);
        sViewsWithIds.put(R.id.tv_end, 16);
        sViewsWithIds.put(R.id.rl_end_point, 17);
        sViewsWithIds.put(R.id.third_progress, 18);
        sViewsWithIds.put(R.id.v_end_point, 19);
        sViewsWithIds.put(R.id.tv_end_minutes, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RewardDailyWatchVideoDutyNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RewardDailyWatchVideoDutyNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot numbers. The first is
        // slot 5, the status button, because statusButton is the first view parameter.
        // firstProgress is second, taking slot 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it, so a later lookup
        // from the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so hasPendingBindings
        // reports true until the scheduled executeBindings resets it.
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views; a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
