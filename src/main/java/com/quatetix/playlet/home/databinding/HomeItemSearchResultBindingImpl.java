/*
 * Concrete binding for the search result row. The constructor walks the inflated tree once, places
 * each view that has a listed id into a numbered slot, and passes the slots to the parent
 * constructor in its parameter order. The layout has no variables or expressions, so the dirty
 * flag only records that a pass is pending, and executeBindings just clears it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quatetix.playlet.home.R;

public class HomeItemSearchResultBindingImpl extends HomeItemSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts as -1L, so every bit reads as dirty, until the constructor's invalidateAll narrows it
   * to 0x1.
   */
  private long mDirtyFlags = -1L;
  static {
      sIncludes = null;

      sViewsWithIds = new SparseIntArray();
      // mapBindings stores each view carrying one of these ids at the slot given here, with slot 0
      // kept for the root; for example bindings[1] becomes imgCover and bindings[7] becomes
      // watchInfoText.
      sViewsWithIds.put(R.id.img_cover, 1);
      sViewsWithIds.put(R.id.rl_rank, 2);
      sViewsWithIds.put(R.id.tv_rank, 3);
      sViewsWithIds.put(R.id.ll_episode, 4);
      sViewsWithIds.put(R.id.tv_episode_name, 5);
      sViewsWithIds.put(R.id.img_type, 6);
      sViewsWithIds.put(R.id.tv_watch_info, 7);
  }


  public HomeItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots: the root at 0 plus the seven ids mapped above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HomeItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (FlexboxLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag records this binding
        // on the root view so a later bind on that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though nothing is bound; hasPendingBindings stays true until
        // executeBindings resets the flag.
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
        // Every id is reported as set and nothing is stored, because the layout declares no
        // variable.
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
