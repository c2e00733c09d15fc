/*
 * Shows a bottom, full-width dialog with a gallery banner of recommended books, passed in through
 * newInstance. Selecting a page updates the title and the blurred background, then schedules
 * inline video for that page after a delay. One PlaybackController is shared by every page and
 * rebound to the selected page's VideoView; recommendEpisodes supplies each page's media by
 * position. Tapping a page or the unlock button opens the main page route for the current book. On
 * dismiss, playback stops and the close listener receives playRequested, which is true only after
 * the unlock button.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.bytedance.applog.tracker.Tracker
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.getScreenWidth
import com.draledor.base.ext.android.content.pxToDp
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BlurTransformation
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogRecommendBinding
import com.quatetix.playlet.watchplaylet.model.bean.BookData
import com.quatetix.playlet.watchplaylet.ui.adapter.RecommendBannerAdapter
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel
import com.therouter.TheRouter
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 *  推荐作品弹窗
 */
@AndroidEntryPoint
class RecommendVideoDialog : Hilt_RecommendVideoDialog<WatchplayletDialogRecommendBinding, WatchPlayletViewModel>() {
    /**
     * Gets playRequested from onDismiss. It receives false after a close, a back press or a tap on
     * a banner page.
     */
    private var closeListener: ((Boolean) -> Unit)? = null
    /**
     * The value that dpToPx or pxToDp produces in initViews. It is passed as both size arguments
     * of the gallery effect.
     */
    private var bannerWidth: Int = 0

    /**
     * The same list is handed to the adapter, so a page index also indexes this list when building
     * the MediaSource.
     */
    private val recommendEpisodes = arrayListOf<BookData>()

    private var bannerAdapter: RecommendBannerAdapter? = null


    /**
     * Updated in onPageSelected. It picks the book for tracking, navigation and replay when a
     * video finishes.
     */
    private var currentPosition = 0 // 当前位置


