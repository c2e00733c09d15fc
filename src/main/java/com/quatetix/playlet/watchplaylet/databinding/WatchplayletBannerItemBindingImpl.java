/*
 * Builds the banner item binding. One traversal fills a four-slot array with the root
 * ConstraintLayout and three id-bearing views, and the private constructor casts them into the
 * parent's fields in the parent's parameter order. The dirty flag only marks whether a rebind is
 * pending, because no variables are bound. As a result executeBindings does nothing but clear the
 * flag.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.quatetix.playlet.watchplaylet.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public class WatchplayletBannerItemBindingImpl extends WatchplayletBannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slots follow this order: iv_cover 1, video_view 2, tv_tag 3, with the root in slot 0.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
    }

    public WatchplayletBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WatchplayletBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's signature: slot 1 is the cover, slot 3 is the
        // tag label and slot 2 is the video view, so swapping these indexes would give a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (TextView) bindings[3], (VideoView) bindings[2]);
        // All bits are set so pending work shows before invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for a rebind; with no variables, that rebind only reaches executeBindings, which
        // resets the flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means invalidateAll has run since the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, though no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so nothing can mark this binding
        // dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the same lock that invalidateAll uses, so the two calls never
            // interleave.
            this.mDirtyFlags = 0L;
        }
    }
}
