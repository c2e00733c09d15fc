/*
 * Binds the rank row by mapping the root container and three included sub-rank layouts, then keeps
 * those children in step with itself. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding and then on each child. A child that reports a change
 * on BR.all sets its own dirty bit here. The DramaBean passed in is stored, but no view is written
 * from it.
 */
package com.quatetix.playlet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;

public class HomeItemHRankBindingImpl extends HomeItemHRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots. Slot 0 is the root container, slots 1 to 3 are the three copies of
        // home_item_sub_h_rank included under it, and no other views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"home_item_sub_h_rank", "home_item_sub_h_rank", "home_item_sub_h_rank"},
            new int[] {1, 2, 3},
            new int[] {com.quatetix.playlet.home.R.layout.home_item_sub_h_rank,
                com.quatetix.playlet.home.R.layout.home_item_sub_h_rank,
                com.quatetix.playlet.home.R.layout.home_item_sub_h_rank});
        sViewsWithIds = null;
    }

    public HomeItemHRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemHRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 makes each child an observed field. In onFieldChange they are
        // numbered 0, 1 and 2, in the same order as firstItem, secondItem and thirdItem.
        super(bindingComponent, root, 3
            , (com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) bindings[1]
            , (com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) bindings[2]
            , (com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Links each child binding to this one as its container.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x10, which none of the child handlers use, then invalidates each child so
            // all four bindings are due to rebind.
            mDirtyFlags = 0x10L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here. The children are checked in order
        // until one is found.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.drama = Drama;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstItemChanged((com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) object, fieldId);
            case 1 :
                return onSecondItemChanged((com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) object, fieldId);
            case 2 :
                return onThirdItemChanged((com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding) object, fieldId);
        }
        // Ids outside 0 to 2 fall through and return false.
        return false;
    }
    private boolean onFirstItemChanged(com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding FirstItem, int fieldId) {
        // Only BR.all marks the child dirty. Any other field id changes nothing and
        // returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondItemChanged(com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding SecondItem, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                // The second child uses bit 0x2 and the third uses 0x4. If the first and third
                // both report BR.all, the flags become 0x5.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdItemChanged(com.quatetix.playlet.home.databinding.HomeItemSubHRankBinding ThirdItem, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the children run. A bit set by a child
        // change during those calls stays set for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Sets the owner here first, then passes the same owner to each child.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
