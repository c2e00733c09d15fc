/*
 * Finds the horizontal item's views, tracks pending work in a bit mask and copies the drama title
 * into tvName. setDrama and invalidateAll set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings reads and clears the mask under the same lock and writes the text only if a
 * relevant bit was set. Every access to mDirtyFlags is made inside synchronized(this), so clearing
 * the mask cannot lose a bit that setDrama sets at the same time.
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

public class HomeItemHorizontalBindingImpl extends HomeItemHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a changed drama and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: ids fill slots 2 to 4, slot 0 is the root,
        // and slot 1 is the title view, which is not looked up by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_tags, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
    }

    public HomeItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 5 slots, one for each
        // index the private constructor reads.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags the layout set on the root and title views now that both have been
        // found.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the title even if setDrama is never
        // called; with no drama that title is null.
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
        // Only the data variable id is accepted; any other id returns false and changes nothing. A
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
            // sees the change.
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
            // Reading and resetting happen under one lock, so a setDrama that arrives after this
            // point sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DramaBean mDrama = this.mDrama;
        java.lang.String dataTitle = null;

        // Mask 0x3 covers both the drama bit and the invalidate bit. For example, after setDrama
        // alone the mask is 1, and 1 & 3 = 1, so the title is read and written.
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
