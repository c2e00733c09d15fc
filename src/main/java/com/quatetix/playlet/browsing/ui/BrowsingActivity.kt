/*
 * Shows a paged feed of recommended short-video episodes and drives the actions taken on them.
 * Lists come from BrowsingViewModel, each EpisodeBean is wrapped in a RecommendVideoItem for the
 * page view, and player and adapter callbacks become view-model reports, tracked events or a route
 * to the watch page. A countdown timer adds to watchSecondCount once per tick, and that total is
 * sent through reportWatchSeconds and reset to zero on back, activity pause and before opening the
 * watch page. When a link expires, seekPosition holds the progress until the reloaded episode
 * arrives, and isLoadingMore, set by the refresh and load-more listeners, tells the list observer
 * whether to append or replace.
 */
package com.quatetix.playlet.browsing.ui

import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.NetworkUtils2
import com.draledor.common.R
import com.draledor.player.view.bean.VideoItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.browsing.adapter.BrowsingVideoAdapter
import com.quatetix.playlet.browsing.databinding.BrowsingFragmentMainBinding
import com.quatetix.playlet.browsing.model.bean.EpisodeBean
import com.quatetix.playlet.browsing.model.bean.RecommendVideoItem
import com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel
import com.quatetix.playlet.browsing.widget.BrowsingVideoPageView
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.RequestCallback
import com.quatetix.playlet.common.util.ShareHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.GestureGuidanceDialog
import com.quatetix.playlet.common.view.SharePlatformDialog
import com.therouter.TheRouter
import app.config2.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsReportSwitch

@AndroidEntryPoint
class BrowsingActivity : Hilt_BrowsingActivity<BrowsingFragmentMainBinding, BrowsingViewModel>() {

    /**
     * Set just before each list request so the episodeListLiveData observer can append the batch
     * (true) or replace all pages (false).
     */
    private var isLoadingMore = false
    private var shareDialog: SharePlatformDialog? = null
    /**
     * True between the player's onStart and onPause, so the update-dialog observer pauses only a
     * video that is actually playing.
     */
    private var isActive = false
    /**
     * Set by onRetryClick and cleared by onStart; while true, onResume and the share dialog's
     * dismiss callback do not resume playback.
     */
    private var isPaused = false

    /**
     * Item whose title was tapped; the share dialog's item listener reads it, so it must be set
     * before the dialog is shown.
     */
    private var selectedVideoItem: RecommendVideoItem? = null
    /**
     * Set when a reloaded episode arrives and cleared on the next onPlaybackUpdate, so exactly one
     * progress report after a reload is skipped.
     */
    private var isRecording = false
    /**
     * Latest position from onProgressChanged, sent as lastWatchDuration when the watch page opens
     * on the same chapter.
     */
    private var playPosition: Long = 0
    /**
     * Progress saved in onLinkExpired and read when the reloaded episode replaces the current
     * page.
     */
    private var seekPosition: Long = 0
    /**
     * Whole seconds counted by timer ticks since the last flush through reportWatchSeconds.
     */
    private var watchSecondCount = 0
    private var watchTimer: FormattedCountDownTimer? = null
    private val episodes = arrayListOf<EpisodeBean>()
    /**
     * Remaining timer budget: it starts at 1,800,000 ms and each tick overwrites it with
     * leftMillis, so a recreated timer continues from what is left.
     */
    private var defaultTimerMillis = 1800000L

    override fun getLayoutId(): Int {
        return com.quatetix.playlet.browsing.R.layout.browsing_fragment_main
    }

    /**
     * Loads the first page with the loading view shown and creates the watch timer, which only
     * starts counting at the player's first onStart.
     */
    override fun initData() {
        super.initData()
        viewModel.loadRecommendList(isLoadMore = false, isShowLoading = true)
        startWatchTimer(defaultTimerMillis)
    }

