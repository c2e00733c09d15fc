/*
 * Concrete binding for home_fragment_search that also owns the binding of an included
 * common_error_layout. mapBindings puts that nested binding in slot 1 and the results list in slot
 * 2. The nested binding is registered as the one observed field, so its changes mark this binding
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the nested binding as well, keeping the two in step.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.draledor.common.databinding.CommonErrorLayoutBinding;
import com.quatetix.playlet.home.BR;

public class HomeFragmentSearchBindingImpl extends HomeFragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 for the root, 1 for the included binding, 2 for the list. setIncludes(0,
        // ...) records that the include sits inside the view at slot 0 and that its binding goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"common_error_layout"}
                , new int[]{1}
                , new int[]{R.layout.common_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Written with the home module's R in full because the imported R belongs to the common
        // module, which supplies common_error_layout.
        sViewsWithIds.put(com.quatetix.playlet.home.R.id.rv_search, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeFragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 of the returned array holds a CommonErrorLayoutBinding rather than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeFragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed field: commonErrorLayout, at local field id 0.
        super(bindingComponent, root, 1
                , (CommonErrorLayoutBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as local field 0 so that its change notices reach
        // onFieldChange.
        setContainedBinding(this.commonErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding itself; 0x1 is kept for changes reported by the nested
            // binding.
            mDirtyFlags = 0x2L;
        }
        // Resets the nested binding too, so both run their bindings again.
        commonErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (commonErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding uses the same lifecycle owner as this one.
        commonErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the nested binding registered in the constructor.
            case 0 :
                return onChangeCommonErrorLayout((CommonErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonErrorLayout(CommonErrorLayoutBinding ViewModel, int fieldId) {
        // Only BR.all, the notice that everything changed, sets bit 0x1; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the nested binding runs, so a change noted during that run
            // leaves this binding dirty for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, within this pass, rather than waiting
        // for its own schedule.
        executeBindingsOn(commonErrorLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
