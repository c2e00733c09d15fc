/*
 * Concrete binding for novel_discount_adapter_layout. The constructor maps the inflated tree into
 * a seven-slot array, hands the button, the recommend layout and the four text views to the base
 * in slot order, clears the root's layout tag and schedules a pass. With no variables or
 * observables, a binding pass only clears the dirty flags.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.novel.R;

public class NovelDiscountAdapterLayoutBindingImpl extends NovelDiscountAdapterLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 6 follow the order of the base constructor's view parameters; slot 0 is
    // the root LinearLayout.
    sViewsWithIds.put(R.id.btn_product_price, 1);
    sViewsWithIds.put(R.id.rl_recommend_product, 2);
    sViewsWithIds.put(R.id.tv_product_award_amount, 3);
    sViewsWithIds.put(R.id.tv_product_amount_unit, 4);
    sViewsWithIds.put(R.id.tv_product_amount, 5);
    sViewsWithIds.put(R.id.tv_recommend_tip, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public NovelDiscountAdapterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NovelDiscountAdapterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given above; for example, bindings[3] is
    // tv_product_award_amount. Moving an id means moving its cast.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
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
    // This layout has no variables, so every id is refused.
    return false;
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
   * Set to all ones after super(...) returns, then narrowed to 0x1 by the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
