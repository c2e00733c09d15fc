/*
 * Binds the banner item layout by locating the cover, tag and title views by id and handing them
 * with the root to the parent class. It stores a DramaBean passed through setVariable or setDrama.
 * Binding here only tracks a dirty state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without writing any view. A stored drama therefore does not change
 * what the views show.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;

public class HomeHorizaontalBannerItemBindingImpl extends HomeHorizaontalBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot array. Slot 0 is the root ConstraintLayout,
        // which the constructor passes as rootLayout.
        sViewsWithIds.put(com.quatetix.playlet.home.R.id.iv_cover, 1);
        sViewsWithIds.put(com.quatetix.playlet.home.R.id.iv_tag, 2);
        sViewsWithIds.put(com.quatetix.playlet.home.R.id.title, 3);
    }

    public HomeHorizaontalBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHorizaontalBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This sets only bit 0x2, replacing the
                // all-ones value that the field initializer gave before the constructor body ran.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // Only BR.data is accepted, and it is routed to setDrama. Any other id
        // returns false. A value that is not a DramaBean fails the cast under this id.
        if (BR.data == variableId) {
            setDrama((com.quatetix.playlet.home.model.bean.DramaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrama(@Nullable com.quatetix.playlet.home.model.bean.DramaBean Drama) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.drama = Drama;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
