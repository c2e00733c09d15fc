/*
 * Concrete binding for the view-all row. It maps the five id-bearing views into numbered slots on
 * construction and hands them to the parent. With no variables or expressions, binding passes only
 * clear the pending flag.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public class HomeItemViewAllLayoutBindingImpl extends HomeItemViewAllLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1L marks everything dirty until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  static {
      sIncludes = null;

      sViewsWithIds = new SparseIntArray();
      // Slot 0 is the root, so ids take 1 through 5; for example tv_book_intro lands at
      // bindings[3] and becomes introText.
      sViewsWithIds.put(R.id.img_cover, 1);
      sViewsWithIds.put(R.id.tv_book_name, 2);
      sViewsWithIds.put(R.id.tv_book_intro, 3);
      sViewsWithIds.put(R.id.tv_tag_1, 4);
      sViewsWithIds.put(R.id.tv_tag_2, 5);
  }


  public HomeItemViewAllLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: root plus five ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeItemViewAllLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag used to find the root, then setRootTag attaches this binding to the root
        // for later bind calls.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings reports true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every id as set without storing anything, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
