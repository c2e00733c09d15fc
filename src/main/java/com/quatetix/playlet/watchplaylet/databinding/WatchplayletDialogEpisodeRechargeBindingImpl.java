/*
 * Builds the recharge dialog binding. mapBindings walks the root into an eleven-slot array using
 * the id table, and the private constructor casts slots 1 to 10 to the typed views the parent
 * stores; slot 0 is the root LinearLayout. The layout binds no expressions, so invalidateAll only
 * marks a rebind as pending and executeBindings only clears that mark.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.watchplaylet.R;

public class WatchplayletDialogEpisodeRechargeBindingImpl extends WatchplayletDialogEpisodeRechargeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes follow the parent constructor's parameter order, from ll_episode_price at 1 through
    // rv_products at 10.
    sViewsWithIds.put(R.id.ll_episode_price, 1);
    sViewsWithIds.put(R.id.tv_episode_price, 2);
    sViewsWithIds.put(R.id.ll_user_balance, 3);
    sViewsWithIds.put(R.id.tv_user_balance, 4);
    sViewsWithIds.put(R.id.rl_unlock, 5);
    sViewsWithIds.put(R.id.iv_ad, 6);
    sViewsWithIds.put(R.id.tv_ad_unlock_tip, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(R.id.ll_pay_ways, 9);
    sViewsWithIds.put(R.id.rv_products, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public WatchplayletDialogEpisodeRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven is the ten ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WatchplayletDialogEpisodeRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[10]
        );
    // Unlike the other dialogs the root here is a LinearLayout, so this cast must follow the
    // layout's top element.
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
      // True from construction until the first executeBindings, since invalidateAll leaves 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing else to evaluate, so clearing the flags is the whole
      // rebind.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
