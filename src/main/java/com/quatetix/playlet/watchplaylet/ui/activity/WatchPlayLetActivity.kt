/*
 * Drives one book's player screen by turning view-model streams and ad and payment bus events into
 * page updates. initData asks for the episode list, the opening episode, the next book and the
 * user. setupPages waits for both the list and the opening episode, creates one empty page per
 * episode, and applyEpisode then fills pages as details arrive. Pages without a URL come back
 * through onPause(false), which either loads their detail once or offers an unlock. Fields such as
 * bookDetail, paused2, adLoading and pendingOrderNo carry state between dialogs, page callbacks
 * and lifecycle methods, and playback resumes only when none of them blocks it.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.config2.AppConstants
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.draledor.player.view.bean.VideoItem
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.common.util.ShareHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.FbSignInBonusDialog
import com.quatetix.playlet.common.view.SharePlatformDialog
import com.quatetix.playlet.common.view.SpeedMenuDialog
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletActivityMainBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.model.bean.NextEpisodeBean
import com.quatetix.playlet.watchplaylet.model.bean.PlayletVideoItem
import com.quatetix.playlet.watchplaylet.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.watchplaylet.ui.adapter.WatchPlayLetVideoAdapter
import com.quatetix.playlet.watchplaylet.ui.dialog.AdUnlockEpisodeDialog
import com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog
import com.quatetix.playlet.watchplaylet.ui.dialog.RecommendVideoDialog
import com.quatetix.playlet.watchplaylet.ui.dialog.SelectEpisodeDialog
import com.quatetix.playlet.watchplaylet.ui.dialog.UnlockEpisodeDialog
import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoPageView
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import session.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The episode player of one book: its episodes in a vertical pager, each page playing once its
 * episode is loaded and open. A locked episode is offered for coins, for a rewarded ad (shown by
 * MainActivity's ad hub) or after a top-up. Progress goes to the backend and to the local watch
 * history; back offers other books before leaving.
 */
