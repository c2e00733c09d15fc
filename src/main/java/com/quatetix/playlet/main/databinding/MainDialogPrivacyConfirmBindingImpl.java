/*
 * Fills the privacy dialog binding by mapping each id-bearing view of an inflated
 * main_dialog_privacy_confirm tree into an array slot, then passing the slots to the parent
 * constructor in its own parameter order. Afterwards only a dirty-flag word changes: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it. The layout has no variables, so
 * the binding pass does no other work.
 */
package com.quatetix.playlet.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class MainDialogPrivacyConfirmBindingImpl extends MainDialogPrivacyConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this order: layout 1, title 2, tv_privacy 3, btn_disagree 4, btn_agree 5; slot
    // 0 is kept for the root.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tv_privacy, 3);
    sViewsWithIds.put(R.id.btn_disagree, 4);
    sViewsWithIds.put(R.id.btn_agree, 5);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public MainDialogPrivacyConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MainDialogPrivacyConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes btnAgree first, so slot 5 is passed before slot 4; swapping these two lines
    // would swap the two buttons.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[3]
        );
    // Slot 0 is the root, and the cast assumes the layout's root element is a FrameLayout.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The tag is cleared first, and then the binding itself is stored on root as its tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag in use, so this marks the whole empty pass as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings, because the field starts
        // with all bits set and invalidateAll then sets it to 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variableId and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so this callback has no fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock matches invalidateAll, so a flag set on another thread is not lost between the read
    // and the clear.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