    /**
     * Only called with a non-empty list, so books[0] exists.
     */
    private fun initBanner(books: List<BookData>) {
        bannerAdapter = RecommendBannerAdapter(context, books)
        if (books.size >= 3) {
            // The limit is capped at 3. With fewer books it equals the count, for example 2 for
            // two books, and it is never 0 here.
            binding.banner.viewPager2.offscreenPageLimit = 3
        } else {
            binding.banner.viewPager2.offscreenPageLimit = books.size
        }

        val tempBook = books[0]
        binding.tvTitle.text = tempBook?.title
        binding.imgBack.load(tempBook?.image) {
            transformations(BlurTransformation(25, 0.15f))
        }
        binding.banner
            .setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .isAutoLoop(false)
            .setBannerGalleryEffect(bannerWidth, bannerWidth, 9, 0.83f)
            .setOnBannerListener { data, position ->
                EventTracker.instance
                    .trackEventWithPairs(
                        "play_popup_click",
                        arrayOf("book_name"),
                        arrayOf(books[position]?.title ?: "")
                    )
                openMainPage()
                dismissAllowingStateLoss()
            }.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    AppLogger.d("NewRequirement", "当前Index$position")
                    currentPosition = position
                    // A playing video is paused, released, reset and unbound before the next
                    // page's video is bound.
                    if (playbackController?.player()?.isPlaying == true) {
                        playbackController?.pausePlayback()
                        playbackController?.player()?.release()
                        playbackController?.player()?.reset()
                        playbackController?.unbind()
                    }
                    // Asks the adapter to rebind its pages after the old video is torn down.
                    bannerAdapter?.notifyDataSetChanged()
                    binding.tvTitle.text = books[position]?.title

                    binding.imgBack.load(books[position]?.image) {
                        transformations(BlurTransformation(25, 0.15f))
                    }
                    // 选中的页面播放视频
                    schedulePlay(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

        // Starts playback for the first page, to match currentPosition, which starts at 0.
        schedulePlay(0)
    }


    // 监听器的值
    private var playRequested = false

    // 播放相关
    private var playbackController: PlaybackController? = null
    /**
     * Set in startPlayerInItem so the playback listener can show the bound VideoView once playback
     * starts.
     */
    private var videoView: VideoView? = null
    /**
     * Hidden when playback starts, revealing the video beneath.
     */
    private var coverView: ImageView? = null

    override fun getLayoutId() =
        R.layout.watchplaylet_dialog_recommend

    override fun initListeners() {
        super.initListeners()

        // 关闭
        binding.btnClose.setOnClickListener {
            Tracker.onClick(it)
            EventTracker.instance.trackEventWithPairs("play_popup_close")
            if (playbackController?.player()?.isPlaying==true) {
                playbackController?.pausePlayback()
            }
            // Makes onDismiss report false to the close listener.
            playRequested = false
            dismissAllowingStateLoss()
        }

        // 解锁
        binding.btnUnlock.setOnClickListener {
            Tracker.onClick(it)
            EventTracker.instance
                .trackEventWithPairs(
                    "play_popup_click",
                    arrayOf("book_name"),
                    arrayOf((bannerAdapter?.getData(currentPosition) as? BookData)?.title ?: "")
                )
            // The only place that sets true, so onDismiss reports true after this tap.
            playRequested = true
            openMainPage()
            dismissAllowingStateLoss()
        }
    }

    /**
     *  初始化VideoPlayer
     */
    private fun initPlayback() {
        // The listener is attached once, and the controller is reused for every page through bind
        // and unbind.
        playbackController = PlaybackController().apply {
            addPlaybackListener { event ->
                when (event.code()) {
                    // Swaps the cover for the video of the page last bound in startPlayerInItem.
                    2004 -> { // 开始播放
                        AppLogger.d("NewRequirement", "播放状态->STARTED")
                        videoView?.visibility = View.VISIBLE
                        coverView?.visibility = View.GONE
                    }

                    2008 -> { // 播放结束
                        AppLogger.d("NewRequirement", "播放状态->COMPLETED")
                        // Re-queues the current page, so the video loops while the dialog stays
                        // open.
                        if (recommendEpisodes.isNotEmpty()) {
                            schedulePlay(currentPosition) // 重新播放当前位置
                        }
                    }
                    2009 -> { // 播放错误
                        AppLogger.log("playVideo error  ")
                    }
                }
            }
        }
    }


    /**
     * Because isCancelable is false, outside taps do nothing, and the back key is handled by the
     * key listener set in initViews.
     */
    override fun applyWindowStyle(window: Window) {
        window.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        isCancelable = false
    }

    override fun initViews() {
        super.initViews()
        playRequested = false
        context?.let {
            // Screen width minus two 9 dp margins, split into 4.3 parts. For example, 1080 px with
            // dpToPx(9) = 27 gives (1080 - 54) / 4.3 = 238.6, truncated to 238 before conversion.
            bannerWidth =
                it.pxToDp(((it.getScreenWidth() - it.dpToPx(9) * 2) / 4.3).toInt())
            // Scales the width by 2.3 and by a 249/182 ratio. A width of 80 gives 80 × 2.3 / 182 ×
            // 249 ≈ 251.7, which becomes 251 before dpToPx.
            val bannerHeight = bannerWidth * 2.3 / 182f * 249
            // 控制banner的高度
            val bannerParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                it.dpToPx(bannerHeight.toInt())
            )
            // Anchors the banner below the title with an 18 dp gap.
            bannerParams.topToBottom = R.id.tv_title
            bannerParams.topMargin = it.dpToPx(18)

            binding.banner.layoutParams = bannerParams
        }
        // Creates the controller before initBanner, so it already exists when the first scheduled
        // play runs.
        initPlayback()
        arguments?.apply {
            // The key matches the one written in newInstance. With a missing or empty list, no
            // banner is built and nothing plays.
            val episodes = getParcelableArrayList<BookData>("recommend_episode")
            if (episodes?.isNotEmpty() == true) {
                recommendEpisodes.addAll(episodes)

                initBanner(recommendEpisodes)
            }
        }
        // Back is consumed here and dismisses the dialog, leaving playRequested false. Every other
        // key returns false and is passed on.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            AppLogger.log("onKey $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventTracker.instance.trackEventWithPairs("play_popup_close")
                if (playbackController?.player()?.isPlaying==true) {
                    playbackController?.pausePlayback()
                }
                dismissAllowingStateLoss()
                true
            } else false
        }
    }


    /**
     * Pauses any video, then routes with the current book's id (0 if there is no data at that
     * position), its cover, its title and a fixed "from" tag.
     */
    private fun openMainPage() {
        if (playbackController?.player()?.isPlaying == true) {
            playbackController?.pausePlayback()
        }
        TheRouter.build(
            "/watchplaylet/main"
        ).withInt(
            "bookId",
            (bannerAdapter?.getData(currentPosition) as? BookData)?.bookId ?: 0
        )
            .withString("coverUrl", (bannerAdapter?.getData(currentPosition) as? BookData)?.image)
            .withString("from", "PlayPopup")
            .withString("bookName", (bannerAdapter?.getData(currentPosition) as? BookData)?.title)
            .navigation()
    }


    /**
     * Stops and unbinds the shared player before reporting, so no video keeps running after the
     * dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 处理取消事件
        playbackController?.stopPlayback()
        playbackController?.unbindPlayer()
        closeListener?.invoke(playRequested)
    }

    /**
     * 设置关闭监听器
     */
    fun setCloseListener(closeListener: (Boolean) -> Unit) {
        this.closeListener = closeListener
    }

    companion object Factory {
        /**
         * Puts the list under the key that initViews reads.
         */
        fun newInstance(episodeList: ArrayList<BookData>): RecommendVideoDialog {
            return RecommendVideoDialog().apply {
                this.arguments = Bundle().apply {
                    putParcelableArrayList("recommend_episode", episodeList)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the shared controller follows the host lifecycle while the
        // dialog is open.
        playbackController?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        playbackController?.startPlayback()
    }


    /**
     * Posts to the banner after 400 ms so the page change can settle before the holder is looked
     * up. Each call queues its own run, and earlier ones are not cancelled.
     */
    private fun schedulePlay(position: Int) {
        binding.banner.postDelayed({
            startPlayerInItem(position)
        }, 400)
    }


    /**
     * Gives up silently when there is no adapter, when the position is past realCount, when the
     * visibility check fails or when there is no holder for the position.
     */
    private fun startPlayerInItem(position: Int) {
        // The banner's current height is read so the video view matches the page height.
        val height = binding.banner.height
        val adapter = bannerAdapter ?: return
        if (adapter.realCount <= position) return
        // This returns when the fragment is not added, not visible or detached and its dialog is
        // not showing, also once the dialog is gone after a dismiss.
        if (!isAdded || !isVisible || isDetached) if (dialog?.isShowing != true) return

        val holder =
            adapter.getHolders()[position] as? RecommendBannerAdapter.BannerViewHolder ?: return
        val binding =
            holder.binding
        binding?.let { binding ->
            binding.videoView.let { video ->
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                video.layoutParams = params
                video.visibility = View.VISIBLE
                // 绑定播放控制器到当前 VideoView
                playbackController?.bind(video)
                // 停止旧的播放
                playbackController?.stopPlayback()

                // Each call builds a new source with a random id, taking the cover and URL from
                // the book at this position.
                val dataSource = MediaSource(UUID.randomUUID().toString(), 0).apply {
                    coverUrl = recommendEpisodes[position].image
                    val track = Track().apply {
                        trackType = 1
                        url = recommendEpisodes[position].url
                    }
                    tracks = arrayListOf(track)
                }
                video.bindDataSource(dataSource)
                playbackController?.startPlayback()
                // Recorded after starting, so the playback listener can toggle this page's views.
                videoView = video
                coverView = binding.ivCover
            }
        }
    }
}
