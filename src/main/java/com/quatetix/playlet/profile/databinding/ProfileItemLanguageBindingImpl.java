/*
 * Concrete binding for the language row. The public constructor maps the row's views into three
 * slots by id, and the private one passes slot 1 to the base class as the icon and slot 2 as the
 * language text and keeps slot 0 as the top RelativeLayout. A dirty flag tracks pending rebinds,
 * and since no variables exist, running the bindings just clears it.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public class ProfileItemLanguageBindingImpl extends ProfileItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img_select is slot 1 and tv_language is slot 2. Slot 0 is reserved for the top view,
        // which gives a slot count of 3.
        sViewsWithIds.put(R.id.img_select, 1);
        sViewsWithIds.put(R.id.tv_language, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so the row is pending from creation until executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ProfileItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, and bindings[1] becomes iconView while bindings[2]
        // becomes languageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // After mapping, the top view's tag is cleared and the binding is attached to the root, so
        // binding the same row view again returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and setting it flags the entire row before requestRebind
                // schedules execution.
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
            // The row has no bound expressions, so clearing the flags is all a rebind does, and
            // hasPendingBindings stays false until the next invalidation.
            this.dirtyFlags = 0;
        }
    }
}
