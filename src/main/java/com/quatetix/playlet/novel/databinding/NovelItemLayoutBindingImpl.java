/*
 * Concrete binding for novel_item_layout. Construction maps the root LinearLayout and the cover
 * image in one pass, sets the parent's ivCover field and requests a first rebind. Callers can pass
 * a NovelBean either through setVariable with the BEAN id or through setBean directly. Either way,
 * the bean is only recorded in mBean: executeBindings reads nothing from it and only clears the
 * dirty flag.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.model.bean.NovelBean;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.novel.NovelConstants;
import com.quatetix.playlet.novel.R;

public class NovelItemLayoutBindingImpl extends NovelItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // iv_cover takes slot 1 and the root takes slot 0, which gives the size of 2 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.iv_cover, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public NovelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private NovelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields are registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after the root's tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A value of 1 marks a full rebind as pending, and requestRebind schedules executeBindings.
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
    // Only the BEAN id is accepted. A null variable is stored as null, while an object that is not
    // a NovelBean throws a ClassCastException at the cast. Any other id returns false and leaves
    // mBean untouched.
    if (NovelConstants.BEAN == variableId) {
      setBean((NovelBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(@Nullable NovelBean bean) {
    // Only the reference is stored. The dirty flag is not changed here, so the call by itself
    // schedules no rebind.
    this.mBean = bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones initializer is replaced with 1 by invalidateAll before the constructor returns.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
