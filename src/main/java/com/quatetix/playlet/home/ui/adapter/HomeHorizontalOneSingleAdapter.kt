/*
 * Shows one home-page section as a single row: a header with a "view all" link and a horizontal,
 * snapping list of the section's first eight titles, with a preview video played in the item that
 * is fully visible once scrolling stops. One PlaybackController is created at construction and
 * rebound by playItem to whichever item's VideoView is chosen. Its events flow into
 * onPlaybackEvent, which swaps the item's cover and overlays and records progress.
 * visiblePosition, currentPosition, muted and the views cached by playItem are the state these
 * paths share. Section data older than thirty minutes is not played; instead the index is passed
 * to expiredListener.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalViewBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter
import org.json.JSONObject
import java.util.UUID

class HomeHorizontalOneSingleAdapter(private var section: SectionBean, private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemHorizontalViewBinding>>() {
    /**
     * Set in onCreateViewHolder; updateSection reaches the inner RecyclerView through it, so it
     * stays null until a holder has been created.
     */
    var playHistoryHolder: HomePlayHistoryViewHolder? = null
    private var playbackController: PlaybackController? = null
    private var muted = false
    /**
     * Built once from the initial section, capped with subList(0, 8). If the section has no items
     * this stays null, and binding, playItem and resetItemView then do nothing; updateSection
     * later passes the full, uncapped list.
     */
    private val horizontalAdapter: HomeHorizontalOneNewAdapter? = section.items?.let {
        HomeHorizontalOneNewAdapter(
            if (it.size > 8) it.subList(0, 8) else it
        )
    }
    /**
     * Index of the item last chosen for playback; click handling, resume, replay and reset all act
     * on this index.
     */
    private var visiblePosition = 0
    /**
     * These four views are cached from the item last bound in playItem, so onPlaybackEvent can
     * change that item without looking up its holder again.
     */
    private var videoView: VideoView? = null
    private var cornerIcon: ImageView? = null
    private var badgeView: ImageView? = null
    private var muteButton: ImageView? = null
    private var tagView: ImageView? = null
    /**
     * Last progress value from the InfoProgressUpdate event; it is set back to 0 each time
     * playItem starts a new source.
     */
    private var currentPosition = 0L
    private var expiredListener: ((Int) -> Unit)? = null
    /**
     * Kept so a rebind can remove the old listener first; otherwise each bind would add another
     * listener and playItem would run several times per scroll stop.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        AppLogger.d("HorizontalOneSingleAdapter", "Section load time is${section.loadTime}")
        // Creates the controller before any bind, click or scroll can reach playItem.
        initPlayback()

        horizontalAdapter?.setItemClickListener { item, position ->
            playbackController?.pausePlayback()
            TheRouter
                .build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withInt("chapterId", item.chapterId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withBoolean("isFromRecommend", true)
                .withString("bookName", item.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", item.image)
                .withLong("lastWatchDuration", if (position == visiblePosition) currentPosition else 0L)
                .withBoolean("needSeek", true)
                .navigation()
            EventTracker.instance.trackEventWithPairs(
                "home_book_click",
                arrayOf("book_name", "plate_name", "plate_order", "book_plate_order", "app_language", "tab", "is_library"),
                arrayOf<Any>(item.title, section.cellName, section.plateOrder, item.bookPlateOrder,
                EventTracker.instance.getLanguageName(), tabName, "no")
            )
        }

        // Stores the flag so the later playback-start branch of onPlaybackEvent applies it again
        // to each new source.
        horizontalAdapter?.setMuteChangedListener { isMuted ->
            muted = isMuted
            playbackController?.player()?.setMuted(isMuted)
        }
    }

    private fun initPlayback() {
        playbackController = PlaybackController().apply {
            addPlaybackListener { onPlaybackEvent(it) }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHorizontalViewBinding> {
        // Exposure tracking is registered once per created holder on the header text, with
        // language, section name and tab.
        val holder = HomePlayHistoryViewHolder(R.layout.home_item_horizontal_view, parent)
        playHistoryHolder = holder
        holder.binding?.let { binding ->
            val trackInfo = JSONObject().apply {
                put("app_language", EventTracker.instance.getLanguageName())
                put("plate_name", section.cellName)
                put("tab", tabName)
            }
            EventTracker.instance.observeExposure("home_plate_show", binding.header.tvHeader, trackInfo)
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalViewBinding>,
        item: SectionBean?
    ) {
        // Only this holder type carries the header and inner list; any other holder is left
        // unbound.
        if (holder is HomePlayHistoryViewHolder) {
            holder.binding.apply {
                header.tvHeader.text = section.cellName

                header.viewAll.setOnClickListener {
                    Tracker.onClick(it)
                    EventTracker.instance.trackEventWithPairs(
                        "viewall_click",
                        arrayOf("app_language", "plate_name", "tab"),
                        arrayOf<Any>(EventTracker.instance.getLanguageName(),
                        section.cellName,
                        tabName)
                    )
                    TheRouter.build("/home/activity_view_more")
                        .withString("title", section.cellName)
                        .withString("tab", tabName)
                        .withString("posId", section.jumpRecommendPosId.toString())
                        .withParcelable("pos_detail_data", section)
                        .navigation()
                }
                // The layout manager is replaced on each bind, and the scroll listener below
                // captures this instance.
                recyclerView.adapter = horizontalAdapter

                val manager =
                    LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = manager

                // 设置OnFlingListener为null，解除滑动事件控制
                recyclerView.onFlingListener = null
                // The fling listener is cleared first because attachToRecyclerView throws
                // IllegalStateException if one is already set, which would happen when the same
                // holder is bound again.
                LinearSnapHelper().attachToRecyclerView(recyclerView)
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // When scrolling ends, the first completely visible item is played.
                            // The result is -1 when no item is fully on screen, and then nothing
                            // starts.
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                LiveEventBus.get<Boolean>("home_ViewPager_Slider").post(true)
                                val firstVisible =
                                    manager?.findFirstCompletelyVisibleItemPosition() ?: -1
                                if (firstVisible != -1) {
                                    visiblePosition = firstVisible
                                    playItem(firstVisible)
                                }
                            }

                            // While the list is settling or being dragged, playback is paused and
                            // false is posted on the shared bus; true is posted again once it is
                            // idle.
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                playbackController?.pausePlayback()
                                LiveEventBus.get<Boolean>("home_ViewPager_Slider").post(false)
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                playbackController?.pausePlayback()
                                LiveEventBus.get<Boolean>("home_ViewPager_Slider").post(false)
                            }
                        }
                    }
                }
                // Removing the previous listener before adding the new one leaves exactly one
                // listener attached.
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                scrollListener = listener
                recyclerView.addOnScrollListener(listener)
                // For Arabic, the view-all icon is mirrored so that its direction matches
                // right-to-left layout.
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.mirrorImage(header.viewAll)
                }
            }
        }
    }

    /**
     * Binds the shared controller to the item's VideoView and starts a new one-track source from
     * the item's playUrl. Nothing happens if the inner adapter is missing, the index is out of
     * range, or the item has no cached holder.
     */
    private fun playItem(position: Int) {
        horizontalAdapter?.let { adapter ->
            // Section data older than 30 minutes is treated as expired
            if ((System.currentTimeMillis() - section.loadTime) > 1800000L) {
                AppLogger.d("HorizontalOneSingleAdapter", "已过期")
                expiredListener?.invoke(visiblePosition)
                return
            }
            if (adapter.itemCount <= position) return
            val dramaBean = section.items?.get(position)
            (adapter.holders?.get(position) as? HomeHorizontalOneNewAdapter.HorizontalViewHolder)?.binding?.apply {
                videoView.visibility = View.VISIBLE
                // Binding, then stopping, ends whatever the controller was playing before the new
                // source is attached.
                playbackController?.bind(videoView)
                playbackController?.stopPlayback()
                currentPosition = 0L
                // A random id makes every call a distinct MediaSource, even for the same item.
                val videoId = UUID.randomUUID().toString()
                val dataSource = MediaSource(videoId, 0).apply {
                    setCoverUrl(dramaBean?.image)
                    setTracks(
                        mutableListOf(
                            Track().apply {
                                setTrackType(1)
                                setUrl(dramaBean?.playUrl)
                            }
                        )
                    )
                }
                videoView.bindDataSource(dataSource)
                playbackController?.startPlayback()
                // Caches this item's views for onPlaybackEvent; cornerIcon is the cover image,
                // badgeView the tag icon and tagView the bottom shadow.
                this@HomeHorizontalOneSingleAdapter.videoView = videoView
                cornerIcon = coverImage
                badgeView = tagIcon
                tagView = bottomShadow
                this@HomeHorizontalOneSingleAdapter.muteButton = muteButton
            }
        }
    }

    /**
     * The event codes are matched as raw integers; only 3012 is cast, to InfoProgressUpdate, to
     * read progress.
     */
    private fun onPlaybackEvent(event: Event) {
        when (event.code()) {
            // Reveals the video and shadow, sets the mute icon from muted and applies it to the
            // player, then hides the cover and tag icon and shows the mute button.
            2004 -> {
                videoView?.visibility = View.VISIBLE
                badgeView?.visibility = View.VISIBLE
                tagView?.visibility = View.VISIBLE
                muteButton?.setBackground(
                    if (muted) ContextCompat.getDrawable(
                        BaseApplication.instance, R.mipmap.home_ic_mute
                    ) else ContextCompat.getDrawable(
                        BaseApplication.instance, R.mipmap.home_ic_not_mute
                    )
                )
                playbackController?.player()?.setMuted(muted)
                cornerIcon?.visibility = View.INVISIBLE
                badgeView?.visibility = View.INVISIBLE
                muteButton?.visibility = View.VISIBLE
            }

            // Runs playItem again for the same index when the event comes from a Player, which
            // builds a fresh source and resets currentPosition.
            2008 -> {
                event.owner(Player::class.java)?.let {
                    playItem(visiblePosition)
                }
            }

            3012 -> {
                currentPosition = event.cast(InfoProgressUpdate::class.java).currentPosition
            }

            // Puts the current item back to its cover state.
            2005 -> {
                resetItemView(visiblePosition)
            }
        }
    }

    /**
     * Restores an item to its cover-only look: video, mute button and shadow are hidden.
     */
    private fun resetItemView(position: Int) {
        horizontalAdapter?.let { adapter ->
            if (adapter.itemCount <= position) return
            val dramaBean = section.items?.get(position)
            (adapter.holders?.get(position) as? HomeHorizontalOneNewAdapter.HorizontalViewHolder)?.binding?.apply {
                videoView.visibility = View.GONE
                coverImage.setVisibility(View.VISIBLE)
                muteButton.setVisibility(View.GONE)
                bottomShadow.setVisibility(View.GONE)
                // The tag icon is hidden only when the item exists and its coverIcon is 0; a null
                // item leaves the icon visible.
                var noBadge = dramaBean != null && dramaBean.coverIcon == 0
                if (!noBadge) {
                    tagIcon.visibility = View.VISIBLE
                } else {
                    tagIcon.visibility = View.GONE
                }
            }
        }
    }

    fun pausePlayback() {
        playbackController?.pausePlayback()
    }

    /**
     * This does not continue from the paused point: playItem stops the controller and starts a new
     * source from the beginning.
     */
    fun resumePlayback() {
        playItem(visiblePosition)
    }

    /**
     * Swaps the section, so later expiry checks use the new loadTime. After one second it scrolls
     * the inner list back to the start and plays item 0, giving the inner list time to bind the
     * new items that playItem looks up.
     */
    fun updateSection(newSection: SectionBean) {
        this.section = newSection
        horizontalAdapter?.setItems(newSection.items)
        playHistoryHolder?.binding?.recyclerView?.postDelayed({
            playHistoryHolder?.binding?.recyclerView?.smoothScrollToPosition(0)
            playItem(0)
        }, 1000)
    }

    /**
     * Passing null turns expiry reporting off; expired sections still skip playback.
     */
    fun setExpiredListener(listener: ((Int) -> Unit)?) {
        expiredListener = listener
    }

    /**
     * The decoration is added once when the holder is created rather than on each bind, so the 10
     * dp right gap between items does not stack on rebinding.
     */
    class HomePlayHistoryViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemHorizontalViewBinding>(resId, parent) {
        init {
            binding.recyclerView.addItemDecoration(object : UniversalItemDecoration() {
                override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                    return UniversalItemDecoration.Decoration().apply {
                        setTop(0)
                        setRight(itemView.context.dpToPx(10))
                        setBottom(0)
                    }
                }
            })
        }
    }

}
