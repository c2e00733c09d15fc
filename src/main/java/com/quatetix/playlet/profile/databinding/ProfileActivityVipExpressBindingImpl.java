/*
 * Maps the inflated tree of profile_activity_vip_express into a thirteen-slot array and hands
 * slots 1 to 12 to the parent's single-letter fields. The root LinearLayout stays private in
 * mboundView0. The dirty flag moves from all ones, to 0x1 after the constructor's invalidateAll,
 * to 0 after the scheduled executeBindings. No step evaluates any expression, because the layout
 * declares no variables.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.profile.R;

public class ProfileActivityVipExpressBindingImpl extends ProfileActivityVipExpressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's slot equals its position in the parent constructor's view parameters. For example,
    // slot 8 is passed eighth, as k, a TextView. Reordering these entries without reordering the
    // super call shifts every later field.
    sViewsWithIds.put(R.id.v_bg, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.ll_vip_yet, 3);
    sViewsWithIds.put(R.id.ll_vip_product, 4);
    sViewsWithIds.put(R.id.rv_vip, 5);
    sViewsWithIds.put(R.id.ll_pay_way, 6);
    sViewsWithIds.put(R.id.btn_subscribe, 7);
    sViewsWithIds.put(R.id.tv_vip_contract, 8);
    sViewsWithIds.put(R.id.ll_loading_fail, 9);
    sViewsWithIds.put(R.id.btn_retry, 10);
    sViewsWithIds.put(R.id.ll_vip_success, 11);
    sViewsWithIds.put(R.id.tv_vip_date, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ProfileActivityVipExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the twelve mapped ids. A slot beyond this size would not fit in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ProfileActivityVipExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[6]
        , (Button) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        , (Button) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[12]
        );
    // The root must be a LinearLayout, or this cast throws.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Under the lock so that a concurrent executeBindings cannot interleave with the reset.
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
    // There are no variables, so any id yields false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the only work, which makes hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
