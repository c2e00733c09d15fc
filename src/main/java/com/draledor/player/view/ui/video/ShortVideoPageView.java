/*
 * Runs a vertical pager of video pages with one shared playback controller that follows the
 * selected page. Every start request goes through startCurrent, which checks the lifecycle, binds
 * the controller to the current holder's VideoView and plays it. When the page is not ready yet,
 * startCurrent sets a pending flag, and the global layout listener retries after the next layout.
 * Page selection, item changes and resume all use this one path, and a completed video moves to
 * the next page when the default action is on.
 */
package com.draledor.player.view.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.playerkit.player.playback.PlaybackController;
import com.draledor.player.view.bean.VideoItem;

import java.util.List;

/**
 * A vertical pager of short videos. The current page plays through one {@link PlaybackController},
 * which moves to a page's VideoView when that page is selected.
 */
public class ShortVideoPageView extends FrameLayout {
    /**
     * Only playback events with this code move the pager to the next page.
     */
    private static final int COMPLETED = 2008;

    protected final ViewPager2 mViewPager;
    protected final RecyclerView mRecyclerView;
    protected final PlaybackController mController;
    protected final ShortVideoBaseAdapter mShortVideoAdapter;

    private boolean mUseDefaultCompletedAction = true;
    private Lifecycle mLifecycle;
    /** The current page asked to play before its view was laid out with its item. */
    private boolean mPendingStart;
    /**
     * Keeps whether a deferred start was forced, so a resume that had to wait still ignores the
     * lifecycle when it finally runs.
     */
    private boolean mPendingForce;

    /**
     * Runs after every layout pass of the view tree. When no start is pending, the pass costs only
     * this one check.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = () -> {
        if (mPendingStart) startCurrent(mPendingForce);
    };

    private final LifecycleEventObserver mLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // On destroy the player is stopped and unbound, and the observer removes itself so the
            // lifecycle no longer holds this view.
            if (event == Lifecycle.Event.ON_DESTROY) {
                mController.stopPlayback();
                mController.unbind();
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public ShortVideoPageView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mController = new PlaybackController();
        mShortVideoAdapter = createAdapter();
        mViewPager = new ViewPager2(context);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.setAdapter(mShortVideoAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ViewPager2's first child is its RecyclerView; keeping it lets currentHolder look up
        // holders by adapter position.
        mRecyclerView = (RecyclerView) mViewPager.getChildAt(0);
        // A changed item is rebound in the same holder, so its VideoView stays the bound one.
        mRecyclerView.setItemAnimator(null);
        // Pages whose data just changed are laid out before they can play.
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                startCurrent(false);
            }
        });
        mController.addPlaybackListener(event -> {
            if (event.code() == COMPLETED && isUseDefaultCompletedAction()) {
                // With 5 pages and the 5th finished, next is 5, which is not below the count of 5,
                // so the pager stays where it is.
                int next = getCurrentItem() + 1;
                if (next < mShortVideoAdapter.getItemCount()) setCurrentItem(next, true);
            }
        });
    }

    protected ShortVideoBaseAdapter createAdapter() {
        return new ShortVideoBaseAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer can be a different one after attach, so the listener is removed first and
        // then added, which keeps it registered exactly once.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    /** Whether a finished video moves the pager on to the next one. */
    public boolean isUseDefaultCompletedAction() {
        return mUseDefaultCompletedAction;
    }

    public void setUseDefaultCompletedAction(boolean useDefaultCompletedAction) {
        mUseDefaultCompletedAction = useDefaultCompletedAction;
    }

    /**
     * Pages start playing by themselves only while this lifecycle is resumed (always, when none is
     * set), and the player is released when it is destroyed.
     */
    public void setLifeCycle(Lifecycle lifecycle) {
        if (mLifecycle != null) mLifecycle.removeObserver(mLifecycleObserver);
        mLifecycle = lifecycle;
        if (lifecycle != null) lifecycle.addObserver(mLifecycleObserver);
    }

    public void setItems(List<? extends VideoItem> items) {
        mShortVideoAdapter.setItems(items);
        // The new list is laid out later, so the start waits for the layout listener.
        mPendingStart = true;
    }

    public void appendItems(List<? extends VideoItem> items) {
        mShortVideoAdapter.appendItems(items);
    }

    public void replaceItem(int position, VideoItem item) {
        mShortVideoAdapter.replaceItem(position, item);
        // Only a change to the current page needs a new start. After the next layout, its holder
        // carries the new item's media source.
        if (position == getCurrentItem()) mPendingStart = true;
    }

    /** The current page, or -1 when there are none. */
    public int getCurrentItem() {
        // An empty adapter gives -1 here whatever position ViewPager2 still reports.
        return mShortVideoAdapter.getItemCount() == 0 ? -1 : mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    @Nullable
    public View getCurrentItemView() {
        ShortVideoBaseAdapter.ViewHolder holder = currentHolder();
        return holder == null ? null : holder.itemView;
    }

    @Nullable
    public VideoItem getCurrentVideoItem() {
        return mShortVideoAdapter.getItem(getCurrentItem());
    }

    public void pause() {
        // Clearing the pending flags stops a later layout from restarting the video behind the
        // pause.
        mPendingStart = false;
        mPendingForce = false;
        mController.pausePlayback();
    }

    /** Plays the current page, whatever the lifecycle. */
    public void resume() {
        startCurrent(true);
    }

    @Nullable
    private ShortVideoBaseAdapter.ViewHolder currentHolder() {
        int position = getCurrentItem();
        if (position < 0) return null;
        // Returns null while the page's holder is not laid out; the cast holds because the adapter
        // only creates this holder type.
        return (ShortVideoBaseAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Binds the controller to the current page's VideoView and plays it. A page not yet laid out
     * with its item plays after the next layout; a page without a URL is handed to the adapter.
     */
    private void startCurrent(boolean force) {
        // An unforced start while the lifecycle is below RESUMED is dropped rather than deferred,
        // so a later layout will not start it either.
        if (!force && mLifecycle != null && !mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mPendingStart = false;
            return;
        }
        VideoItem item = getCurrentVideoItem();
        ShortVideoBaseAdapter.ViewHolder holder = currentHolder();
        // The page is ready only when its holder is attached and already holds this item's media
        // source. The identity check catches a holder that still shows the item it replaced.
        if (item == null || holder == null || !holder.itemView.isAttachedToWindow()
                || holder.videoView().getDataSource() != item.getMediaSource()) {
            // With no item there is nothing to wait for. Otherwise the start, and whether it was
            // forced, are kept for the layout listener.
            mPendingStart = item != null;
            mPendingForce = mPendingStart && force;
            return;
        }
        mPendingStart = false;
        mPendingForce = false;
        // Moving to another view stops the old playback before rebinding; staying on the same view
        // keeps the current binding.
        if (mController.videoView() != holder.videoView()) {
            mController.stopPlayback();
            mController.bind(holder.videoView());
        }
        // An empty URL cannot play, so playback stops and the adapter is told to refill the item.
        if (item.getUrl().isEmpty()) {
            mController.stopPlayback();
            mShortVideoAdapter.onPlaybackReset();
            return;
        }
        mController.startPlayback();
    }
}