@AndroidEntryPoint
@Route(path = "/watchplaylet/main")
class WatchPlayLetActivity : Hilt_WatchPlayLetActivity<WatchplayletActivityMainBinding, WatchPlayletViewModel>(),
    WatchPlayLetVideoAdapter.InteractionListener {

    // ---- route parameters (filled by WatchPlayLetActivity__TheRouter__Autowired)
    @JvmField
    var isFromRecommend: Boolean = false
    @JvmField
    var isPopular: Boolean = false
    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Sent with every request of this screen, and compared with the next book so the player never
     * routes to itself.
     */
    @JvmField
    var bookId: Int = 0
    /** The episode to open; 0 opens where the user stopped last. */
    @JvmField
    var chapterId: Int = 0
    @JvmField
    var banner: String? = null
    @JvmField
    var bannerOrder: String? = null
    @JvmField
    var bookName: String? = null
    @JvmField
    var code: String? = null
    @JvmField
    var coverUrl: String? = null
    @JvmField
    var from: String? = null
    @JvmField
    var homeBookName: String? = null
    @JvmField
    var isLibrary: String? = null
    @JvmField
    var tab: String = ""
    /** Where (ms) to go on in the opened episode. */
    @JvmField
    var lastWatchDuration: Long = 0

    // ---- state the helpers of this screen read and write
    /** The episode on the current page, once loaded. */
    var bookDetail: EpisodeDetailBean? = null
    /**
     * Index-aligned with the pager's pages. applyEpisode writes isLock and the next row's
     * canUnLock in place, and the select dialog gets a copy of the list holding these same rows.
     */
    var episodeList: List<EpisodeItemBean> = emptyList()
    /**
     * coerceAtLeast(0) turns any negative pager position into 0, so list lookups with this index
     * never go negative.
     */
    val currentIndex: Int get() = pageView().currentItem.coerceAtLeast(0)
    var selectEpisodeDialog: SelectEpisodeDialog? = null
    /** No further unlock offer is left for the current locked episode: playback stays stopped. */
    var paused2: Boolean = false
    /** The pay way last chosen in the top-up dialog. */
    var defaultShowPayType: Int = 1
    /**
     * Set by setPageOffset and passed to the next top-up dialog.
     */
    private var payType: Int = 1

    /** A rewarded ad for an unlock was asked of the ad hub and its answer is awaited. */
    private var adLoading = false
    /** A started Checkout order (browser top-up), checked once the user comes back. */
    private var pendingOrderNo: String? = null
    /**
     * Sent together with pendingOrderNo when onResume verifies the order.
     */
    private var pendingPaymentRequestId: String? = null
    /**
     * Cleared on a successful Checkout result and kept on a failed one.
     */
    private var pendingRecharge: RechargeBeanV2? = null

    /**
     * Set by showRechargeDialog and cleared by the product-section observer, so only sections
     * asked for here open the top-up dialog.
     */
    private var rechargeRequested = false
    private var productSection: ProductSectionBean? = null
    /**
     * True from a back press until the recommendation answer arrives. It stops repeated back
     * presses and makes showExitRecommend ignore answers nobody asked for.
     */
    private var recommendRequested = false
    /**
     * Read by onComplete after the last episode; null until loadNextEpisode answers.
     */
    private var nextEpisode: NextEpisodeBean? = null
    private var userInfo: UserInfoBean? = null
    /**
     * Remembers whether the task-status answer belongs to the subscription offer or the plain
     * top-up offer.
     */
    private var fbLoginForSubscription = false

    /** The first episode asked for when the screen opened, kept until the episode list is there. */
    private var openingDetail: EpisodeDetailBean? = null
    /** Chapters whose detail is being loaded, so one page is not asked for twice. */
    private val loadingChapters = mutableSetOf<Int>()

    /** The user paused playback (the pause button); coming back to the screen keeps it paused. */
    private var userPaused = false
    /**
     * The last position in ms from onProgress, used for the history on pause and for a retry.
     */
    private var playPosition: Long = 0
    /**
     * Wall-clock start of the current playing stretch; 0 means the clock is stopped.
     */
    private var playStartedAt: Long = 0
    /**
     * Played time not yet reported. reportWatchTime keeps the part under a second.
     */
    private var watchedMillis: Long = 0
    private var shareDialog: SharePlatformDialog? = null
    /**
     * The page the share dialog was opened for; the dialog's item callback reads its detail.
     */
    private var shareItem: PlayletVideoItem? = null

    override fun getLayoutId(): Int = com.quatetix.playlet.watchplaylet.R.layout.watchplaylet_activity_main

    override fun isFullScreen(): Boolean = true

    /**
     * Every page call of this screen goes through this cast, which throws ClassCastException if
     * the scene's page view is of another type.
     */
    fun pageView(): WatchPlayletVideoPageView = binding.shortVideoScene.pageView() as WatchPlayletVideoPageView

    fun systemBarConfig(): ImmersionBar = ImmersionBar.with(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes system back through onBack, so leaving first asks for recommendations instead of
        // finishing at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }

    override fun initView() {
        super.initView()
        backVisible = true
        // Pull-to-refresh and load-more are off because setupPages creates every episode's page at
        // once from the list.
        binding.shortVideoScene.setRefreshEnabled(false)
        binding.shortVideoScene.setLoadMoreEnabled(false)
        // The page view gets the lifecycle, the playback listener and the adapter callbacks before
        // any items are set.
        pageView().setLifeCycle(lifecycle)
        pageView().setOnPlayBackListener(playbackListener)
        pageView().getAdapter().setInteractionListener(this)
        setupShareDialog()
    }

    override fun initData() {
        super.initData()
        EventTracker.instance.trackEventWithPairs(
            "play_enter", arrayOf("book_name", "from"), arrayOf(bookName ?: "", from ?: "")
        )
        // These requests go out together and may answer in any order. setupPages waits until both
        // the list and the opening detail are present.
        viewModel.loadEpisodeList(bookId)
        val params = hashMapOf<String, Any>("book_id" to bookId)
        if (chapterId != 0) params["chapter_id"] = chapterId
        viewModel.loadEpisodeDetail(params)
        viewModel.loadNextEpisode(hashMapOf("book_id" to bookId))
        viewModel.loadUserInfo()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.getEpisodeListLiveData().observeLiveData { list ->
            if (list.isNullOrEmpty()) return@observeLiveData
            episodeList = list
            setupPages()
        }
        viewModel.getEpisodeDetailLiveData().observeLiveData { detail ->
            detail ?: return@observeLiveData
            // Stored even when the list is not there yet; the list observer then builds the pages
            // with it.
            openingDetail = detail
            if (episodeList.isNotEmpty()) setupPages()
        }
        // Applied with a resume position of 0.
        viewModel.getPlayEpisodeLiveData().observeLiveData { it?.let(::applyEpisode) }
        viewModel.getEpisodeDetailStateLiveData().observeLiveData { detail ->
            detail ?: return@observeLiveData
            // reloadCurrentEpisode set pendingResume. It is reset after use so a later answer
            // starts at 0.
            applyEpisode(detail, pendingResume)
            pendingResume = 0
        }
        viewModel.getEpisodeSwitchLiveData().observeLiveData { detail ->
            hideLoadingLayout()
            detail ?: return@observeLiveData
            applyEpisode(detail)
            EventTracker.instance.trackEventWithPairs(
                "unlock_success", arrayOf("book_name", "chapter_name"),
                arrayOf(detail.bookInfo.bookName, detail.chapterInfo.chapterName)
            )
        }
        viewModel.productSectionData.observeLiveData { section ->
            if (!rechargeRequested) return@observeLiveData
            rechargeRequested = false
            productSection = section
            openRechargeDialog(section)
        }
        viewModel.recommendEpisodeData.observeLiveData { showExitRecommend(it) }
        viewModel.nextEpisodeData.observeLiveData { nextEpisode = it }
        viewModel.userInfoData.observeLiveData { userInfo = it }
        viewModel.payResultData.observeLiveData { onCheckoutResult(it) }
        viewModel.fbTaskStatusData.observeLiveData { onFbTaskStatus(it) }
        viewModel.fbTaskBonusData.observeLiveData { onFbTaskBonus(it) }

        // The ad hub's answers to an unlock ad asked for here.
        LiveEventBus.get<Boolean>("request_complete_unlock_ad").observe(this) { rewarded ->
            if (!adLoading) return@observe
            // Cleared first, so a second answer to the same request is ignored.
            setAdLoading(false)
            if (rewarded == true) {
                unlockEpisodeWithAd()
            } else {
                hideLoadingLayout()
                createToastWithText(getString(R.string.watchplaylet_ad_unlock_fail), 0, getGravity(), getXOffset(), getYOffset()).show()
                // When a product section is loaded, AdPopupRefreshAction runs with its day-watched
                // and third-offer counts.
                productSection?.let { AdPopupRefreshAction(it.dayWatched, it.thirdAdPopUnlockCount, this)() }
            }
        }
        LiveEventBus.get<Any>("request_watch_unlock_ad_closed").observe(this) {
            // Only the loading layout is hidden; adLoading stays set, so a later completion answer
            // is still taken.
            if (adLoading) hideLoadingLayout()
        }
        // A subscription bought in the top-up dialog opens every episode.
        LiveEventBus.get<Unit>("refresh_unlock_status").observe(this) { reloadCurrentEpisode(0) }
        LiveEventBus.get<Boolean>("get_recharge_result_facebook_login_type").observe(this) { subscribed ->
            offerFacebookLogin(subscribed == true)
        }
        LiveEventBus.get<Int>("visit_facebook_login_type").observe(this) { type ->
            if (type == 4 || type == 5) {
                viewModel.fetchFacebookBonus(mutableMapOf("facebook_login_type" to type))
            }
        }
        // A login reloads the current page's episode from position 0, as a subscription does.
        LiveEventBus.get<Any>("normal_login_success").observe(this) { reloadCurrentEpisode(0) }
    }

    // ---- pages

    /** Builds one page per episode once both the list and the opening episode are known. */
    private fun setupPages() {
        // openingDetail is cleared, so pages are built at most once per opening detail even if the
        // list is delivered again.
        val opening = openingDetail ?: return
        openingDetail = null
        // Every page starts with an empty URL and the route's cover, and isLastVideo marks only
        // the final index. For example, 12 episodes give true at index 11 only.
        val items = episodeList.indices.map { index ->
            PlayletVideoItem("", "", coverUrl ?: "").apply { isLastVideo = index == episodeList.size - 1 }
        }
        pageView().setItems(items)
        val index = indexOfChapter(opening.chapterInfo.chapterId)
        // Only a positive index moves the pager. 0 and -1 (chapter not in the list) leave it where
        // setItems put it, and applyEpisode then drops a detail whose chapter is missing.
        if (index > 0) pageView().setCurrentItem(index, false)
        // A route position wins over local history. For example, lastWatchDuration 0 and a saved
        // record of 95 s for this chapter give 95000 ms.
        val resumeAt = if (lastWatchDuration > 0) lastWatchDuration else savedPosition(opening)
        applyEpisode(opening, resumeAt)
    }

    private fun indexOfChapter(chapterId: Int): Int = episodeList.indexOfFirst { it.chapterId == chapterId }

    /** Where the local history says the user stopped in this episode (ms), or 0. */
    private fun savedPosition(detail: EpisodeDetailBean): Long {
        // The record is looked up by book id. It counts only when its chapter is this episode's
        // chapter.
        val record = ObjectBoxHelper.getBox(WatchRecordBean::class.java).get(detail.bookInfo.bookId.toLong())
        // watchDuration is stored in seconds, hence the *1000.
        return if (record != null && record.chapterId == detail.chapterInfo.chapterId) record.watchDuration * 1000 else 0
    }

    /**
     * Puts a loaded episode on its page: an open one gets its play URL (and starts if its page is
     * current), a locked one keeps an empty URL and, on the current page, is offered for unlocking.
     */
    private fun applyEpisode(detail: EpisodeDetailBean, resumeAt: Long = 0) {
        // Removed first, so a later page stop can ask again even when the chapter is not in the
        // list.
        loadingChapters.remove(detail.chapterInfo.chapterId)
        val index = indexOfChapter(detail.chapterInfo.chapterId)
        // Details for chapters outside the list change nothing.
        if (index < 0) return
        // Lock state comes from the URL, not from detail.isLock: an empty or null URL counts as
        // locked.
        episodeList[index].isLock = detail.url.isNullOrEmpty()
        // An open episode lets the next one be unlocked.
        if (!episodeList[index].isLock) episodeList.getOrNull(index + 1)?.canUnLock = true
        // A new item replaces the page, carrying the detail, the last-page flag and the resume
        // position in ms the page starts from.
        val item = PlayletVideoItem(detail.url ?: "", "", detail.bookInfo.coverUrl).apply {
            bookDetailItem = detail
            isLastVideo = index == episodeList.size - 1
            watchDuration = resumeAt
        }
        pageView().replaceItem(index, item)
        // Only the current page touches bookDetail and the unlock flow; other pages are just
        // filled.
        if (index == currentIndex) {
            bookDetail = detail
            if (item.url.isEmpty()) {
                pageView().pause()
                // The unlock offer follows the pause, so the locked page does not play.
                offerUnlock(detail)
            } else {
                // An open current episode clears the stop left by an exhausted ad offer.
                paused2 = false
                pageView().updateUserInfo(false)
            }
        }
    }

    /** Loads the current page's episode again, going on from [resumeAt] ms. */
    private fun reloadCurrentEpisode(resumeAt: Long) {
        // Nothing happens before the list is loaded.
        val episode = episodeList.getOrNull(currentIndex) ?: return
        // Kept until getEpisodeDetailStateLiveData answers. A second reload before that answer
        // overwrites it.
        pendingResume = resumeAt
        viewModel.loadEpisodeDetailState(
            hashMapOf("book_id" to bookId, "chapter_id" to episode.chapterId)
        )
    }

    private var pendingResume: Long = 0

    fun playChapter(index: Int) {
        // Out-of-range indices are ignored.
        if (index in episodeList.indices) pageView().setCurrentItem(index, false)
    }

    /**
     * Also true when there is no current item, since a null URL counts as empty.
     */
    fun isPlaybackBlocked(): Boolean =
        paused2 || (pageView().getCurrentVideoItem()?.url.isNullOrEmpty())

    // ---- unlocking

    /** Coins when the balance covers the price, else the top-up dialog. */
    private fun offerUnlock(detail: EpisodeDetailBean) {
        // An equal balance is enough: price 60 with 60 coins opens the coin dialog, while 45 coins
        // opens the top-up. A price of 0 takes the coin dialog with any balance of 0 or more.
        if (detail.userCoin >= detail.price) unlockEpisodeWithCoins(detail) else showRechargeDialog()
    }

    fun unlockEpisodeWithCoins(detail: EpisodeDetailBean) {
        val dialog = UnlockEpisodeDialog()
        // The dialog gets the episode as the parcelable argument episodeDetail.
        dialog.arguments = Bundle().apply { putParcelable("episodeDetail", detail) }
        dialog.setConfirmCallback { autoUnlock, bookId, chapterId ->
            showLoading()
            // The auto-unlock switch goes as 1 or 0, along with the current like and collect
            // counts. showLoading stays up until an observer, such as the episode-switch one,
            // hides it.
            viewModel.toggleEpisodeLike(bookId, chapterId, if (autoUnlock) 1 else 0, detail.like, detail.collect)
        }
        // The dialog only turns the switch on; a tap on a switch that is on turns it off here.
        dialog.setAutoCallback { wasOn -> if (wasOn) dialog.setAutoSelected(false) }
        dialog.showSafely(supportFragmentManager, "UnlockEpisodeDialog")
        // Runs the show transaction now so the dialog's view exists before setAutoSelected. If
        // there is still no view, the switch keeps its default.
        supportFragmentManager.executePendingTransactions()
        if (dialog.view != null) dialog.setAutoSelected(detail.isAutoLock)
    }

    fun showRechargeDialog() {
        // Needs a loaded episode to name the book and chapter.
        val detail = bookDetail ?: return
        rechargeRequested = true
        // The section arrives through productSectionData, whose observer opens the dialog.
        viewModel.loadProductSection(detail.bookInfo.bookId, detail.chapterInfo.chapterId, 1)
    }

    private fun openRechargeDialog(section: ProductSectionBean?) {
        val detail = bookDetail ?: return
        val dialog = EpisodeRechargeDialog()
        dialog.arguments = Bundle().apply { putParcelable("episodeDetail", detail) }
        dialog.setProductData(section)
        // The dialog is given the last chosen pay way and the type from setPageOffset.
        dialog.setPayWayAndType(defaultShowPayType, payType)
        dialog.setOnSuccessCallback { onRechargeSucceeded() }
        dialog.setOnDismissCallback(AdPopupAction(section, this, pageView()))
        dialog.setOnAdWatchCallback { adType ->
            setAdLoading(true)
            UnlockAdResultAction(this)(adType)
        }
        dialog.setOnPayWayChangedCallback(PlaybackIndexUpdater(this))
        dialog.setOnOrderCreatedCallback(RechargeResultHandler(this))
        dialog.showSafely(supportFragmentManager, "EpisodeRechargeDialog")
    }

    fun showAdUnlockDialog(dayWatched: Int?, secondCount: Int?, thirdCount: Int?) {
        val detail = bookDetail ?: return
        val dialog = AdUnlockEpisodeDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("episodeDetail", detail)
            // Missing counts go in as 0.
            putInt("day_watched", dayWatched ?: 0)
            putInt("limit_count", secondCount ?: 0)
        }
        dialog.setUnlockListener {
            setAdLoading(true)
            // This dialog's ad goes out with type 2; the in-player panel sends 3, and the top-up
            // dialog sends its own type.
            UnlockAdResultAction(this)(2)
        }
        // Closing the second offer leaves the in-player one, when there is a third count.
        dialog.setCloseListener {
            val third = thirdCount ?: 0
            // thirdCount null or 0 sets paused2 and shows no panel. thirdCount 2 clears it and
            // shows the in-player panel with dayWatched, 2, and the pop and bonus coins.
            paused2 = third == 0
            if (third != 0) {
                pageView().updateUserInfo(
                    true, dayWatched ?: 0, third, "${detail.userPopCoins}", "${detail.userBonus}"
                )
            }
        }
        dialog.showSafely(supportFragmentManager, "AdUnlockEpisodeDialog")
    }

    private fun unlockEpisodeWithAd() {
        val detail = bookDetail ?: return
        showLoading()
        // Sends the current like and collect counts with the episode's book and chapter, while the
        // loading layout waits for an answer.
        viewModel.likeCollect(
            detail.like, detail.collect,
            mapOf("book_id" to detail.bookInfo.bookId, "chapter_id" to detail.chapterInfo.chapterId)
        )
    }

    /** After a top-up the episode is bought with the new coins. */
    private fun onRechargeSucceeded() {
        val detail = bookDetail ?: return
        // The balance is refreshed even when nothing is bought.
        viewModel.loadUserInfo()
        // An episode that is already open needs no purchase.
        if (!detail.url.isNullOrEmpty()) return
        showLoading()
        // Bought with the auto-unlock choice stored on the episode.
        viewModel.toggleEpisodeLike(
            detail.bookInfo.bookId, detail.chapterInfo.chapterId, if (detail.isAutoLock) 1 else 0,
            detail.like, detail.collect
        )
    }

    private fun onCheckoutResult(result: PayResultBean?) {
        // The loading layout from onResume's verification is hidden on either outcome.
        hideLoadingLayout()
        if (result?.isPay == true) {
            createToastWithText(getString(R.string.recharge_success), 0, getGravity(), getXOffset(), getYOffset()).show()
            pendingRecharge = null
            onRechargeSucceeded()
        } else {
            createToastWithText(getString(R.string.recharge_fail), 0, getGravity(), getXOffset(), getYOffset()).show()
        }
    }

    fun setPageOffset(offset: Int) {
        // Read as payType by the next top-up dialog.
        payType = offset
    }

    fun setAdLoading(loading: Boolean) {
        adLoading = loading
    }

    fun setRechargeBean(rechargeBean: RechargeBeanV2?) {
        pendingRecharge = rechargeBean
    }

    fun setPendingDeepLink(orderNo: String?) {
        pendingOrderNo = orderNo
    }

    fun setPendingReport(paymentRequestId: String?) {
        pendingPaymentRequestId = paymentRequestId
    }

    // ---- Facebook login offer after a top-up

    private fun offerFacebookLogin(subscribed: Boolean) {
        // An existing Facebook login ends the offer.
        if (userInfoService?.isFbLogin() == true) return
        fbLoginForSubscription = subscribed
        // Asks for the task status with type 4 after a subscription and 5 after a plain top-up.
        viewModel.processFacebookTaskStatus(
            mutableMapOf("facebook_login_type" to if (subscribed) "4" else "5")
        )
    }

    private fun onFbTaskStatus(status: FbTaskBonusStatusBean?) {
        if (status?.status == 1) FacebookLoginAction(fbLoginForSubscription, "${status.coin ?: 0}")
    }

    private fun onFbTaskBonus(bonus: FbTaskBonusBean?) {
        // A bonus is shown only when it succeeded and is above 0 coins; a null coin counts as 0.
        if (bonus?.status == true && (bonus.coin ?: 0) > 0) {
            val dialog = FbSignInBonusDialog()
            dialog.setBonusData(bonus.coin, "watchplaylet")
            dialog.showSafely(supportFragmentManager, "FbSignInBonusDialog")
        }
    }

    // ---- leaving

    override fun onDestroy() {
        super.onDestroy()
        // Home offers the notification prompt once the user is back from the player.
        LiveEventBus.get<Unit>("back_from_player_page").post(Unit)
    }

    private fun showExitRecommend(recommend: RecommendEpisodeBean?) {
        // Answers not asked for by onBack are ignored.
        if (!recommendRequested) return
        recommendRequested = false
        val books = recommend?.bookData
        // With no books to show, the screen leaves at once.
        if (books.isNullOrEmpty()) {
            finish()
            return
        }
        pageView().pause()
        val dialog = RecommendVideoDialog.newInstance(books)
        // Closing the dialog always leaves the screen.
        dialog.setCloseListener { finish() }
        dialog.showSafely(supportFragmentManager, "RecommendVideoDialog")
    }

    // ---- reports and history

    private fun reportWatchTime() {
        // The clock is stopped first, so the running stretch is counted.
        stopWatchClock()
        // watchedMillis 2750 reports 2 s and keeps 750 ms for the next report. Under 1000 ms,
        // nothing is sent.
        val seconds = (watchedMillis / 1000).toInt()
        if (seconds > 0) viewModel.startCountdown(seconds)
        watchedMillis -= seconds * 1000L
    }

    private fun stopWatchClock() {
        // Only a running clock adds time, so repeated stops do not count twice.
        if (playStartedAt > 0) {
            watchedMillis += System.currentTimeMillis() - playStartedAt
            playStartedAt = 0
        }
    }

    /**
     * position is in ms and is stored in whole seconds, so 95400 becomes 95. The chapter name is
     * looked up in the list and is null when the chapter is missing.
     */
    private fun saveWatchRecord(detail: EpisodeDetailBean, chapterId: Int, chapterOrder: Int, position: Long) {
        val record = WatchRecordBean(
            bookId = detail.bookInfo.bookId.toLong(),
            bookName = detail.bookInfo.bookName,
            chapterId = chapterId,
            chapterOrder = chapterOrder,
            chapterName = episodeList.getOrNull(indexOfChapter(chapterId))?.chapterName,
            coverUrl = detail.bookInfo.coverUrl,
            updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
            onlineChapters = detail.bookInfo.onlineChapter,
            chapters = detail.bookInfo.chapters,
            watchDuration = position / 1000,
            userId = userInfoService?.getUserId() ?: 0,
            isNovel = false,
        )
        ObjectBoxHelper.putAndGetId(record, WatchRecordBean::class.java)
    }

    // ---- page view: playback

    private val playbackListener = object : WatchPlayletVideoPageView.PlaybackListener {
        override fun onStart() {
        }

        /** Every start of the current episode (the first one and each resume). */
        override fun onPlayLooped(index: Int) {
            userPaused = false
            // Only an idle clock is started, so a repeated call keeps the earlier start.
            if (playStartedAt == 0L) playStartedAt = System.currentTimeMillis()
        }

        override fun onBuffering() {
        }

        override fun onPause() {
            // Closes the playing stretch so paused time is not counted.
            stopWatchClock()
        }

        override fun onComplete() {
            stopWatchClock()
            // After the book's last episode the next book plays.
            if (currentIndex != episodeList.size - 1 || isPlaybackBlocked()) return
            // With no next book, a next book id of 0, or the same book, the player stays on its
            // last episode. Otherwise the screen routes to the next book and finishes.
            nextEpisode?.takeIf { it.bookId != 0 && it.bookId != bookId }?.let { next ->
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", next.bookId)
                    .withString("coverUrl", next.image ?: "")
                    .withString("bookName", next.title ?: "")
                    .withString("from", "NextBook")
                    .navigation()
                finish()
            }
        }

        override fun onError(errorTip: String) {
            // Logged with code 0 and the player's message.
            viewModel.logPlayerError(hashMapOf("code" to 0, "message" to errorTip))
        }

        override fun onVideoExpired(index: Int, lastPosition: Long) {
            // Only the current page reloads, going on from where its stream stopped.
            if (index == currentIndex) reloadCurrentEpisode(lastPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused and its time reported before the history is written.
        pageView().pause()
        reportWatchTime()
        bookDetail?.let { detail ->
            if (!detail.url.isNullOrEmpty()) {
                saveWatchRecord(detail, detail.chapterInfo.chapterId, detail.chapterInfo.chapterOrder, playPosition)
            }
        }
    }

    // ---- adapter: the info layer's controls

    override fun onBack() {
        // A back press while an answer is awaited does nothing.
        if (recommendRequested) return
        pageView().pause()
        recommendRequested = true
        viewModel.loadRecommendEpisode(hashMapOf("book_id" to bookId))
    }

    /** The pause button. */
    override fun onShare() {
        // Marks the pause as the user's; onResume and the share dialog's dismiss check this before
        // resuming.
        userPaused = true
        stopWatchClock()
    }

    /** The like button. */
    override fun onFollow(item: VideoItem) {
        val detail = (item as PlayletVideoItem).bookDetailItem ?: return
        val params = mutableMapOf<String, Any>(
            "book_id" to detail.bookInfo.bookId, "chapter_id" to detail.chapterInfo.chapterId
        )
        // 1 adds a like, 2 takes it back.
        params["has_like"] = if (detail.hasLike) 2 else 1
        // Counts change locally before the request: hasLike false with 10 likes sends 1 and shows
        // 11.
        if (detail.hasLike) {
            detail.like -= 1
        } else {
            detail.like += 1
            EventTracker.instance.trackEventWithPairs(
                "like", arrayOf("book_name", "chapter_name"),
                arrayOf(detail.bookInfo.bookName, detail.chapterInfo.chapterName)
            )
        }
        detail.hasLike = !detail.hasLike
        viewModel.cancelOrder(params)
        // The page is rebound at once from the changed detail, without waiting for the request.
        pageView().bindVideoDetail(item)
    }

    /** The share button. */
    override fun onComment(item: VideoItem) {
        // Kept so the share callback knows which page's detail to share.
        shareItem = item as PlayletVideoItem
        pageView().pause()
        shareDialog?.showSafely(supportFragmentManager, "share_dialog")
    }

    /** The My List button. */
    override fun onDownload(item: VideoItem) {
        val detail = (item as PlayletVideoItem).bookDetailItem ?: return
        if (detail.hasCollected) {
            createToastWithText(getString(R.string.remove_from_my_list), 0, getGravity(), getXOffset(), getYOffset()).show()
            detail.collect -= 1
            EventTracker.instance.trackEventWithPairs("favorite_cancel", arrayOf("book_name"), arrayOf(detail.bookInfo.bookName))
        } else {
            createToastWithText(getString(R.string.added_my_list), 0, getGravity(), getXOffset(), getYOffset()).show()
            detail.collect += 1
            EventTracker.instance.trackEventWithPairs("favorite_success", arrayOf("book_name"), arrayOf(detail.bookInfo.bookName))
        }
        detail.hasCollected = !detail.hasCollected
        // has_collect is read after the toggle: 1 means now in My List, 2 means removed.
        viewModel.collectPlaylet(
            mapOf("book_id" to detail.bookInfo.bookId, "has_collect" to if (detail.hasCollected) 1 else 2)
        )
        pageView().bindVideoItem(item)
    }

    /** The episode list (button or a tap on the info area). */
    override fun onItemClick(item: VideoItem) {
        // Without a list, no dialog opens.
        if (episodeList.isEmpty()) return
        pageView().pause()
        // The dialog gets a copy of the list holding the same rows, the current detail (possibly
        // null) and the current page.
        val dialog = SelectEpisodeDialog.newInstance(bookDetail, currentIndex, ArrayList(episodeList))
        dialog.setVideoSelectListener(EpisodeSelectHandler(this))
        dialog.setDismissCallback(DismissEpisodeDialogAction(this, pageView()))
        selectEpisodeDialog = dialog
        dialog.showSafely(supportFragmentManager, "SelectEpisodeDialog")
    }

    /**
     * The current page can't play: it is an error ([isError]) or the page has no play URL yet
     * (its episode is not loaded, or is locked).
     */
    override fun onPause(isError: Boolean) {
        if (isError) {
            // An error ends the playing stretch and is logged with the episode's chapter id.
            stopWatchClock()
            viewModel.logPlayerError(hashMapOf("code" to 0, "message" to "play error: ${bookDetail?.chapterInfo?.chapterId}"))
            return
        }
        val item = pageView().getCurrentVideoItem() as? PlayletVideoItem ?: return
        val detail = item.bookDetailItem
        val episode = episodeList.getOrNull(currentIndex) ?: return
        if (detail == null) {
            // add returns false for a chapter that is already loading, so each page asks only once
            // until applyEpisode removes it.
            if (loadingChapters.add(episode.chapterId)) {
                viewModel.loadEpisodeDetailOnce(hashMapOf("book_id" to bookId, "chapter_id" to episode.chapterId))
            }
        } else if (item.url.isEmpty()) {
            // A loaded but locked page becomes the current episode and is offered again.
            bookDetail = detail
            offerUnlock(detail)
        }
    }

    override fun onPlayRetry() {
        AppConstants.sessionFlag = false
        // The reload goes on from the last position onProgress gave.
        reloadCurrentEpisode(playPosition)
    }

    /** The in-player unlock panel's watch-ad button; [isWatch] is false once today's ads are used. */
    override fun onWatchAd(isWatch: Boolean) {
        if (!isWatch) {
            createToastWithText(getString(R.string.watchplaylet_watch_ad_unlock_tip), 0, getGravity(), getXOffset(), getYOffset()).show()
            return
        }
        setAdLoading(true)
        showLoading()
        // Asks the ad hub with type 3. Its answer comes on request_complete_unlock_ad and is taken
        // only while adLoading is set.
        LiveEventBus.get<Any>("request_watch_unlock_ad").post(3)
    }

    /** The speed button. */
    override fun onNext() {
        val dialog = SpeedMenuDialog()
        dialog.setOnSpeedSelectedListener(object : SpeedMenuDialog.OnSpeedSelectedListener {
            override fun onSpeedSelected(speed: Float, speedStr: String) {
                pageView().updateSpeed(speed, speedStr)
                dialog.dismiss()
            }
        })
        dialog.showSafely(supportFragmentManager, "SpeedMenuDialog")
    }

    /** The in-player unlock panel's unlock button. */
    override fun onUnlock() {
        // Nothing is offered before an episode is loaded.
        bookDetail?.let { offerUnlock(it) }
    }

    /** The gift entrance: a visitor is offered the login reward, others the top-up. */
    override fun onMore() {
        val reward = userInfo?.fbLoginReward ?: 0
        // Needs both a visitor session and a positive reward; a null reward counts as 0.
        if (UserSession.isVisitor() && reward > 0) {
            LoginRewardAction(reward.toString())()
        } else {
            showRechargeDialog()
        }
    }

    override fun onReplay() {
        pageView().resume()
    }

    override fun onPlayStateChanged(isPlay: Boolean) {
        AppLogger.log("WatchPlayActivity", "playing $isPlay")
    }

    /** An episode stopped playing (page left or screen closed) at [stayDuration] ms. */
    override fun onEpisodeEnd(episodeIndex: Int, episodePosition: Int, stayDuration: Long) {
        stopWatchClock()
        // Needs a loaded episode for the book id.
        val detail = bookDetail ?: return
        // seconds is the stay in whole seconds, so 65800 ms sends 65. The same stay in ms goes to
        // history.
        viewModel.sendReport(
            mapOf(
                "book_id" to detail.bookInfo.bookId, "chapter_id" to episodeIndex, "type" to (from ?: ""),
                "seconds" to stayDuration / 1000, "chapter_order" to episodePosition
            )
        )
        saveWatchRecord(detail, episodeIndex, episodePosition, stayDuration)
    }

    override fun onProgress(progress: Long) {
        // Read by onPause for the history and by onPlayRetry for the reload.
        playPosition = progress
    }

    // ---- share

    private fun setupShareDialog() {
        // Built once in initView and reused for every share.
        shareDialog = SharePlatformDialog.newInstance()
        shareDialog?.setItemClickListener { _, _, position ->
            val detail = shareItem?.bookDetailItem ?: return@setItemClickListener
            val link = detail.shareUrl ?: ""
            EventTracker.instance.trackEventWithPairs(
                "share", arrayOf("book_name", "chapter_name"),
                arrayOf(detail.bookInfo.bookName, detail.chapterInfo.chapterName)
            )
            // Position 0 is Facebook, 1 is copy and 2 is system share. Any other position shares
            // nothing but is still counted and reported.
            when (position) {
                // Facebook gets the text with an empty link slot and the link passed separately;
                // the other two put the link into the text.
                0 -> ShareHelper.shareToFacebook(this, buildShareText(""), link, ShareErrorListener(this))
                1 -> TextSpanUtil.copyToClipboard(this, buildShareText(link), R.string.copy_successfully)
                2 -> ShareHelper.shareText(this, buildShareText(link))
            }
            // A null share count is taken as 0, so the first share shows 1.
            detail.share = (detail.share ?: 0) + 1
            viewModel.uploadPlayletRecord(
                mapOf("book_id" to detail.bookInfo.bookId, "chapter_id" to detail.chapterInfo.chapterId)
            )
            shareItem?.let { pageView().bindVideoExtra(it) }
            shareDialog?.dismiss()
        }
        shareDialog?.setDismissCallback {
            // Playback resumes only if the user had not paused it and the page can play.
            if (!userPaused && !isPlaybackBlocked()) pageView().resume()
        }
    }

    private fun buildShareText(url: String): String =
        String.format(TextSpanUtil.getString2(R.string.share_content), url)

    // ---- lifecycle

    override fun onResume() {
        super.onResume()
        val orderNo = pendingOrderNo
        if (!orderNo.isNullOrEmpty()) {
            // back from the Checkout page: one check of the order
            pendingOrderNo = null
            showLoading()
            // A missing payment request id goes as an empty string, and the answer comes to
            // onCheckoutResult.
            viewModel.verifyReceipt(
                mutableMapOf("order_no" to orderNo, "payment_request_id" to (pendingPaymentRequestId ?: ""))
            )
        }
        // Playback resumes only when no fragment is visible, so an open dialog keeps it paused.
        if (!userPaused && !isPlaybackBlocked() && supportFragmentManager.fragments.none { it.isVisible }) {
            pageView().resume()
        }
    }
}
