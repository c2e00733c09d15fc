/*
 * Concrete binding for the shared list row. The public constructor maps seven views into slots by
 * id, and the private one reorders slots 1 to 6 into the base constructor's argument order and
 * keeps slot 0, the top ConstraintLayout, in its own field. A single dirty flag tracks pending
 * rebinds, and because the layout declares no variables, executeBindings only resets it.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public class ProfileItemMyListAndHistoryBindingImpl extends ProfileItemMyListAndHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow declaration order: iv_cover 1, img_play 2, fl_info 3,
        // tv_episode_count 4, tv_tag 5, tv_name 6. With the top view in slot 0 this gives the 7
        // passed to mapBindings.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.img_play, 2);
        sViewsWithIds.put(R.id.fl_info, 3);
        sViewsWithIds.put(R.id.tv_episode_count, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
    }
    /**
     * Has its own name because the base class already declares a public rootLayout for the fl_info
     * container.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * -1 sets every bit, so the row reports pending bindings from creation until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public ProfileItemMyListAndHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileItemMyListAndHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped to the base constructor's order: 3 to rootLayout, 2 to playView, 1 to
        // coverView, 4 to episodeCountView, 6 to nameView and 5 to tagView. For example, tv_tag
        // sits in slot 5 and becomes tagView, the last argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The top ConstraintLayout's tag is cleared after mapping, and setRootTag attaches this
        // binding to the root so that rebinding a recycled row returns this object.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, and setting it marks the whole row stale before
                // requestRebind schedules executeBindings.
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
            // No view is updated here, because the row has no bound expressions. The reset under
            // the lock is what lets hasPendingBindings report false.
            this.dirtyFlags = 0;
        }
    }
}
