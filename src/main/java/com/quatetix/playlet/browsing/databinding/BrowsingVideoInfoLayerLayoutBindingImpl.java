/*
 * Builds the video info layer's binding by mapping the whole view tree once into a 22-slot array.
 * It passes twenty-one of those slots to the parent constructor and keeps slot 0 as the
 * FrameLayout root. No variables or observed fields exist, so rebinding only sets and clears a
 * dirty flag under the instance lock.
 */
package com.quatetix.playlet.browsing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draledor.player.view.widget.ScrollableSeekBar;
import com.quatetix.playlet.browsing.R;

public class BrowsingVideoInfoLayerLayoutBindingImpl extends BrowsingVideoInfoLayerLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets its own slot from 1 to 21, in the order listed; slot 0 is reserved for the root
    // view.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.img_pause, 2);
    sViewsWithIds.put(R.id.img_play, 3);
    sViewsWithIds.put(R.id.rl_favourite, 4);
    sViewsWithIds.put(R.id.cb_favourite, 5);
    sViewsWithIds.put(R.id.tv_favourite_count, 6);
    sViewsWithIds.put(R.id.rl_collect, 7);
    sViewsWithIds.put(R.id.cb_collect, 8);
    sViewsWithIds.put(R.id.tv_collect_count, 9);
    sViewsWithIds.put(R.id.rl_list, 10);
    sViewsWithIds.put(R.id.img_list, 11);
    sViewsWithIds.put(R.id.tv_list, 12);
    sViewsWithIds.put(R.id.rl_share, 13);
    sViewsWithIds.put(R.id.btn_share, 14);
    sViewsWithIds.put(R.id.tv_share_count, 15);
    sViewsWithIds.put(R.id.tv_book_name, 16);
    sViewsWithIds.put(R.id.tv_book_intro, 17);
    sViewsWithIds.put(R.id.btn_watch_now, 18);
    sViewsWithIds.put(R.id.cl_info, 19);
    sViewsWithIds.put(R.id.fl_control_panel, 20);
    sViewsWithIds.put(R.id.seekBar, 21);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public BrowsingVideoInfoLayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
    // 22 is the array size: the root plus the 21 ids mapped above, so a new id needs this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private BrowsingVideoInfoLayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
    // Slots are reordered to the parent's parameter order; for example, slot 14 (btn_share) fills
    // shareButton, the second view argument, and slot 21 fills seekBar, the fifteenth.
    super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (ImageButton) bindings[14]
            , (Button) bindings[18]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[5]
            , (ConstraintLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (ScrollableSeekBar) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
    );
    // The cast requires the layout root to be a FrameLayout; a different root type throws
    // ClassCastException here.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 1L marks the single pending bit; requestRebind schedules executeBindings to clear it.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id and stores nothing, since the layout declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (the parent receives a count of 0), so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
