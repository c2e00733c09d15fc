/*
 * Concrete binding for the sub-h rank row, with one bound variable, the drama. setDrama and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and, when either bit is set, writes the drama's title and
 * introduction into tvTitle and tvContent. The other nine views are only located once in the
 * constructor and are left to callers.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.BR;
import com.rishabhharit.roundedimageview.RoundedImageView;

public class HomeItemSubHRankBindingImpl extends HomeItemSubHRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks the drama as changed and 0x2 marks invalidate-all; -1L sets every bit until
   * invalidateAll replaces it with 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;
  static {
      sIncludes = null;

      sViewsWithIds = new SparseIntArray();
      // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 are tvTitle and
      // tvContent, which carry binding expressions and are found through their binding tags rather
      // than through this table.
      sViewsWithIds.put(R.id.img_cover, 3);
      sViewsWithIds.put(R.id.rl_rank, 4);
      sViewsWithIds.put(R.id.tv_rank, 5);
      sViewsWithIds.put(R.id.ll_other, 6);
      sViewsWithIds.put(R.id.ll_hot, 7);
      sViewsWithIds.put(R.id.tv_hot, 8);
      sViewsWithIds.put(R.id.tv_tags, 9);
      sViewsWithIds.put(R.id.tv_tags_2, 10);
  }


  public HomeItemSubHRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Eleven slots, indices 0 through 10.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HomeItemSubHRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the root and the two bound text views.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes both texts even if setDrama is never called, in which
        // case both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.data is accepted, and it must be a DramaBean or null. Another type
        // throws ClassCastException, and another id returns false.
        if (BR.data == variableId) {
            setDrama((com.quatetix.playlet.home.model.bean.DramaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrama(@Nullable com.quatetix.playlet.home.model.bean.DramaBean Drama) {
        this.mDrama = Drama;
        synchronized(this) {
            // OR keeps an invalidate-all bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings instead of running it here, so several setDrama
        // calls before the next pass end in one update with the latest drama.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setDrama arriving after this point sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatetix.playlet.home.model.bean.DramaBean drama = mDrama;
        java.lang.String dramaIntroduce = null;
        java.lang.String dramaTitle = null;

        // Mask 0x3 matches either bit: after setDrama the flags hold 0x1 and after invalidateAll
        // 0x2, and both give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null drama both strings stay null and are still passed to setText below,
                // so a recycled row does not keep the previous drama's text.
                if (drama != null) {
                    dramaIntroduce = drama.getIntroduce();
                    dramaTitle = drama.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dramaTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dramaIntroduce);
        }
    }
}
