/*
 * Runs a paged feed of recommended episodes. It asks BrowsingViewModel for recommendation lists,
 * turns each EpisodeBean into a RecommendVideoItem and either replaces or extends the page view's
 * items. Adapter callbacks change collect, like and share counters on the item itself, post the
 * matching state to the view model, open the full player route or report progress. The fragment's
 * fields carry state between callbacks: isLoadingMore chooses between append and replace,
 * isReportSuppressed drops one progress report after a single-episode reload, watchDuration
 * carries a position from link expiry into the replacing item, and isPaused keeps playback from
 * resuming.
 */
package com.quatetix.playlet.browsing.ui.fragment

import android.widget.RelativeLayout

import analytics.AnalyticsReportSwitch
import app.config2.AppConstants
import com.draledor.base.ext.android.content.getStatusBarHeight
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getAppContext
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
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.RequestCallback
import com.quatetix.playlet.common.util.ShareHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.GestureGuidanceDialog
import com.quatetix.playlet.common.view.SharePlatformDialog
import com.therouter.TheRouter

import dagger.hilt.android.AndroidEntryPoint

/**
 * binding and viewModel come from the generic base class; the overrides below set up the scene
 * view, the adapter callbacks and the LiveData and event-bus observers that all act on that one
 * page view.
 */
