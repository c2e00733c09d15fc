/*
 * Binds one variable, ReaderSettings, to the reading menu dialog: its background drawable is
 * applied to the top LinearLayout, and no other view takes data. The constructor maps the
 * fifteen-slot hierarchy, clears the marker tags and invalidates. setReadTheme and invalidateAll
 * raise dirty bits and request a rebind. executeBindings then takes and clears the bits under the
 * instance lock before applying the background.
 */
package com.quatetix.playlet.novel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.playlet.novel.R;
import com.quatetix.playlet.novel.NovelConstants;

import reader.view.ReaderSettings;

public class NovelReadMenuDialogBindingImpl extends NovelReadMenuDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Thirteen views are found by id at slots 2 to 14; slots 0 and 1, the root frame and the top
    // layout, are not in this map and are reached through layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_nav_top_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.iv_read_back, 4);
    sViewsWithIds.put(R.id.tv_novel_back_title, 5);
    sViewsWithIds.put(R.id.v_empty, 6);
    sViewsWithIds.put(R.id.rl_font_setting, 7);
    sViewsWithIds.put(R.id.btn_catalog, 8);
    sViewsWithIds.put(R.id.font_setting_bar, 9);
    sViewsWithIds.put(R.id.tv_min_size, 10);
    sViewsWithIds.put(R.id.tv_max_size, 11);
    sViewsWithIds.put(R.id.sb_font_size, 12);
    sViewsWithIds.put(R.id.btn_collect, 13);
    sViewsWithIds.put(R.id.iv_collect, 14);
  }

  public NovelReadMenuDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the total slot count, so the highest index used below, 14, fits.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private NovelReadMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageButton) bindings[8]
      , (FrameLayout) bindings[13]
      , (RelativeLayout) bindings[9]
      , (ImageView) bindings[14]
      , (ImageView) bindings[4]
      , (LinearLayout) bindings[1]
      , (AppBarLayout) bindings[2]
      , (RelativeLayout) bindings[7]
      , (FrameLayout) bindings[0]
      , (SeekBar) bindings[12]
      , (Toolbar) bindings[3]
      , (TextView) bindings[11]
      , (TextView) bindings[10]
      , (TextView) bindings[5]
      , (ConstraintLayout) bindings[6]
      );
    // Only the two tag-mapped views carry binding tags to clear.
    this.topLayout.setTag(null);
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Seeds the dirty state so the first pass applies the background even if setReadTheme is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit; executeBindings tests the mask 0x3, which covers both it and
        // the readTheme bit, so either one triggers the background update.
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
    // Any other id returns false and leaves the stored settings untouched.
    if (NovelConstants.READ_THEME == variableId) {
      setReadTheme((ReaderSettings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReadTheme(@Nullable ReaderSettings ReadTheme) {
    this.readTheme = ReadTheme;
    synchronized(this) {
      // Raised before requestRebind, so the scheduled executeBindings is sure to see the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(NovelConstants.READ_THEME);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 local fields, so there is never an observed field to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing happen together under the lock, so a setReadTheme that arrives
      // mid-pass raises a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReaderSettings readTheme = this.readTheme;
    Drawable readThemeBackground = null;

    // For example, after setReadTheme dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so both blocks run.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null settings the drawable stays null, and the top layout's background is cleared.
        if (readTheme != null) {
          // read readTheme.background
          readThemeBackground = readTheme.getBackground();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBindingAdapter.setBackground(this.topLayout, readThemeBackground);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): readTheme
      flag 1 (0x2L): null
    flag mapping end*/
}
