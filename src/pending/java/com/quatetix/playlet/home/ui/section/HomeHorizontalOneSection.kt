/*
 * Runs one home-feed section made of a header row and a single row holding a horizontal, snapping
 * list of books, where the item that comes to rest fully in view plays a preview video. One
 * PlaybackController, created at construction, is reused for every item. When scrolling stops, the
 * list picks a position and start() rebinds the controller to that item's VideoView. Events from
 * the controller then update the overlay views cached by the last start(). Progress events keep
 * currentPosition up to date so a click can pass it on, and the mute flag is shared between the
 * adapter's toggle and each new playback.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemHorizontalOneBinding
import com.quatetix.playlet.home.databinding.HomeItemHorizontalViewBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalOneNewAdapter
import com.therouter.TheRouter
import eventbus.VisibilityOptimiser
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.UUID

/**
 * Takes the section data, the tab name used for routing and analytics, and two header flags:
 * isHideHeader collapses the header to zero height, and compressHeader shrinks its top margin from
 * 20 dp to 6 dp.
 */
class HomeHorizontalOneSection(
    private val section: SectionBean,
    private val tabName: String,
    private val isHideHeader: Boolean,
    private val compressHeader: Boolean
) :
    Section(
        SectionParameters.a().v(R.layout.home_item_horizontal_view).t(R.layout.home_item_header)
            .m()
    ) {

    /**
     * Built once from section.items and attached again on each bind of the list row, so positions
     * in it are also indices into section.items.
     */
    private val adapter: HomeHorizontalOneNewAdapter = HomeHorizontalOneNewAdapter(section.items)

    /**
     * These and the overlay icon fields below hold the views of the item last passed to start().
     * They are null until the first start() and are the only views the event handler touches.
     */
    private var videoView: VideoView? = null
    private var playbackController: PlaybackController? = null
    /**
     * Last progress reported by the player; start() resets it to 0 whenever it loads an item.
     */
    private var currentPosition = 0L

    /**
     * Index chosen when scrolling last came to rest. It is 0 before any scroll, so resume() and
     * the 2008 branch use item 0 until then.
     */
    private var currentPlayPosition = 0
    private var isMuted: Boolean = false

    private var mPlayPauseIcon: ImageView? = null
    private var mCoverView: ImageView? = null
    private var mMuteIcon: ImageView? = null
    private var mMaskView: ImageView? = null

    init {
        initPlayer()

        // Pauses the preview first so it does not keep playing behind the player page that is
        // opened next.
        adapter.setOnItemClickListener { item, position ->
            playbackController?.pausePlayback()

            // lastWatchDuration is the last progress reported by the player for the playing item,
            // and 0 for any other item.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withInt("chapterId", item.chapterId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withBoolean("isFromRecommend", true)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", item.image)
                .withLong("lastWatchDuration", if (position == currentPlayPosition) currentPosition else 0L)
                .withBoolean("needSeek", true)
                .navigation()

            // Keys and values go in as two arrays in matching order, so an added field needs an
            // entry at the same index in both.
            AnalyticsTracker.getInstance().track(
                "home_book_click",
                arrayOf(
                    "book_name",
                    "plate_name",
                    "plate_order",
                    "book_plate_order",
                    "app_language",
                    "tab"
                ),
                arrayOf<Any?>(
                    item.title, section.cellName, section.plateOrder, item.bookPlateOrder,
                    AnalyticsTracker.getInstance().getAppLanguage(),
                    tabName
                )
            )
        }

        // Applies the toggle to the current player at once and stores it, so the 2004 branch
        // reapplies it on the next playback.
        adapter.setOnMuteChangeListener {
            isMuted = it
            playbackController?.player()?.setMuted(it)
        }
    }

    private fun initPlayer() {
        // One controller serves the whole section, and every event it raises goes through
        // onPlaybackEvent.
        playbackController = PlaybackController().apply {
            addPlaybackListener {
                onPlaybackEvent(it)
            }
        }
    }

    /**
     * Branches on the numeric event code and ignores codes not listed. Every view update acts on
     * the views cached by the last start(), so before the first start() those updates do nothing.
     */
    private fun onPlaybackEvent(event: Event) {
        when (event.code()) {
            2004 -> {
                videoView?.visibility = View.VISIBLE
                mCoverView?.visibility = View.VISIBLE
                mMaskView?.visibility = View.VISIBLE
                // The icon follows the stored flag, and the flag is set on the player again so
                // each new playback matches the toggle.
                mMuteIcon?.background = if (isMuted) {
                    ContextCompat.getDrawable(
                        BaseApplication.getContext(), R.mipmap.home_ic_mute
                    )
                } else {
                    ContextCompat.getDrawable(
                        BaseApplication.getContext(), R.mipmap.home_ic_not_mute
                    )
                }
                playbackController?.player()?.setMuted(isMuted)
                mMuteIcon?.visibility = View.VISIBLE
                mPlayPauseIcon?.visibility = View.INVISIBLE
                // Overrides the VISIBLE set at the top of this branch, so the cover ends hidden
                // while the video shows.
                mCoverView?.visibility = View.INVISIBLE
            }

            2005 -> {
                //重置当前资源的数据
                resetData(currentPlayPosition)
            }

            3012 -> {
                // This is the only place currentPosition advances; the click handler reads it for
                // the playing item.
                val info: InfoProgressUpdate = event.cast(InfoProgressUpdate::class.java)
                currentPosition = info.currentPosition
            }

            2008 -> {
                // Plays the current item again from the beginning, because start() resets
                // currentPosition to 0 and loads a new source.
                start(currentPlayPosition)
            }
        }
    }

    /**
     * Returns the item at position to its idle look: video and mute icon gone, mask gone, pause
     * icon shown. A position at or past the item count is ignored, and nothing changes if the
     * holder there is not a HorizontalViewHolder or has no binding.
     */
    private fun resetData(position: Int) {
        if (adapter.itemCount <= position) {
            return
        }
        val bean = section.items[position]
        val holder = adapter.getViewHolders()?.get(position)
        if (holder is HomeHorizontalOneNewAdapter.HorizontalViewHolder) {
            val binding: HomeItemHorizontalOneBinding? = holder.getBinding()
            binding?.let {
                it.videoView.visibility = View.GONE
                it.pauseIcon.visibility = View.VISIBLE
                it.muteIcon.visibility = View.GONE

                it.mask.visibility = View.GONE
                val coverIcon: Int? = bean.coverIcon
                // Only a coverIcon of exactly 0 hides the cover. For example, 0 gives GONE, while
                // null or 1 gives VISIBLE.
                if (coverIcon != null && coverIcon == 0) {
                    it.coverImage.visibility = View.GONE
                } else {
                    it.coverImage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Binds the controller to the item's VideoView and stops the old playback. It then builds a
     * MediaSource whose single track points to bean.playUrl and starts it. Out-of-range positions
     * return early, as do positions whose holder is of another type or has no binding.
     */
    private fun start(position: Int) {
        if (adapter.getItemCount() <= position) {
            return
        }
        val bean = section.items[position]
        val holder = adapter.getViewHolders()?.get(position)
        if (holder is HomeHorizontalOneNewAdapter.HorizontalViewHolder) {
            val binding: HomeItemHorizontalOneBinding? = holder.getBinding()
            binding?.let {
                it.videoView.visibility = View.VISIBLE
                playbackController?.bind(it.videoView)
                playbackController?.stopPlayback()
                currentPosition = 0L

                // A new random id is made on each call, so even restarting the same item uses a
                // fresh source.
                val source = MediaSource(UUID.randomUUID().toString(), 0)
                source.setCoverUrl(bean.image)
                source.setTracks(listOf(Track().apply {
                    trackType = 1
                    url = bean.playUrl
                }))
                it.videoView.bindDataSource(source)
                playbackController?.startPlayback()

                // The views are cached only after startPlayback(), and later events update these
                // views until the next start() replaces them.
                videoView = it.videoView
                mPlayPauseIcon = it.pauseIcon
                mCoverView = it.coverImage
                mMaskView = it.mask
                mMuteIcon = it.muteIcon
            }
        }

    }

    /**
     * Leaves currentPlayPosition alone, so resume() goes back to the same item.
     */
    fun pause() {
        playbackController?.pausePlayback()

    }

    /**
     * Restarts rather than continues, because start() stops playback, resets currentPosition and
     * loads a new source.
     */
    fun resume() {
        start(currentPlayPosition)
    }

    /**
     * Adds the decoration once, when the holder is created, giving each list item a 10 dp right
     * gap and no left or top gap.
     */
    class HomePlayHistoryViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHorizontalViewBinding>(itemView) {
        init {
            val binding = dataBinding

            binding?.run {
                recyclerview.addItemDecoration(object :
                    UniversalItemDecoration() {
                    override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                        val decoration = UniversalItemDecoration.Decoration()

                        decoration.setLeft(0)
                        decoration.setRight(itemView.context.dpToPx(10))
                        decoration.setTop(0)
                        return decoration
                    }
                })
            }

        }
    }

    class HistoryPlayHeaderViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

    override fun a(): Int {
        return 1
    }

    override fun m(view: View): RecyclerView.ViewHolder {
        return HistoryPlayHeaderViewHolder(view)
    }

    override fun p(view: View): RecyclerView.ViewHolder {
        return HomePlayHistoryViewHolder(view)
    }

    /**
     * Acts only on the header holder. It either collapses the header (height 0, GONE) or shows it
     * at wrap-content height with a 6 dp or 20 dp top margin and the section name as its title.
     */
    override fun K(holder: RecyclerView.ViewHolder?) {
        if (holder is HistoryPlayHeaderViewHolder) {
            val binding = holder.dataBinding

            binding?.let {
                if (isHideHeader) {
                    binding.itemHeaderContainer.layoutParams.height = 0
                    binding.itemHeaderContainer.visibility = View.GONE
                } else {
                    binding.itemHeaderContainer.visibility = View.VISIBLE
                    binding.itemHeaderContainer.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    val layoutParams = binding.itemHeaderContainer.layoutParams as RecyclerView.LayoutParams
                    layoutParams.topMargin =
                        if (compressHeader) {
                            holder.itemView.context.dpToPx(6)
                        } else {
                            holder.itemView.context.dpToPx(20)
                        }
                    // Assigning layoutParams back makes the view apply the changed height and
                    // margin.
                    binding.itemHeaderContainer.layoutParams = layoutParams
                    binding.tvChartTitle.text = section.cellName
                }
            }
        }
    }

    /**
     * Acts only on the list holder. It attaches the shared adapter with a horizontal
     * LinearLayoutManager and a LinearSnapHelper, then adds the scroll listener that drives
     * playback.
     */
    override fun M(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is HomePlayHistoryViewHolder) {
            val binding = holder.dataBinding
            binding?.let {
                it.recyclerview.adapter = adapter
                val manager =
                    LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                binding.recyclerview.layoutManager = manager
                // Cleared before the snap helper is attached, because attachToRecyclerView throws
                // if an OnFlingListener is already set.
                binding.recyclerview.onFlingListener = null
                LinearSnapHelper().attachToRecyclerView(binding.recyclerview)

                binding.recyclerview.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // Posts true on the home_ViewPager_Slider channel once the list is
                                // at rest, and false while it is dragged or settling.
                                VisibilityOptimiser.get("home_ViewPager_Slider")
                                    .post(true)
                                val pos =
                                    manager.findFirstCompletelyVisibleItemPosition()
                                if (pos != -1) {
                                    currentPlayPosition = pos
                                    start(pos)
                                }

                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Pauses as soon as a drag begins; settling below does the same,
                                // so only a list at rest plays.
                                playbackController?.pausePlayback()
                                VisibilityOptimiser.get("home_ViewPager_Slider")
                                    .post(false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                playbackController?.pausePlayback()
                                VisibilityOptimiser.get("home_ViewPager_Slider")
                                    .post(false)
                            }
                        }
                    }
                })
            }
        }
    }

}
