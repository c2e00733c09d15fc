/*
 * Binds the play-history item. It finds the item's views once and then keeps the book-name text in
 * step with the current watch record. setWatchRecord stores the record, sets a dirty bit and asks
 * for a rebind. Later, executeBindings reads and clears the bits under the object lock and writes
 * the book name. The cover image and the watch-to text are only exposed as fields and are never
 * written here. The dirty-flag word is the state shared by the setter, invalidateAll and
 * executeBindings, and every read or write of it holds the lock.
 */
package com.quatetix.playlet.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.BR;
import com.quatetix.playlet.home.R;

public class HomeItemPlayHistoryItemBindingImpl extends HomeItemPlayHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 and 3. Slot 0 is the root and slot 1 is the book-name
        // view located through its binding tag, which accounts for the 4 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_watch_to, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HomeItemPlayHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemPlayHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views hands the tag back to normal
        // use.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the book name even if no record has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x2 catch-all bit, and 0x2 falls inside the 0x3 mask
                // that executeBindings tests.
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
        // Only the id BR.data is accepted, and its value must be a WatchRecordBean or the cast
        // throws; any other id changes nothing and returns false.
        if (BR.data == variableId) {
            setWatchRecord((com.quatetix.playlet.common.model.WatchRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWatchRecord(@Nullable com.quatetix.playlet.common.model.WatchRecordBean WatchRecord) {
        // Stores the record first, then sets bit 0 under the lock and notifies BR.data listeners.
        // requestRebind schedules executeBindings instead of writing at once, so several sets
        // within one frame share a single pass.
        this.mWatchRecord = WatchRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a setter that runs during this
        // pass sets a fresh bit and a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatetix.playlet.common.model.WatchRecordBean data = mWatchRecord;
        java.lang.String dataBookName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the record is null the book name stays null and the text view is emptied.
                if (data != null) {
                    // read data.bookName
                    dataBookName = data.getBookName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, dataBookName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
