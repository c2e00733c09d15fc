/*
 * Binds the unlock-episode dialog: mapBindings finds its views once, and each rebind writes the
 * bound episode's chapter name into the id-less TextView at slot 1. setEpisodeDetail and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock, then updates the text when either bit is set.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quatetix.playlet.watchplaylet.model.bean.ChapterInfoBean;
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.watchplaylet.BR;
import com.quatetix.playlet.watchplaylet.R;

public class WatchplayletDialogUnlockEpisodeBindingImpl extends WatchplayletDialogUnlockEpisodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These are slot numbers in the array mapBindings fills. Slots 0 and 1 hold the root
    // LinearLayout and a TextView without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cost_coin_text, 2);
    sViewsWithIds.put(R.id.remain_coin_text, 3);
    sViewsWithIds.put(R.id.unlock_button, 4);
    sViewsWithIds.put(R.id.status_text, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public WatchplayletDialogUnlockEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size, one slot for each index from 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WatchplayletDialogUnlockEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full refresh. executeBindings tests the mask 0x3, so a full refresh updates
      // the text just as a new episode would.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.episodeDetail == variableId) {
      setEpisodeDetail((EpisodeDetailBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEpisodeDetail(@Nullable EpisodeDetailBean episodeDetail) {
    this.mEpisodeDetail = episodeDetail;
    synchronized (this) {
      // Bit 0x1 is set under the same lock executeBindings uses to read and clear it, so a change
      // made during a rebind is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.episodeDetail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EpisodeDetailBean episodeDetail = mEpisodeDetail;
    String chapterName = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null detail or chapter leaves chapterName null, which clears the text. A chapter named
      // E3 shows E3.
      ChapterInfoBean chapterInfo = episodeDetail == null ? null : episodeDetail.getChapterInfo();
      if (chapterInfo != null) {
        chapterName = chapterInfo.getChapterName();
      }
      TextViewBindingAdapter.setText(this.mboundView1, chapterName);
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
