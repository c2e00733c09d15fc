/*
 * Binds the novel item layout by writing a DramaBean's title into tvName. setDrama, reached
 * directly or through setVariable with BR.data, stores the bean, sets dirty bit 0x1, notifies
 * observers and asks for a rebind. The library later runs executeBindings, which takes and clears
 * the dirty word under the instance lock and then updates the text. The cover image is exposed
 * only as a field, and nothing here sets it.
 */
package com.quatetix.playlet.home.databinding;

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
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeNovelItemLayoutBindingImpl extends HomeNovelItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public HomeNovelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeNovelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    if (BR.data == variableId) {
      setDrama((DramaBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDrama(@Nullable DramaBean drama) {
    this.mDrama = drama;
    // The lock guards mDirtyFlags against a concurrent executeBindings that is reading and
    // clearing it; the bean itself is assigned outside the lock.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners registered on this binding that the data variable changed,
    // before the rebind is scheduled.
    notifyPropertyChanged(BR.data);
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
      // Copying and clearing in one locked step means a setDrama that arrives after this point
      // sets the bit again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // tv_name shows @{drama.title}
    if (dirtyFlags != 0) {
      // For example, a bean whose getTitle returns "Ep 1" puts that text in tvName, while a null
      // bean passes null, which leaves the TextView empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mDrama != null ? mDrama.getTitle() : null);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
