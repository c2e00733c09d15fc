/*
 * Builds the select-episode binding and keeps two texts in step with the episodeDetail variable.
 * setEpisodeDetail stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags; when bit 0x1 or 0x2 is set, it copies the book name and intro
 * from the bean's BookInfoBean into tvVideoTitle and tvContent.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quatetix.playlet.watchplaylet.model.bean.BookInfoBean;
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.watchplaylet.BR;
import com.quatetix.playlet.watchplaylet.R;

public class WatchplayletDialogSelectEpisodeBindingImpl extends WatchplayletDialogSelectEpisodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The table starts at 3 because slots 1 and 2 hold tvVideoTitle and tvContent, which carry
    // binding expressions and are located through their tags rather than by id.
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.tv_update, 4);
    sViewsWithIds.put(R.id.tv_episode_index, 5);
    sViewsWithIds.put(R.id.tag_one, 6);
    sViewsWithIds.put(R.id.tag_two, 7);
    sViewsWithIds.put(R.id.introduction_tab, 8);
    sViewsWithIds.put(R.id.episode_tab, 9);
    sViewsWithIds.put(R.id.introduction_layout, 10);
    sViewsWithIds.put(R.id.episode_layout, 11);
    sViewsWithIds.put(R.id.tab_layout, 12);
    sViewsWithIds.put(R.id.view_pager, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public WatchplayletDialogSelectEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private WatchplayletDialogSelectEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (SlidingTabLayout) bindings[12]
        , (ViewPager) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvVideoTitle.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks everything dirty and is kept apart from bit 0x1, which setEpisodeDetail
      // uses, so either bit passes the 0x3 mask in executeBindings.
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
    // Only episodeDetail is accepted; any other id returns false and changes nothing. A non-null
    // value of another type throws ClassCastException.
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
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding that episodeDetail changed, then schedules
    // executeBindings.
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
      // Flags are read and zeroed under the lock, so a setter running during the rebind leaves a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EpisodeDetailBean episodeDetail = mEpisodeDetail;
    String bookName = null;
    String intro = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a bean without book info, or a null bean, leaves bookName and intro null, so both
      // texts are set to null instead of keeping old content.
      BookInfoBean bookInfo = episodeDetail == null ? null : episodeDetail.getBookInfo();
      if (bookInfo != null) {
        bookName = bookInfo.getBookName();
        intro = bookInfo.getIntro();
      }
      TextViewBindingAdapter.setText(this.tvVideoTitle, bookName);
      TextViewBindingAdapter.setText(this.tvContent, intro);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
