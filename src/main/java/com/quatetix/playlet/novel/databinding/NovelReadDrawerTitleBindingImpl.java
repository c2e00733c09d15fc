/*
 * Binds a novel info bean and reader settings to the drawer title views. The cover image and a
 * formatted chapter-count string come from the bean, and two text colours come from the settings.
 * Each setter stores its variable, raises that variable's dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits and refreshes only the views whose inputs
 * changed. Every read and write of mDirtyFlags happens under the instance lock, so setters on
 * other threads cannot lose bits.
 */
package com.quatetix.playlet.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draledor.base.ext.android.BindingAdapters;
import com.draledor.common.R;
import com.quatetix.playlet.novel.NovelConstants;
import com.quatetix.playlet.novel.model.bean.NovelInfoBean;

import reader.view.ReaderSettings;

public class NovelReadDrawerTitleBindingImpl extends NovelReadDrawerTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all four slots are filled from binding tags in the layout.
    sViewsWithIds = null;
  }

  public NovelReadDrawerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of binding slots: slot 0 is the root LinearLayout, and slots 1 to 3 are the
    // cover and the two texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NovelReadDrawerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.coverView.setTag(null);
    this.containerLayout.setTag(null);
    this.titleText.setTag(null);
    this.chaptersText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds both variables even if neither setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 belongs to neither variable, but it lies inside both masks, 0x5 and 0x6, used by
        // executeBindings, so it forces every view update.
        mDirtyFlags = 0x4L;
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
    // Any id other than these two returns false, telling the caller the variable was not taken
    // here.
    if (NovelConstants.NOVEL_INFO == variableId) {
      setNovelInfo((NovelInfoBean) variable);
    }
    else if (NovelConstants.READ_THEME == variableId) {
      setReadTheme((ReaderSettings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNovelInfo(@Nullable NovelInfoBean NovelInfo) {
    this.novelInfo = NovelInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The dirty bit is raised before requestRebind, so the scheduled pass is sure to see it.
    notifyPropertyChanged(NovelConstants.NOVEL_INFO);
    super.requestRebind();
  }
  @Override
  public void setReadTheme(@Nullable ReaderSettings ReadTheme) {
    this.readTheme = ReadTheme;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(NovelConstants.READ_THEME);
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
      // Copying and resetting happen in one locked step, so a setter that runs during the pass
      // raises a fresh bit for another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NovelInfoBean novelInfo = this.novelInfo;
    ReaderSettings readTheme = this.readTheme;
    java.lang.String novelInfoCoverImage = null;
    java.lang.String novelInfoChaptersJavaLangObjectNovelReadTotalChaptersJavaLangObject = null;
    int readThemeStatusBarColor = 0;
    int readThemeBackgroundColor = 0;
    java.lang.Object novelInfoChapters = null;

    // For example, after only setNovelInfo, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero this
    // block runs, while 0x1 & 0x6 is zero, so the colours are left alone.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null bean the cover URL stays null, and null is passed as the chapter-count
        // format argument.
        if (novelInfo != null) {
          // read novelInfo.chapters
          novelInfoChapters = novelInfo.getChapters();
          // read novelInfo.coverImage
          novelInfoCoverImage = novelInfo.getCoverImage();
        }


        // read @string/novel_read_total_chapters
        novelInfoChaptersJavaLangObjectNovelReadTotalChaptersJavaLangObject = chaptersText.getResources().getString(R.string.novel_read_total_chapters, novelInfoChapters);
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // Null settings leave both colours at 0, which Android treats as fully transparent.
        if (readTheme != null) {
          // read readTheme.statusBarColor
          readThemeStatusBarColor = readTheme.getStatusBarColor();
          // read readTheme.backgroundColor
          readThemeBackgroundColor = readTheme.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // 2 is a fixed argument to loadImageWithRadius; the URL may be null here.
        BindingAdapters.loadImageWithRadius(this.coverView, novelInfoCoverImage, 2);
        TextViewBindingAdapter.setText(this.chaptersText, novelInfoChaptersJavaLangObjectNovelReadTotalChaptersJavaLangObject);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The title takes the settings' status bar colour and the chapter line takes its
        // background colour; this pass never sets titleText's text.
        this.titleText.setTextColor(readThemeStatusBarColor);
        this.chaptersText.setTextColor(readThemeBackgroundColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): novelInfo
      flag 1 (0x2L): readTheme
      flag 2 (0x4L): null
    flag mapping end*/
}
