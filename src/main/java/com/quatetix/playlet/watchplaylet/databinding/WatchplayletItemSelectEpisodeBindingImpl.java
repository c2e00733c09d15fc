/*
 * Concrete binding for a select-episode row. mapBindings places the RelativeLayout root, the index
 * text and the lock icon in a three-slot array. setEpisodeItem only stores the item: it sets no
 * dirty bit and asks for no rebind, and executeBindings writes to no view. The row's views
 * therefore show only what the code holding the binding puts in them.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.watchplaylet.BR;
import com.quatetix.playlet.watchplaylet.R;

public class WatchplayletItemSelectEpisodeBindingImpl extends WatchplayletItemSelectEpisodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 of the mapBindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.episode_index_text, 1);
    sViewsWithIds.put(R.id.lock_icon, 2);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public WatchplayletItemSelectEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WatchplayletItemSelectEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Matching BR.episodeItem lets the item be set by id; any other id returns false.
    if (BR.episodeItem == variableId) {
      setEpisodeItem((EpisodeItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEpisodeItem(@Nullable EpisodeItemBean episodeItem) {
    this.mEpisodeItem = episodeItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending state; no view depends on the item here.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set until invalidateAll puts 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
