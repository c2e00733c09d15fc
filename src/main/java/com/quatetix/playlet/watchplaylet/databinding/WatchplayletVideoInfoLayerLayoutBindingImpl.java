/*
 * Concrete binding for the video info layer. The constructor walks the inflated tree once with
 * mapBindings into a 34-slot array, casts each slot to its view type and passes the results to the
 * parent constructor, keeping the root FrameLayout in its own field. The static id table decides
 * which slot each view lands in. Dirty flags mark a pending rebind from construction until
 * executeBindings clears them, but no view values are written, so the class acts only as a typed
 * view holder.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.R;

public class WatchplayletVideoInfoLayerLayoutBindingImpl extends WatchplayletVideoInfoLayerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 33 with no gaps; slot 0 is left for the root.
        sViewsWithIds.put(R.id.rl_unlock, 1);
        sViewsWithIds.put(R.id.tv_unlock_tip, 2);
        sViewsWithIds.put(R.id.ll_unlock, 3);
        sViewsWithIds.put(R.id.ll_watch_ad, 4);
        sViewsWithIds.put(R.id.tv_watch_ad_tip, 5);
        sViewsWithIds.put(R.id.tv_user_balance, 6);
        sViewsWithIds.put(R.id.rl_gift_entrance, 7);
        sViewsWithIds.put(R.id.tv_gift_entrance, 8);
        sViewsWithIds.put(R.id.tv_gift_tip, 9);
        sViewsWithIds.put(R.id.v_top_shadow, 10);
        sViewsWithIds.put(R.id.rl_title_bar, 11);
        sViewsWithIds.put(R.id.fl_back, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.tv_book_name, 14);
        sViewsWithIds.put(R.id.img_pause, 15);
        sViewsWithIds.put(R.id.img_play, 16);
        sViewsWithIds.put(R.id.rl_favourite, 17);
        sViewsWithIds.put(R.id.cb_favourite, 18);
        sViewsWithIds.put(R.id.tv_favourite_count, 19);
        sViewsWithIds.put(R.id.rl_collect, 20);
        sViewsWithIds.put(R.id.cb_collect, 21);
        sViewsWithIds.put(R.id.tv_collect_count, 22);
        sViewsWithIds.put(R.id.rl_list, 23);
        sViewsWithIds.put(R.id.btn_list, 24);
        sViewsWithIds.put(R.id.tv_list, 25);
        sViewsWithIds.put(R.id.rl_share, 26);
        sViewsWithIds.put(R.id.btn_share, 27);
        sViewsWithIds.put(R.id.tv_share_count, 28);
        sViewsWithIds.put(R.id.tv_speed, 29);
        sViewsWithIds.put(R.id.cl_info, 30);
        sViewsWithIds.put(R.id.fl_control_panel, 31);
        sViewsWithIds.put(R.id.seekBar, 32);
        sViewsWithIds.put(R.id.tv_next_episode_tip, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;
    /**
     * Every bit starts set, so the binding is pending before invalidateAll narrows the flags to
     * one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WatchplayletVideoInfoLayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus the 33 id slots, so the highest index, 33 for
        // tv_next_episode_tip, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WatchplayletVideoInfoLayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's parameter order, so slot numbers jump
        // around. The first argument, btnBack, comes from slot 13 because btn_back is registered
        // as 13, and rlUnlock comes from slot 1. Adding a view means a new id entry, a larger
        // array size and a cast inserted at the matching parameter position.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.draledor.player.view.widget.ScrollableSeekBar) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Slot 0 holds the root view; its tag is cleared before setRootTag records this binding on
        // the root.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; one bit is enough because
                // hasPendingBindings only tests for zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (a local field count of 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
