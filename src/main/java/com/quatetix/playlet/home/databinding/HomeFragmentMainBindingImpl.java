/*
 * Concrete binding for home_fragment_main that locates the layout's views and hands them to the
 * abstract parent. A static table maps each view id to a slot in an array. mapBindings fills that
 * array in one walk over the view tree, and the constructor reads it slot by slot. A single
 * dirty-flag word records whether a rebind is pending; because the layout binds no expressions,
 * executeBindings only clears it.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public class HomeFragmentMainBindingImpl extends HomeFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots 1 to 22. Slot 0 is kept for the root view,
     * which is why mapBindings is asked for 23 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.back_cover, 3);
        sViewsWithIds.put(R.id.back_bg, 4);
        sViewsWithIds.put(R.id.bg_space, 5);
        sViewsWithIds.put(R.id.sr_layout, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.rl_last_read_record, 9);
        sViewsWithIds.put(R.id.tv_novel_name, 10);
        sViewsWithIds.put(R.id.tv_novel_chapter, 11);
        sViewsWithIds.put(R.id.img_novel_cover, 12);
        sViewsWithIds.put(R.id.btn_read, 13);
        sViewsWithIds.put(R.id.img_close, 14);
        sViewsWithIds.put(R.id.rl_last_watch_record, 15);
        sViewsWithIds.put(R.id.img_cover, 16);
        sViewsWithIds.put(R.id.tv_book_name, 17);
        sViewsWithIds.put(R.id.tv_des, 18);
        sViewsWithIds.put(R.id.img_back, 19);
        sViewsWithIds.put(R.id.sb_watch_record, 20);
        sViewsWithIds.put(R.id.v_watch_record_progress, 21);
        sViewsWithIds.put(R.id.img_sales, 22);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and returns an Object array of length 23, with each view placed at the
        // slot recorded for its id. sIncludes is null because no other layout is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private HomeFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each later argument is a slot cast to its
        // field type: R.id.btn_read was stored at slot 13, so bindings[13] becomes btnRead. If a
        // view's type changes in the layout, its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[21]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout placed on the root. setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use; any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a flag set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no view property is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
