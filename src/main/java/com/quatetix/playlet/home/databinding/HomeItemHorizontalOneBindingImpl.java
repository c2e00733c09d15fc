/*
 * Fills the home_item_horizontal_one binding by locating the layout's views into a nine-slot
 * array, handing them to the parent's fields, and writing the drama's title and introduction into
 * two text views. Its state is mDirtyFlags, a bit set guarded by synchronized(this). setDrama and
 * invalidateAll set bits and ask for a rebind; executeBindings later takes and clears the bits
 * under one lock, then updates the texts. Changes made inside the DramaBean after it is set are
 * not observed, so new text needs another setDrama call.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemHorizontalOneBindingImpl extends HomeItemHorizontalOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 3 to 8 of the bindings array. Slots 1 and 2 hold the two
    // expression-bound text views and slot 0 the root, so the size 9 passed to mapBindings covers
    // indices 0 through 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 3);
    sViewsWithIds.put(R.id.iv_cover, 4);
    sViewsWithIds.put(R.id.img_mute, 5);
    sViewsWithIds.put(R.id.tv_tags, 6);
    sViewsWithIds.put(R.id.iv_tag, 7);
    sViewsWithIds.put(R.id.img_bottom_shadow, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public HomeItemHorizontalOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type in the parent's parameter order, e.g. slot 8 becomes
   * bottomShadow and slot 1 titleText. Any change to the slot numbers in the static map must keep
   * these casts in step.
   */
  private HomeItemHorizontalOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (com.bytedance.playerkit.player.playback.VideoView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags on the root and the two text views after mapping, since those tags only
    // served to locate the views.
    this.rootLayout.setTag(null);
    this.introduceText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes both texts even if setDrama is
    // never called; in that case they are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, because 0x2 alone already passes the 0x3 mask in
        // executeBindings.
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
    // Only BR.data is accepted. Any other id leaves the binding untouched and returns false,
    // telling the caller the variable was not applied.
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
      // ORs in bit 0x1 so a pending invalidate-all bit survives. For example, flags of 0x2 become
      // 0x3, and the next pass still updates both texts.
      mDirtyFlags |= 0x1L;
    }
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
      // Snapshot and reset happen under one lock. A setDrama that races with this pass therefore
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataIntroduce = null;
    com.quatetix.playlet.home.model.bean.DramaBean Drama = mDrama;
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null drama leaves both strings null, so the two text views are cleared rather than
        // keeping the previous item's text.
        if (Drama != null) {
            // read data.introduce
            dataIntroduce = Drama.getIntroduce();
            // read data.title
            dataTitle = Drama.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, dataIntroduce);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
    }
  }
}