    override fun initListener() {
        super.initListener()
        val videoPageView = binding.sceneView.pageView() as BrowsingVideoPageView
        videoPageView.setOnPlayBackListener(object : BrowsingVideoPageView.VideoPageListener {
            override fun onError(errorMsg: String) {
                val params = hashMapOf<String, Any>()
                params["code"] = 0
                params["message"] = errorMsg
                viewModel.reportPlayError(params)
            }

            // Cancels before starting so a second onStart does not leave two running countdowns on
            // the same timer.
            override fun onStart() {
                isActive = true
                isPaused = false
                watchTimer?.cancel()
                watchTimer?.start()
            }

            override fun onPrepared() {

            }

            // Stops counting and builds a new, unstarted timer from the remaining budget; e.g.
            // after 90 ticks the new one covers about 1,710,000 ms and starts again on the next
            // onStart.
            override fun onPause() {
                isActive = false
                watchTimer?.cancel()
                startWatchTimer(defaultTimerMillis)
            }

            override fun onSeekComplete() {
                val item = videoPageView.getCurrentVideoItem() as? RecommendVideoItem
                EventTracker.instance.trackEventWithPairs(
                    "browsing_play", arrayOf(
                        "book_name", "chapter_name"
                    ),
                    arrayOf(item?.item?.bookInfo?.bookName ?: "", item?.item?.chapterInfo?.chapterName ?: "")
                )
            }

            // Saves the progress and asks for the same book and chapter again; the episodeLiveData
            // observer puts the progress on the replacement item.
            override fun onLinkExpired(position: Int, progress: Long) {
                seekPosition = progress
                reloadCurrentData()
            }

            // On completion the watch page opens on the next chapter without a seek, see
            // openWatchPage.
            override fun onComplete() {
                val item = videoPageView.getCurrentVideoItem() as? RecommendVideoItem
                openWatchPage(item?.item, true)
            }
        })

        //一些用户操作触发回调
        val adapter = videoPageView.getAdapter() as BrowsingVideoAdapter
        adapter.setOnBrowsingActionListener(object : BrowsingVideoAdapter.OnBrowsingActionListener {
            override fun onLikeClick(item: VideoItem) {
                // Only like and title taps are guarded against fast repeated clicks; the other
                // actions are not.
                if (ClickGuard.isFastClick()) return
                val curItem = item as RecommendVideoItem
                openWatchPage(curItem.item, false)
            }

            override fun onTitleClick(item: VideoItem) {
                if (ClickGuard.isFastClick()) return
                selectedVideoItem = item as RecommendVideoItem
                shareDialog?.showSafely(supportFragmentManager, "share_dialog")
                binding.sceneView.pageView().pause()
            }

            // Toggles the local collected state: removing lowers collect by one, adding raises it
            // by one, sends the like event and sets add, which becomes has_collect 1 in
            // reportCollectStatus (2 for removal).
            override fun onDownloadClick(item: VideoItem) {
                val curItem = item as RecommendVideoItem
                val bean = curItem.item
                var add = false
                bean?.let {
                    if (bean.hasCollected) {
                        (this@BrowsingActivity).createToastWithText(getString(R.string.remove_from_my_list), 0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                        curItem.item?.collect = bean.collect - 1
                    } else {
                        (this@BrowsingActivity).createToastWithText(getString(R.string.added_my_list), 0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                        curItem.item?.collect = bean.collect + 1
                        EventTracker.instance.trackEventWithPairs(
                            "like", arrayOf(
                                "book_name", "chapter_name"
                            ),
                            arrayOf(bean.bookInfo.bookName, bean.chapterInfo.chapterName)
                        )
                        add = true
                    }
                    curItem.item?.hasCollected = !bean.hasCollected
                }
                reportCollectStatus(curItem.item, add)
                // Refreshes the page so the changed count and state appear without reloading the
                // list.
                videoPageView.updateVideoInfo(item)
            }

            // Clears AppConstants.sessionFlag and then reloads the current episode by its book and
            // chapter ids.
            override fun onRetry() {
                AppConstants.sessionFlag = false
                val item = videoPageView.getCurrentVideoItem() as? RecommendVideoItem
                item?.item?.let {
                    val params = hashMapOf<String, Any>()
                    params["book_id"] = it.bookInfo.bookId
                    params["chapter_id"] = it.chapterInfo.chapterId
                    viewModel.reloadEpisode(params)
                }
            }

            // openWatchPageLike runs before the local toggle, so its has_like value comes from the
            // state before the tap; the like count then moves by one and hasLike flips.
            override fun onCommentClick(item: VideoItem) {
                val curItem = item as RecommendVideoItem
                openWatchPageLike(curItem.item)
                curItem.item?.let {
                    if (it.hasLike) {
                        curItem.item?.like = it.like - 1
                    } else {
                        curItem.item?.like = it.like + 1
                        EventTracker.instance.trackEventWithPairs(
                            "like", arrayOf(
                                "book_name", "chapter_name"
                            ),
                            arrayOf(it.bookInfo.bookName, it.chapterInfo.chapterName)
                        )
                    }
                    curItem.item?.hasLike = !it.hasLike
                }
                videoPageView.updateVideoDetail(item)
            }

            // playTime is in milliseconds and is cut to whole seconds, e.g. 12,345 ms is reported
            // as 12.
            override fun onPlaybackUpdate(bookId: Int, chapterId: Int, chapterOrder: Int, playTime: Long) {
                val duration = playTime / 1000
                if (!isRecording) { reportPlayProgress(bookId, chapterId, chapterOrder, duration) }
                isRecording = false
            }

            // Reloads the current episode by book and chapter ids, like onRetry but without
            // touching sessionFlag.
            override fun onPlaybackReset() {
                AppLogger.log("onReloadData")
                val item = videoPageView.getCurrentVideoItem() as? RecommendVideoItem
                item?.item?.let {
                    val params = hashMapOf<String, Any>()
                    params["book_id"] = it.bookInfo.bookId
                    params["chapter_id"] = it.chapterInfo.chapterId
                    viewModel.reloadEpisode(params)
                }
            }

            // Marks playback as paused by the user so later resumes are held back until the next
            // onStart.
            override fun onRetryClick() {
                isPaused = true
                val item = videoPageView.getCurrentVideoItem() as? RecommendVideoItem
                EventTracker.instance.trackEventWithPairs(
                    "browsing_pause", arrayOf(
                        "book_name", "chapter_name"
                    ),
                    arrayOf(item?.item?.bookInfo?.bookName ?: "", item?.item?.chapterInfo?.chapterName ?: "")
                )
            }

            // Flushes the counted seconds before finish so they are reported.
            override fun onBackClick() {
                viewModel.reportWatchSeconds(watchSecondCount)
                watchSecondCount = 0
                finish()
            }

            override fun onProgressChanged(pos: Long) {
                playPosition = pos
            }
        })
    }

    /**
     * Sends has_like 2 when the episode is currently liked and 1 when it is not; a null item sends
     * ids 0 and has_like 1.
     */
    private fun openWatchPageLike(item: EpisodeBean?) {
        val bookId = item?.bookInfo?.bookId ?: 0
        val chapterId = item?.chapterInfo?.chapterId ?: 0
        val params = mutableMapOf<String, Any>()
        params["book_id"] = bookId
        params["chapter_id"] = chapterId
        if (item?.hasLike == true) {
            params["has_like"] = 2
        } else {
            params["has_like"] = 1
        }
        viewModel.like(params)
    }

    /**
     * Flushes watch seconds first so they are counted before the watch page takes over.
     */
    private fun openWatchPage(item: EpisodeBean?, needPlayNext: Boolean) {
        viewModel.reportWatchSeconds(watchSecondCount)
        watchSecondCount = 0
        // For play-next the chapter is nextChapterId, falling back to the current chapterId and
        // then 0; otherwise it is the current chapter.
        val chapterId: Int = if (needPlayNext) {
            item?.chapterInfo?.nextChapterId ?: (item?.chapterInfo?.chapterId ?: 0)
        } else {
            item?.chapterInfo?.chapterId ?: 0
        }
        // A same-chapter open asks for a seek to playPosition; a play-next open sends 0 and
        // needSeek false.
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", item?.bookInfo?.bookId ?: 0)
            .withInt("chapterId", chapterId)
            .withString("coverUrl", item?.bookInfo?.coverUrl ?: "")
            .withBoolean("needSeek", !needPlayNext)
            .withLong("lastWatchDuration", if (needPlayNext) { 0L } else { playPosition })
            .withString("from", "Browsing")
            .withString("bookName", item?.bookInfo?.bookName ?: "")
            .navigation()
    }

    override fun initObserver() {
        super.initObserver()
        // Both login events reload only when the feed has no pages yet.
        LiveEventBus.get("visit_login_success", Unit::class.java).observe(this) { loadDataIfEmpty() }
        LiveEventBus.get("normal_login_success", Unit::class.java).observe(this) { loadDataIfEmpty() }
        // Sticky observation also receives a value posted before this observer was registered.
        LiveEventBus.get<Boolean>("show_update_dialog").observeSticky(this) { show ->
            if (show) {
                val videoPageView = binding.sceneView.pageView() as BrowsingVideoPageView
                if (isActive) { videoPageView.pause() }
            }
        }
        // Triggers the view's refresh, which reaches the refresh listener set in initView.
        LiveEventBus.get<Any>("refresh_browsing_page_data").observe(this) { binding.sceneView.autoRefresh() }
        viewModel.episodeListLiveData.observeLiveData {
            // Refresh and load-more indicators are finished before the empty check so they stop
            // even when no data arrived.
            binding.sceneView.finishRefresh()
            binding.sceneView.finishLoadMore()
            // An empty or null result keeps the pages already shown.
            if (it.isNullOrEmpty()) { return@observeLiveData }
            // episodes holds only the latest batch, even when the batch is appended to the pages.
            episodes.clear()
            episodes.addAll(it)
            // A null url becomes an empty string; the cover comes from the episode's book info.
            val items = it.map { item ->
                val shortVideoViewItem = RecommendVideoItem(item.url ?: "", "", item.bookInfo.coverUrl)
                shortVideoViewItem.item = item
                shortVideoViewItem
            }
            if (isLoadingMore) { binding.sceneView.pageView().appendItems(items) }
            else {
                // A fresh list replaces all pages and moves back to the first one.
                binding.sceneView.pageView().setItems(items)
                if (items.isNotEmpty()) { binding.sceneView.pageView().setCurrentItem(0, false) }
            }
        }

        viewModel.episodeLiveData.observe(this) { data ->
            hideErrorLayout()
            // Makes the next onPlaybackUpdate skip its report, because a reloaded item restarts
            // the progress it reports.
            isRecording = true
            // A null result only hides the loading view; the current page stays as it was.
            if (data == null) {
                hideLoadingLayout()
                return@observe
            }

            val currentItem = binding.sceneView.pageView().currentItem
            // -1 means no page is selected, so there is nothing to replace.
            if (currentItem != -1) {
                val shortVideoViewItem = RecommendVideoItem(data.url ?: "", "", data.bookInfo.coverUrl)
                shortVideoViewItem.item = data
                // Carries the progress saved in onLinkExpired into the replacement item so playback
                // resumes there. It is reset afterwards so a later reload starts from zero.
                shortVideoViewItem.watchDuration = seekPosition
                binding.sceneView.pageView().replaceItem(currentItem, shortVideoViewItem)
                seekPosition = 0
            }

            hideLoadingLayout()
        }
    }

    override fun initView() {
        super.initView()
        window
        // Pull-to-refresh and load-more both call loadRecommendList without the loading view,
        // differing only in isLoadMore and the isLoadingMore flag set first.
        binding.sceneView.setRefreshEnabled(true)
        binding.sceneView.setLoadMoreEnabled(true)
        // Hands the activity lifecycle to the page view.
        binding.sceneView.pageView().setLifeCycle(lifecycle)
        binding.sceneView.setOnRefreshListener {
            isLoadingMore = false
            viewModel.loadRecommendList(isLoadMore = false, isShowLoading = false)
        }
        binding.sceneView.setOnLoadMoreListener {
            isLoadingMore = true
            viewModel.loadRecommendList(isLoadMore = true, isShowLoading = false)
        }
        // The share dialog is created once here and reused by each title tap.
        setupShareDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        watchTimer?.cancel()
    }

    /**
     * Pauses playback, swaps in an unstarted timer with the remaining budget and flushes the
     * counted seconds.
     */
    override fun onPause() {
        super.onPause()
        binding.sceneView.pageView().pause()
        watchTimer?.cancel()
        startWatchTimer(defaultTimerMillis)
        viewModel.reportWatchSeconds(watchSecondCount)
        watchSecondCount = 0
    }

    fun enableStatusLayout(): Boolean = false

    /**
     * With a network, playback resumes unless the share dialog is open or the user paused; without
     * one, the error view is shown instead.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils2.isNetworkAvailable()) {
            //手势操作引导
            if (AnalyticsReportSwitch.shouldShowGestureGuide()) {
                // The gesture guide is shown on each resume where
                // AnalyticsReportSwitch.shouldShowGestureGuide() returns true.
                GestureGuidanceDialog().showSafely(supportFragmentManager, "GestureGuidanceDialog")
            }
            if (shareDialog?.isVisible == true) {
                binding.sceneView.pageView().pause()
            } else {
                if (!isPaused) {
                    binding.sceneView.pageView().resume()
                    (binding.sceneView.pageView() as? BrowsingVideoPageView)?.playVideoInfoAnimation()
                }
            }
        } else {
            showError(Throwable(""))
        }
    }

    private fun setupShareDialog() {
        shareDialog = SharePlatformDialog.newInstance()
        // Every click raises the local share count by one and sends the share event before the
        // chosen position is handled.
        shareDialog?.setItemClickListener { _, _, position ->
            selectedVideoItem?.item?.let { selectedVideoItem?.item?.share = it.share + 1 }
            val link = selectedVideoItem?.item?.shareUrl ?: ""
            EventTracker.instance.trackEventWithPairs(
                "share", arrayOf(
                    "book_name", "chapter_name"
                ),
                arrayOf(selectedVideoItem?.item?.bookInfo?.bookName ?: "", selectedVideoItem?.item?.chapterInfo?.chapterName ?: "")
            )

            when (position) {
                0 -> {
                    // The share text is built without the link, which is passed to shareToFacebook
                    // on its own.
                    ShareHelper.shareToFacebook(this, buildShareText(""), link, object : RequestCallback {
                        override fun onError(message: String) {
                            if (message.contains("%")) {
                                (this@BrowsingActivity).createToastWithText(String.format(getString(R.string.share_error), message.replace("%", "%%")), 0,
                                    getGravity(), getXOffset(), getYOffset()
                                ).show()
                            } else {
                                (this@BrowsingActivity).createToastWithText(String.format(getString(R.string.share_error), message), 0,
                                    getGravity(), getXOffset(), getYOffset()
                                ).show()
                            }
                        }

                        override fun onCancel() {}
                        override fun onSuccess() {}
                    })
                }

                1 -> {
                    // Copies the share text with the link filled in, showing the copy_successfully
                    // string.
                    TextSpanUtil.copyToClipboard(this, buildShareText(link), R.string.copy_successfully)
                    EventTracker.instance.trackEventWithPairs("share_to", arrayOf("way"), arrayOf("CopyLink"))
                }

                2 -> {
                    // Hands the same text with the link to ShareHelper.shareText.
                    ShareHelper.shareText(this, buildShareText(link))
                }
            }

            //上报浏览的章节
            reportWatchedChapter(selectedVideoItem)
            // The chapter is reported, the page refreshed with the new share count and the dialog
            // dismissed for every position, including ones the when does not handle.
            selectedVideoItem?.let { (binding.sceneView.pageView() as BrowsingVideoPageView).updateVideoMeta(it) }
            shareDialog?.dismiss()
        }

        // On dismissal, playback resumes only if the user has not paused it, the same rule as
        // onResume.
        shareDialog?.setDismissCallback {
            if (!isPaused) {
                binding.sceneView.pageView().resume()
                (binding.sceneView.pageView() as? BrowsingVideoPageView)?.playVideoInfoAnimation()
            }
        }
    }

    /**
     * Fills the share_content string with url, which is the link or, for Facebook, an empty
     * string.
     */
    private fun buildShareText(url: String): String {
        return String.format(TextSpanUtil.getString2(R.string.share_content), url)
    }

    /**
     * Only builds the timer; the caller starts it. Each one-second tick adds one to
     * watchSecondCount and stores the remaining milliseconds in defaultTimerMillis.
     */
    private fun startWatchTimer(millSeconds: Long) {
        watchTimer = FormattedCountDownTimer(millSeconds, 1000, object : DownloadCallback {
            override fun onFinish() {}
            override fun onDownloadReady(
                hour: String,
                minute: String,
                second: String,
                millisecond: String,
                leftMillis: Long
            ) {
                watchSecondCount += 1
                defaultTimerMillis = leftMillis
                AppLogger.log("Browsing实际观看时长${watchSecondCount}")
            }
        })
    }

    private fun loadDataIfEmpty() {
        val videoPageView = binding.sceneView.pageView()
        // No pages means nothing has been loaded yet, so a login success reloads only in that
        // case.
        if (videoPageView.getCurrentVideoItem() == null) {
            isLoadingMore = false
            viewModel.loadRecommendList(isLoadMore = false, isShowLoading = true)
        }
    }

    /**
     * 异常重试
     */
    private fun reloadCurrentData() {
        // Reloads the current page's episode by book and chapter ids; nothing is sent when no page
        // is selected or it has no episode.
        AppLogger.log("onReloadData")
        val videoPageView = binding.sceneView.pageView() as? BrowsingVideoPageView
        val item = videoPageView?.currentVideoItem as? RecommendVideoItem
        item?.item?.let {
            val params = hashMapOf<String, Any>()
            params["book_id"] = it.bookInfo.bookId
            params["chapter_id"] = it.chapterInfo.chapterId
            viewModel.reloadEpisode(params)
        }
    }

    /**
     * 上报浏览过的章节
     */
    private fun reportWatchedChapter(item: RecommendVideoItem?) {
        // Sent to viewModel.share after a share click, with ids 0 when no item is selected.
        val params = mutableMapOf<String, Any>()
        params["book_id"] = item?.item?.bookInfo?.bookId ?: 0
        params["chapter_id"] = item?.item?.chapterInfo?.chapterId ?: 0
        viewModel.share(params)
    }

    /**
     * 上报播放进度
     */
    private fun reportPlayProgress(bookId: Int, chapterId: Int, chapterOrder: Int, duration: Long) {
        // Sends the episode's ids, chapter order and whole seconds watched, tagged with type
        // Browsing.
        val params = mutableMapOf<String, Any>()
        params["book_id"] = bookId
        params["chapter_id"] = chapterId
        params["type"] = "Browsing"
        params["seconds"] = duration
        params["chapter_order"] = chapterOrder
        viewModel.reportVideoDuration(params)
    }

    /**
     * 上报收藏情况
     */
    private fun reportCollectStatus(item: EpisodeBean?, isCollected: Boolean) {
        val params = mutableMapOf<String, Any>()
        params["book_id"] = item?.bookInfo?.bookId ?: 0
        // 1 means the item was just added to the list and 2 means it was removed.
        params["has_collect"] = if (isCollected) { 1 } else { 2 }
        viewModel.collect(params)
    }
}
