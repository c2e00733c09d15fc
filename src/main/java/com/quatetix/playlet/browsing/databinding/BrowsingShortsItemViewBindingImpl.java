/*
 * Builds the item layout's binding by mapping the view tree once into a seven-slot array and
 * handing six slots to the parent constructor. No variables or observed fields exist, so binding
 * work is limited to setting and clearing a dirty flag.
 */
package com.quatetix.playlet.browsing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.draledor.player.view.R;

public class BrowsingShortsItemViewBindingImpl extends BrowsingShortsItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R here is the player view module's class, so video_view is looked up there; the other five
    // ids are qualified with the browsing module's R.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(com.quatetix.playlet.browsing.R.id.rl_info, 2);
    sViewsWithIds.put(com.quatetix.playlet.browsing.R.id.img_floor, 3);
    sViewsWithIds.put(com.quatetix.playlet.browsing.R.id.img_arrow, 4);
    sViewsWithIds.put(com.quatetix.playlet.browsing.R.id.tv_episode_name, 5);
    sViewsWithIds.put(com.quatetix.playlet.browsing.R.id.tv_video_title, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public BrowsingShortsItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
    // 7 is the array size: slot 0 for the root and slots 1 to 6 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BrowsingShortsItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
    // Slots are passed in constructor order, not slot order: slot 4 (img_arrow) becomes arrowImage
    // and slot 1 (video_view) becomes videoView.
    super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (VideoView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Removes the mapping tag so the root can then carry this binding through setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty and requests a rebind, so hasPendingBindings is true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass; hasPendingBindings reports false afterwards
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
