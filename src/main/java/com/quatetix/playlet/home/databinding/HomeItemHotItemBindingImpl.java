/*
 * Fills the home_item_hot_item binding. mapBindings gathers five slots (root, name text, cover,
 * tags text, tag icon), and the constructor hands them to the parent's fields. setDrama stores the
 * item, sets a dirty bit and asks for a rebind; executeBindings later swaps the bits out under
 * synchronized(this) and writes the drama's title into tvName. Only the title is bound: the other
 * views are left for callers to fill, and changes inside the DramaBean are not observed.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemHotItemBindingImpl extends HomeItemHotItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 2 to 4. Slot 1 is the name text, found by its binding tag, and slot 0 is
    // the root, giving the size 5 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.tv_tags, 3);
    sViewsWithIds.put(R.id.iv_tag, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public HomeItemHotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeItemHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so nothing here listens for changes inside the drama.
    super(bindingComponent, root, 0
        , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tag that marked tvName for mapping, as was done for the root.
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.data maps to setDrama; the cast throws ClassCastException if a non-DramaBean is
    // passed under that id.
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
    this.mDrama = Drama;
    synchronized(this) {
      // The OR keeps a pending 0x2 bit, so after construction the flags go from 0x2 to 0x3; either
      // bit passes the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's property observers before scheduling the rebind.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under one lock means a setDrama during this pass leaves a new
      // bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quatetix.playlet.home.model.bean.DramaBean Drama = mDrama;
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null drama the title stays null and tvName is cleared.
        if (Drama != null) {
            // read data.title
            dataTitle = Drama.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTitle);
    }
  }
}