@AndroidEntryPoint
class BrowsingFragment : Hilt_BrowsingFragment
    <BrowsingFragmentMainBinding, BrowsingViewModel>() {

    /**
     * Filled by TheRouter autowiring.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    // True only between a load-more request and its result; the episodeListLiveData observer reads
    // it to append rather than replace, and refresh and showEmptyStateIfNeeded set it back to
    // false.
    private var isLoadingMore = false

    // Built once in setupShareDialog and reused for every share; onResume checks its visibility to
    // decide whether to pause.
    private var shareDialog: SharePlatformDialog? = null

    // Set true by PlaybackListener.onStart and false by its onPause; only the update-dialog
    // observer reads it, to pause when the page is playing.
    private var isPageVisible = false

    // Set by onRetryClick and cleared by PlaybackListener.onStart; while true, neither onResume
    // nor the share dialog's dismiss callback resumes playback.
    private var isPaused = false

    // Item whose title was clicked; the share dialog's click listener counts, reports and redraws
    // this item, so it must be set before the dialog is shown.
    private var shareItem: RecommendVideoItem? = null

    // Set on every episodeLiveData emission and cleared by the next onPlaybackUpdate, so exactly
    // one progress report is skipped after each reload.
    private var isReportSuppressed = false

    // Progress in milliseconds from onProgressChanged; openPlayer sends it as the seek position
    // when not playing the next chapter.
    private var lastPlayPosition = 0L

    // Set by PlaybackListener.onLinkExpired and reset once handed to a replaced item.
    private var watchDuration = 0L
    // Mirrors the last non-empty batch from episodeListLiveData.
    private var episodeList = ArrayList<EpisodeBean>()


    override fun getLayoutRes(): Int = com.quatetix.playlet.browsing.R.layout.browsing_fragment_main

    fun needLazyLoad(): Boolean = false

    override fun initData() {
        super.initData()
        // Initial load passes (false, true), the same as showEmptyStateIfNeeded, while
        // pull-to-refresh passes (false, false).
        viewModel.loadRecommendList(false, true)
    }

    override fun initViews() {
        super.initViews()
        requireActivity().window
        val layoutParams = binding.sceneView.layoutParams as RelativeLayout.LayoutParams
        // Moves the scene view below the status bar; the cast throws if its layout params are not
        // RelativeLayout.LayoutParams.
        layoutParams.topMargin = getStatusBarHeight(requireContext())
        binding.sceneView.apply {
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            pageView().setLifeCycle(lifecycle)
            setOnRefreshListener {
                // Clearing the flag makes the resulting list replace the current items rather than
                // append to them.
                isLoadingMore = false
                viewModel.loadRecommendList(false, false)
            }
            // 设置加载更多监听器
            setOnLoadMoreListener {
                isLoadingMore = true
                viewModel.loadRecommendList(true, false)
            }
        }
        setupShareDialog()
    }

    override fun initWidgets() {
        super.initWidgets()
        // Both casts throw if the scene view holds another page view type or adapter type.
        val pageView = binding.sceneView.pageView() as BrowsingVideoPageView // 获取页面视图
        // The listener keeps the page view and this fragment so playback events can update the
        // fragment's fields and open the player.
        pageView.setOnPlayBackListener(PlaybackListener(pageView, this))
        val adapter = pageView.getAdapter() as BrowsingVideoAdapter // 获取适配器并设置回调
        adapter.setOnBrowsingActionListener(object : BrowsingVideoAdapter.OnBrowsingActionListener {
            override fun onBackClick() = Unit
            override fun onTitleClick(videoItem: VideoItem) {
                if (ClickGuard.isFastClick()) return // 防止重复点击
                // The cast throws for an item that is not a RecommendVideoItem; the stored item is
                // what the share dialog acts on.
                shareItem = videoItem as RecommendVideoItem // 设置分享项
                shareDialog?.showSafely( // 显示分享对话框
                    requireActivity().supportFragmentManager,
                    "share_dialog"
                )
                // Paused while the dialog shows; the dialog's dismiss callback resumes only if
                // isPaused is false.
                binding.sceneView.pageView().pause() // 暂停播放

            }


            override fun onPlaybackReset() {
                AppLogger.log("onReloadData")
                // A safe cast, so if the current item is missing or of another type no reload is
                // requested.
                val currentPage = pageView.getCurrentVideoItem() as? RecommendVideoItem
                currentPage?.item?.let {
                    // The reloaded episode comes back through episodeLiveData, whose observer
                    // swaps it into the current page.
                    viewModel.reloadEpisode(hashMapOf("book_id" to it.bookInfo.bookId, "chapter_id" to it.chapterInfo.chapterId))
                }
            }

            override fun onProgressChanged(progressMs: Long) {
                lastPlayPosition = progressMs
            } // 记录最后播放位置

            override fun onPlaybackUpdate(bookId: Int, chapterId: Int, chapterOrder: Int, progressMs: Long) {
                // Integer division truncates, so 2999 ms is reported as 2 seconds.
                val progressSec = progressMs / 1000
                if (!isReportSuppressed) {
                    postPlayProgress(bookId, chapterId, chapterOrder, progressSec)
                }
                // Cleared after every update, so a suppression set by a reload covers only the
                // first update after it.
                isReportSuppressed = false
            }

            override fun onLikeClick(videoItem: VideoItem) {
                if (ClickGuard.isFastClick()) return // 防止重复点击
                val recommend = videoItem as RecommendVideoItem
                // Opens the full player at the current chapter with needPlayNext false, so
                // lastPlayPosition is sent as the seek point.
                openPlayer(recommend.item) // 打开对应剧集播放器
            }

            override fun onDownloadClick(videoItem: VideoItem) {
                val recommend = videoItem as RecommendVideoItem
                recommend.item?.let { episode ->
                    val nowHasCollected = episode.hasCollected
                    // The pre-click value drives the counter, toast, events and posted state; e.g.
                    // hasCollected false with collect 10 gives collect 11, has_collect 1, then
                    // hasCollected true.
                    if (nowHasCollected) {
                        recommend.item?.collect = episode.collect - 1
                        EventTracker.instance.trackEventWithPairs(
                            "favorite_cancel",
                            arrayOf("from"),
                            arrayOf("drama")
                        )
                        (context ?: getAppContext()).createToastWithText(
                            getString(R.string.remove_from_my_list),
                            0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                    } else {
                        recommend.item?.collect = episode.collect + 1
                        (context ?: getAppContext()).createToastWithText(
                            getString(R.string.added_my_list),
                            0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                        EventTracker.instance.trackEventWithPairs(
                            "like",
                            arrayOf("book_name", "chapter_name"),
                            arrayOf(episode.bookInfo.bookName, episode.chapterInfo.chapterName)
                        )
                        EventTracker.instance.trackEventWithPairs(
                            "favorite_success",
                            arrayOf("from", "is_auto"),
                            arrayOf("drama", "no")
                        )
                    }
                    recommend.item?.bookInfo?.let {
                        postCollectState(!nowHasCollected, it.bookId)
                    }
                    // Flipped last, so the postCollectState call above still saw the old value
                    // through nowHasCollected.
                    recommend.item?.hasCollected = !episode.hasCollected
                }
                // Redraws the page with the changed collect count and state.
                pageView.updateVideoInfo(videoItem)
            }

            override fun onRetry() {
                // Clears the shared AppConstants.sessionFlag before requesting a reload of the
                // current episode.
                AppConstants.sessionFlag = false
                val currentPage = pageView.getCurrentVideoItem() as? RecommendVideoItem
                currentPage?.item?.let {
                    viewModel.reloadEpisode(hashMapOf("book_id" to it.bookInfo.bookId, "chapter_id" to it.chapterInfo.chapterId))
                }
            }

            override fun onRetryClick() {
                // Records a user pause so later resumes from onResume or the share dialog are
                // skipped until playback starts again.
                isPaused = true // 视频播放暂停
                val currentPage = pageView.getCurrentVideoItem() as? RecommendVideoItem
                EventTracker.instance.trackEventWithPairs(
                    "browsing_pause",
                    arrayOf("book_name", "chapter_name"),
                    arrayOf(currentPage?.item?.bookInfo?.bookName ?: "", currentPage?.item?.chapterInfo?.chapterName ?: "")
                )

            }

            override fun onCommentClick(videoItem: VideoItem) {
                val recommend = videoItem as RecommendVideoItem
                // Called before hasLike is flipped, so postLike sends has_like 1 when the episode
                // was not liked and 2 when it was.
                postLike(recommend.item)
                recommend.item?.let { episode ->
                    val isLiked = episode.hasLike
                    if (isLiked) {
                        episode.apply {
                            // e.g. like 5 with hasLike true becomes like 4 and hasLike false
                            // below; the like event is only tracked when going the other way.
                            like = this.like - 1
                        }
                    } else {
                        episode.apply {
                            like = this.like + 1
                        }
                        EventTracker.instance.trackEventWithPairs(
                            "like",
                            arrayOf("book_name", "chapter_name"),
                            arrayOf(episode.bookInfo.bookName, episode.chapterInfo.chapterName)
                        )
                    }
                    recommend.item?.hasLike = !episode.hasLike
                }
                // Redraws the page with the changed like count and state.
                pageView.updateVideoDetail(videoItem)
            }

        })
    }

    override fun initListeners() {
        super.initListeners()
        // Both login events reload only when the page view has no current item.
        LiveEventBus.get("visit_login_success", Unit::class.java).observe(this) { showEmptyStateIfNeeded() }

        LiveEventBus.get("normal_login_success", Unit::class.java).observe(this) { showEmptyStateIfNeeded() }

        // Sticky observation also delivers a value posted before this observer was registered; the
        // pause happens only while the page is marked visible.
        LiveEventBus.get<Boolean>("show_update_dialog").observeSticky(this) { show ->
            if (show) {
                val pageView = binding.sceneView.pageView() as BrowsingVideoPageView // 获取页面视图
                if (isPageVisible) {
                    pageView.pause() // 暂停播放
                }
            }
        }

        LiveEventBus.get<Unit>("refresh_browsing_page_data").observe(this) { binding.sceneView.autoRefresh() }
        viewModel.episodeListLiveData.observeData { response ->
            binding.sceneView.apply {
                // Both finish calls run before the empty check so refresh and load-more indicators
                // stop even on a null or empty result.
                finishRefresh()
                finishLoadMore()
            }
            // A null or empty result leaves episodeList and the page items unchanged.
            if (response.isNullOrEmpty()) return@observeData
            episodeList.clear()
            // episodeList holds only this batch, even after a load more appended to the page view.
            episodeList.addAll(response)
            val itemsList =
                response.map { episode ->
                    val videoUrl = episode.url ?: ""
                    val item = RecommendVideoItem(videoUrl, "", episode.bookInfo.coverUrl)
                    item.item = episode
                    item
                }
            // Load more appends; any other load replaces the items and moves to index 0 when there
            // is at least one.
            if (isLoadingMore) {
                binding.sceneView.pageView().appendItems(itemsList)
            } else {
                binding.sceneView.pageView().setItems(itemsList)
                if (itemsList.isNotEmpty()) {
                    binding.sceneView.pageView().setCurrentItem(0, false)
                }
            }
        }
        viewModel.episodeLiveData.observe(this) { episode: EpisodeBean? ->
            hideLoadingView()
            // Set before the null check, so a null result also suppresses the next progress
            // report.
            isReportSuppressed = true
            if (episode == null) {
                hideErrorView()
                return@observe
            }

            // -1 means no current item; then the episode is dropped and watchDuration is kept for
            // a later replacement.
            val currentPage = binding.sceneView.pageView().getCurrentItem()
            if (currentPage != -1) {
                val videoUrl = episode.url ?: ""
                val item = RecommendVideoItem(videoUrl, "", episode.bookInfo.coverUrl)
                item.item = episode
                // Hands the position stored by onLinkExpired to the new item, then resets it so it
                // is applied only once.
                item.watchDuration = watchDuration
                binding.sceneView.pageView().replaceItem(currentPage, item)
                watchDuration = 0L
            }
            hideErrorView()

        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every onPause whatever isPaused says; onResume decides separately whether to
        // resume.
        binding.sceneView.pageView().pause()
    }

    override fun onResume() {
        super.onResume()
        if (NetworkUtils2.isNetworkAvailable()) {
            if (AnalyticsReportSwitch.shouldShowGestureGuide()) { // 显示手势引导
                val dialog = GestureGuidanceDialog()
                dialog.showSafely(childFragmentManager, "GestureGuidanceDialog")
            }
            // If the share dialog is still showing, playback stays paused and its dismiss callback
            // handles resuming.
            if ((shareDialog?.isVisible == true)) {
                binding.sceneView.pageView().pause() // 暂停播放
            } else {
                // Resumes and replays the info animation only when the user has not paused.
                if (!isPaused) { // 未被用户暂停时
                    binding.sceneView.pageView().resume() // 恢复播放
                    (binding.sceneView.pageView() as? BrowsingVideoPageView)?.playVideoInfoAnimation()
                }
            }
        } else {
            // Without a network, an error state is shown instead of resuming. The enter event is
            // tracked either way.
            showError(Throwable(""))
        }
        EventTracker.instance.trackEventWithPairs("Foryou_enter")
    }


    // has_collect is 1 for collected and 2 for not collected.
    private fun postCollectState(collect: Boolean, bookId: Int) {
        viewModel.collect(
            linkedMapOf<String, Any>(
                "book_id" to bookId,
                "has_collect" to if (collect) 1 else 2,
            )
        )
    }

    private fun openPlayer(episode: EpisodeBean?, needPlayNext: Boolean = false) {
        // For the next chapter it falls back from nextChapterId to chapterId to 0 and tracks
        // nothing; otherwise it tracks the click and uses the current chapter.
        val nextChapterId = if (needPlayNext) {
            episode?.chapterInfo?.nextChapterId ?: episode?.chapterInfo?.chapterId ?: 0
        } else {
            EventTracker.instance.trackEventWithPairs(
                "browsing_click_full",
                arrayOf("book_name", "chapter_name"),
                arrayOf(episode?.bookInfo?.bookName ?: "", episode?.chapterInfo?.chapterName ?: "")
            )

            episode?.chapterInfo?.chapterId ?: 0
        }
        // needSeek is true and lastWatchDuration is lastPlayPosition only for the current chapter;
        // the next chapter gets 0 and no seek. A null episode sends bookId 0 and empty strings.
        TheRouter.build("/watchplaylet/main") // 构建播放器路由
            .withInt("bookId", episode?.bookInfo?.bookId ?: 0) // 参数：书籍ID
            .withInt("chapterId", nextChapterId) // 参数：章节ID
            .withString("coverUrl", episode?.bookInfo?.coverUrl ?: "") // 参数：封面URL
            .withBoolean("needSeek", !needPlayNext) // 参数：是否需要跳转
            .withLong("lastWatchDuration", if (needPlayNext) 0L else lastPlayPosition) // 参数：上次播放位置
            .withString("from", "Browsing") // 参数：播放来源
            .withString("bookName", episode?.bookInfo?.bookName ?: "") // 参数：书籍名称
            .navigation() // 跳转播放器
    }

    // A nested class rather than an inner one, so it reaches the fragment's private fields through
    // the fragment it is given.
    class PlaybackListener(
        private val view: BrowsingVideoPageView,
        private val fragment: BrowsingFragment
    ) : BrowsingVideoPageView.VideoPageListener {
        override fun onPrepared() = Unit
        override fun onStart() {
            // Playback start marks the page visible and clears any user pause, so later resumes
            // are allowed again.
            fragment.isPageVisible = true
            fragment.isPaused = false
        }

        override fun onComplete() {
            val currentPage = view.getCurrentVideoItem() as? RecommendVideoItem
            // When a clip ends, the full player opens at the next chapter.
            fragment.openPlayer(currentPage?.item, true) // 打开播放器播放下一集
        }

        override fun onSeekComplete() {
            val currentPage = view.getCurrentVideoItem() as? RecommendVideoItem
            EventTracker.instance.trackEventWithPairs(
                "browsing_play",
                arrayOf("book_name", "chapter_name"),
                arrayOf(currentPage?.item?.bookInfo?.bookName ?: "", currentPage?.item?.chapterInfo?.chapterName ?: "")
            )

        }

        override fun onPause() {
            fragment.isPageVisible = false
        }

        override fun onError(errorMsg: String) {
            // The code sent is always 0; only the message varies.
            fragment.viewModel.reportPlayError(hashMapOf("code" to 0, "message" to errorMsg)) // 调用视图模型上报错误
        }


        override fun onLinkExpired(currentPlayIndex: Int, duration: Long) {
            // An expired link stores the position reached and requests a reload of the current
            // episode. The result replaces the page in the episodeLiveData observer.
            fragment.watchDuration = duration
            // The replacement happens later in the episodeLiveData observer, which also consumes
            // the stored duration.
            fragment.reloadCurrentItem()

        }

    }


    // share_content is used as a format pattern with shareUrl filling its argument.
    private fun buildShareText(shareUrl: String): String =
        String.format(
            TextSpanUtil.getString2(R.string.share_content),
            shareUrl
        )

    private fun setupShareDialog() {
        shareDialog = SharePlatformDialog.newInstance().also {
            // Positions 0, 1 and 2 share to Facebook, copy to the clipboard and share as text; any
            // other position still counts, reports, redraws and dismisses.
            it.setItemClickListener { _, _, position ->
                if (shareItem != null)
                    // Only this line is guarded by the if.
                    shareItem?.item?.share = shareItem?.item?.share?.plus(1) ?: 1


                // Empty when no item is stored or it has no share URL.
                val shareUrl = shareItem?.item?.shareUrl ?: ""
                EventTracker.instance.trackEventWithPairs(
                    "share",
                    arrayOf("book_name", "chapter_name"),
                    arrayOf(
                        shareItem?.item?.bookInfo?.bookName ?: "",
                        shareItem?.item?.chapterInfo?.chapterName ?: ""
                    )
                )

                when (position) {
                    0 -> {
                        // Facebook gets the URL as its own argument, and the text is built with an
                        // empty URL.
                        ShareHelper.shareToFacebook(
                            requireActivity(),
                            buildShareText(""), shareUrl,
                            ShareErrorCallback(this)
                        )
                    }

                    1 -> {
                        TextSpanUtil.copyToClipboard(
                            requireContext(), buildShareText(shareUrl)
                        )
                        (context ?: getAppContext()).createToastWithText(
                            getString(R.string.copy_successfully),
                            0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                        EventTracker.instance.trackEventWithPairs(
                            "share_to",
                            arrayOf("way"),
                            arrayOf("CopyLink")
                        )
                    }

                    2 -> {
                        ShareHelper.shareText(requireContext(), buildShareText(shareUrl))
                    }
                }
                // Runs for every position, and with zeros for both ids when shareItem is null.
                reportShare(shareItem)
                // Redraws the shared item so its increased share count shows.
                shareItem?.let { item -> (binding.sceneView.pageView() as BrowsingVideoPageView).updateVideoMeta(item) }
                shareDialog?.dismiss()
            }
            // 分享对话框关闭时，未被用户暂停则恢复播放
            it.setDismissCallback {
                // Same rule as onResume: resume and replay the info animation only when the user
                // has not paused.
                if (!isPaused) {
                    binding.sceneView.pageView().resume()
                    (binding.sceneView.pageView() as? BrowsingVideoPageView)?.playVideoInfoAnimation()
                }
            }
        }
    }

    // Same lookup as onPlaybackReset, but the page view cast is safe, so another page view type
    // simply requests nothing.
    private fun reloadCurrentItem() {
        AppLogger.log("onReloadData")
        val currentPage =
            (binding.sceneView.pageView() as? BrowsingVideoPageView)?.getCurrentVideoItem() as? RecommendVideoItem
        currentPage?.item?.let {
            viewModel.reloadEpisode(hashMapOf("book_id" to it.bookInfo.bookId, "chapter_id" to it.chapterInfo.chapterId))
        }
    }


    // Reads hasLike before the caller flips it; a null episode sends zero ids and has_like 1.
    private fun postLike(episode: EpisodeBean?) {
        viewModel.like(
            linkedMapOf<String, Any>(
                "book_id" to (episode?.bookInfo?.bookId ?: 0),
                "chapter_id" to (episode?.chapterInfo?.chapterId ?: 0),
            ).apply {
                if (episode?.hasLike != true) {
                    put("has_like", 1)
                } else {
                    put("has_like", 2)
                }
            }
        )
    }

    // A null item or missing fields send zero for both ids.
    private fun reportShare(item: RecommendVideoItem?) {
        viewModel.share(
            linkedMapOf<String, Any>(
                "book_id" to (item?.item?.bookInfo?.bookId ?: 0),
                "chapter_id" to (item?.item?.chapterInfo?.chapterId ?: 0),
            )
        )

    }

    // Tags the report with type Browsing; seconds is already truncated by onPlaybackUpdate.
    private fun postPlayProgress(bookId: Int, chapterId: Int, chapterOrderId: Int, watchSeconds: Long) {
        viewModel.reportVideoDuration(
            linkedMapOf<String, Any>(
                "book_id" to bookId,
                "chapter_id" to chapterId,
                "type" to "Browsing",
                "seconds" to watchSeconds,
                "chapter_order" to chapterOrderId
            )
        )
    }

    // Shows a toast for share errors only; success and cancel do nothing.
    class ShareErrorCallback(private val fragment: BrowsingFragment) : RequestCallback {
        override fun onSuccess() {}
        override fun onCancel() {}
        override fun onError(error: String) {
            // Both branches format share_error with the error text; the first doubles each percent
            // sign first, e.g. "50% off" is passed as "50%% off".
            if (error.contains("%")) {
                (fragment.context ?: getAppContext()).createToastWithText(
                    String.format(
                        fragment.getString(R.string.share_error),
                        error.replace("%", "%%")
                    ),
                    0,
                    getGravity(), getXOffset(), getYOffset()
                ).show()
            } else {
                (fragment.context ?: getAppContext()).createToastWithText(
                    String.format(
                        fragment.getString(R.string.share_error),
                        error
                    ),
                    0,
                    getGravity(), getXOffset(), getYOffset()
                ).show()
            }
        }
    }

    private fun showEmptyStateIfNeeded() {
        // Reloads the first page only when the page view has no items, with the same arguments
        // as initData.
        if (binding.sceneView.pageView().getCurrentVideoItem() == null) {
            // Cleared so the reloaded list replaces the items rather than appending.
            isLoadingMore = false
            viewModel.loadRecommendList(false, true)
        }
    }

}
