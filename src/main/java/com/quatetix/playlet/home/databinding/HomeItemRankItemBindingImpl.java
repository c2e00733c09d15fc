/*
 * Binds a ranking row. It finds the nine named views plus the root in one pass, then fills the
 * name, intro and episode-status texts from the current DramaBean. setDrama stores the bean, sets
 * dirty bit 0 and asks for a rebind. executeBindings takes and clears the flags under the lock,
 * reads the bean once, and picks one of two string resources depending on whether onlineChapter is
 * below episodeCount. Heat, tags, order image, cover and the two layout groups are never written
 * by this class.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemRankItemBindingImpl extends HomeItemRankItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by id. Slots 1 to 3 are the tagged title, status and intro texts,
        // and slot 0 is the root, which is why mapBindings is asked for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rank, 4);
        sViewsWithIds.put(R.id.ll_other, 5);
        sViewsWithIds.put(R.id.ll_hot, 6);
        sViewsWithIds.put(R.id.tv_hot, 7);
        sViewsWithIds.put(R.id.tv_tags, 8);
        sViewsWithIds.put(R.id.img_order, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public HomeItemRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeItemRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: order image, cover, hot group, other group, then
        // the status (slot 2), intro (slot 3), title (slot 1), heat and tags views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate these three texts and the root.
        this.tvBookChapters.setTag(null);
        this.tvBookIntro.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three texts even before a drama is
        // set.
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
        // Only BR.data is accepted, and its value must be a DramaBean or the cast throws; any
        // other id returns false.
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
        // Stores the bean first, then sets bit 0 under the lock and notifies BR.data listeners;
        // the actual view writes wait for the scheduled executeBindings.
        this.mDrama = Drama;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a setDrama during this
            // pass triggers a fresh rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        com.quatetix.playlet.home.model.bean.DramaBean data = mDrama;
        java.lang.String dataTitle = null;
        java.lang.String dataIntroduce = null;
        int dataOnlineChapter = 0;
        int dataEpisodeCount = 0;
        boolean dataOnlineChapterDataEpisodeCount = false;
        java.lang.String statusText = null;

        // For example, onlineChapter 12 and episodeCount 40 gives 12 < 40, so the status uses
        // home_update_to with 12. With 40 and 40 the test is false and the status uses
        // home_all_episodes with 40.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null drama leaves both texts null and both counts 0. Since 0 < 0 is false, the
                // status then shows the all-episodes string formatted with 0.
                if (data != null) {
                    // read data.introduce
                    dataIntroduce = data.getIntroduce();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.episodeCount
                    dataEpisodeCount = data.getEpisodeCount();
                    // read data.onlineChapter
                    dataOnlineChapter = data.getOnlineChapter();
                }


                // read data.onlineChapter < data.episodeCount
                dataOnlineChapterDataEpisodeCount = (dataOnlineChapter) < (dataEpisodeCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOnlineChapterDataEpisodeCount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.onlineChapter < data.episodeCount ? home_update_to : home_all_episodes
                statusText = ((dataOnlineChapterDataEpisodeCount) ? (tvBookChapters.getResources().getString(com.draledor.common.R.string.home_update_to, java.lang.Integer.valueOf(dataOnlineChapter))) : (tvBookChapters.getResources().getString(com.draledor.common.R.string.home_all_episodes, java.lang.Integer.valueOf(dataEpisodeCount))));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The status string was resolved through tvBookChapters' own resources, so it follows that
            // view's configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookChapters, statusText);
            // Intro and title are written in the same pass as the status, so one setDrama
            // refreshes all three texts together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookIntro, dataIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
