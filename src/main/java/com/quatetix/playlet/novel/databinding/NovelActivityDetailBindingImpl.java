/*
 * Concrete binding for novel_activity_detail: it locates the layout's views once through
 * mapBindings, hands them to the abstract parent, and keeps a dirty-flag word that drives the
 * library's rebind cycle. The layout declares no variables or observable fields, so setVariable,
 * onFieldChange and executeBindings have nothing to evaluate, and a rebind only clears the flags.
 * Construction runs in a fixed order: map the views, fill the parent fields, clear the root tag,
 * register the binding on the root, then mark it dirty and request a rebind.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public class NovelActivityDetailBindingImpl extends NovelActivityDetailBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 through 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_novel, 1);
        sViewsWithIds.put(R.id.rl_back_title, 2);
        sViewsWithIds.put(R.id.rl_back, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_novel_back_title, 5);
        sViewsWithIds.put(R.id.btn_collect, 6);
        sViewsWithIds.put(R.id.cb_collect, 7);
        sViewsWithIds.put(R.id.rl_font_setting, 8);
        sViewsWithIds.put(R.id.tv_font_size, 9);
        sViewsWithIds.put(R.id.font_setting_bar, 10);
        sViewsWithIds.put(R.id.tv_min_size, 11);
        sViewsWithIds.put(R.id.tv_max_size, 12);
        sViewsWithIds.put(R.id.sb_font_size, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set and is lowered to 1 by invalidateAll in the constructor. Any
     * nonzero value means a rebind is pending, and every access goes through synchronized(this).
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @SuppressWarnings("unchecked")
    public NovelActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is one root slot plus the 13 mapped ids. For example, the view with
        // R.id.btn_collect is mapped to 6, so it lands in bindings[6] and becomes btnCollect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private NovelActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared once the views have been
        // mapped.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so that DataBindingUtil can later find the binding from the
        // view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expressions need tracking separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
            // No view values are set here.
            this.dirtyFlags = 0;
        }
    }
}
