/*
 * Concrete about-us binding. A static table gives each view that has an id a slot number; the
 * library walks the root and fills an eight-slot array, and the constructor passes those slots to
 * the parent's fields. The layout declares no variables, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag.
 */
package com.quatetix.playlet.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public class ProfileActivityAboutUsBindingImpl extends ProfileActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root. Each id here gets the slot shown: for example, ll_user_agreement
        // goes to slot 2 and becomes userAgreement. The count of 8 passed to mapBindings must stay
        // one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.ll_user_agreement, 2);
        sViewsWithIds.put(R.id.iv_arrow_agreement, 3);
        sViewsWithIds.put(R.id.ll_privacy, 4);
        sViewsWithIds.put(R.id.iv_arrow_privacy, 5);
        sViewsWithIds.put(R.id.ll_rate, 6);
        sViewsWithIds.put(R.id.iv_arrow_rate, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long dirtyFlags = -1L;

    public ProfileActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
            sViewsWithIds));
    }

    private ProfileActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker once the views are mapped; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so the id and value are ignored and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
