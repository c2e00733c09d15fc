/*
 * Binds the VIP charge screen's views to typed fields; there are no data variables or observed
 * fields to bind. The static table gives 22 view ids the slots 1 to 22 of a 23-slot array, and
 * slot 0 holds the root RelativeLayout. The public constructor has mapBindings fill that array,
 * and the private constructor passes each slot to the superclass in the superclass's parameter
 * order. The dirty flags start with every bit set, and invalidateAll sets them to a single bit and
 * requests a rebind. executeBindings has nothing to apply, so it only clears the flags.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.playlet.profile.R;

public class ProfileActivityVipChargeBindingImpl extends ProfileActivityVipChargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index is the slot that mapBindings fills for that id, and it must match the cast in
        // the private constructor. For example, btn_charge maps to 2 and arrives as the Button in
        // bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_recharge, 1);
        sViewsWithIds.put(R.id.btn_charge, 2);
        sViewsWithIds.put(R.id.ns_view, 3);
        sViewsWithIds.put(R.id.rl_is_vip, 4);
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.tv_vip_name, 6);
        sViewsWithIds.put(R.id.tv_vip_id, 7);
        sViewsWithIds.put(R.id.ll_vip_date, 8);
        sViewsWithIds.put(R.id.tv_vip_date, 9);
        sViewsWithIds.put(R.id.rl_not_vip, 10);
        sViewsWithIds.put(R.id.img_user_logo, 11);
        sViewsWithIds.put(R.id.tv_user_name, 12);
        sViewsWithIds.put(R.id.btn_join, 13);
        sViewsWithIds.put(R.id.tv_vip_not_open_tip1, 14);
        sViewsWithIds.put(R.id.tv_not_open_tip2, 15);
        sViewsWithIds.put(R.id.rv_banner, 16);
        sViewsWithIds.put(R.id.img_member, 17);
        sViewsWithIds.put(R.id.img_free, 18);
        sViewsWithIds.put(R.id.img_access, 19);
        sViewsWithIds.put(R.id.img_service, 20);
        sViewsWithIds.put(R.id.vp_banner, 21);
        sViewsWithIds.put(R.id.ll_tips, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileActivityVipChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the array size: the root in slot 0 plus the 22 ids in the table. Adding a view
        // id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProfileActivityVipChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The arguments after it follow the
        // superclass's parameter order, not the slot order, so bindings[2] comes before
        // bindings[13] here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.zhpan.bannerview.BannerViewPager) bindings[21]
            );
        // The root has no entry in the id table, so it is reached through slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates the root view with this binding object.
        setRootTag(root);

        // Marks the binding dirty, so the first pass is scheduled as soon as the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to the flags consistent with reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts as all ones, this reports pending work until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change to a field never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
