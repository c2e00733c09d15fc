/*
 * Binds a root LinearLayout holding a FrameLayout with three included state layouts (error, empty,
 * recharge loading) and two ViewStubs for a title and the content. The constructor resolves seven
 * view slots through mapBindings, registers the included bindings as children and links the stubs
 * to this binding. Each child's change notification sets one bit in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the three children,
 * while a stub's binding is executed only once it exists.
 */
package com.draledor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.draledor.common.BR;
import com.draledor.common.R;

public class RootLayoutBindingImpl extends RootLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are: 0 the root, 1 the FrameLayout, 2 to 4 the included layouts placed
        // inside slot 1 in the order of the name array, and 5 and 6 the stubs found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"common_error_layout", "common_empty_layout", "common_recharge_loading_layout"},
                new int[] {2, 3, 4},
                new int[] {R.layout.common_error_layout, R.layout.common_empty_layout,
                R.layout.common_recharge_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simple_title, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public RootLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RootLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , new ViewStubProxy((ViewStub) bindings[6])
            , (CommonEmptyLayoutBinding) bindings[3]
            , (CommonErrorLayoutBinding) bindings[2]
            , (CommonRechargeLoadingLayoutBinding) bindings[4]
            , (LinearLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        // Each stub is linked to this binding so that, once it inflates, its layout gets a
        // binding, which executeBindings later reaches through getBinding.
        this.contentLayout.setContainingBinding(this);
        setContainedBinding(this.commonEmptyLayout);
        setContainedBinding(this.commonErrorLayout);
        setContainedBinding(this.commonRechargeLoadingLayout);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags that mapBindings used to find these views; the root view instead holds
        // this binding through setRootTag.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.simpleTitle.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeCommonEmptyLayout(CommonEmptyLayoutBinding commonEmptyLayout, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks this binding dirty, and any
        // other field id returns false. For the empty layout this sets bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonErrorLayout(CommonErrorLayoutBinding commonErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonRechargeLoadingLayout(CommonRechargeLoadingLayoutBinding commonRechargeLoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, so only bit 3 stays set. The children are
                // invalidated one by one, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        commonErrorLayout.invalidateAll();
        commonEmptyLayout.invalidateAll();
        commonRechargeLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; a clean binding still reports pending
            // work when any included layout has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (commonEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (commonRechargeLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that the included layouts observe with the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        commonErrorLayout.setLifecycleOwner(lifecycleOwner);
        commonEmptyLayout.setLifecycleOwner(lifecycleOwner);
        commonRechargeLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonErrorLayout((CommonErrorLayoutBinding) object, fieldId);
            case 1:
                return onChangeCommonRechargeLoadingLayout((CommonRechargeLoadingLayoutBinding) object, fieldId);
            case 2:
                return onChangeCommonEmptyLayout((CommonEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change arriving
            // during this pass sets a bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonErrorLayout);
        executeBindingsOn(commonEmptyLayout);
        executeBindingsOn(commonRechargeLoadingLayout);
        // A stub has a binding only after it has inflated, so an uninflated title or content stub
        // is skipped.
        if (contentLayout.getBinding() != null) {
            executeBindingsOn(contentLayout.getBinding());
        }
        if (simpleTitle.getBinding() != null) {
            executeBindingsOn(simpleTitle.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonErrorLayout
        flag 1 (0x2L): commonRechargeLoadingLayout
        flag 2 (0x4L): commonEmptyLayout
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
