/*
 * Finds the history item's views, tracks pending work in a bit mask and copies the drama title
 * into tvName. setDrama and invalidateAll set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings reads and clears the mask under the same lock and writes the text only if a
 * relevant bit was set. The play icon, tag, tags and cover are located but never written here.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public class HomeItemHorizontalHistoryBindingImpl extends HomeItemHorizontalHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a changed drama and bit 0x2 a full invalidation. The initial -1 sets every
     * bit, so work is pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids fill slots 2 to 5, slot 0 is the root and slot 1 is the title view. For example,
        // R.id.iv_play goes to slot 5 and becomes playIcon, and R.id.tv_tag goes to slot 4 and
        // becomes tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_tags, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
    }

    public HomeItemHorizontalHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root, the title and the four ids above. If an id is missing from the
        // layout, its slot stays null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeItemHorizontalHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the layout set on the root and title views now that both have been
        // found.
        this.tvName.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass that writes the title, or null if no drama has been set by then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable id is accepted; other ids return false and change nothing. A
        // value that is not a DramaBean fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setDrama((DramaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDrama(@Nullable DramaBean Drama) {
        this.mDrama = Drama;
        synchronized(this) {
            // The bit must be set before the rebind request so that the coming executeBindings
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property, then schedules executeBindings instead of
        // writing the view right away.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen under one lock, so a setDrama that arrives afterwards
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DramaBean mDrama = this.mDrama;
        java.lang.String dataTitle = null;

        // Mask 0x3 covers the drama bit and the invalidate bit. For example, after invalidateAll
        // the mask is 2, and 2 & 3 = 2, so the title is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null drama leaves dataTitle null, and that null is then passed to tvName.
                if (mDrama != null) {
                    // read data.title
                    dataTitle = mDrama.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, dataTitle);
        }
    }
}
