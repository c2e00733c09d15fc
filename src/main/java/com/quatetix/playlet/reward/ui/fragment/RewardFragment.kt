/*
 * Runs the rewards screen. It binds the view model's check-in, daily-sign, mission and ad-process
 * data to three lists and an extra-bonus button, starts reward tasks when rows or buttons are
 * tapped, and turns bonus responses into dialogs and a running coin total. A tap either posts a
 * type code on the "request_watch_reward_ad" bus keys or opens a web page. A finished ad comes
 * back on "request_complete_watch_reward_ad", and its code picks the bonus request; the bonus
 * observers then show RewardBonusDialog, whose confirm can start another ad. Fields such as
 * processIdDaily, extraProcessId, adWatchIndex and checkInMode carry task context from the request
 * to its result, so each is set before its post. onResume refetches most data and settles the
 * follow reports, H5 timers and purchase checks left pending when the user went elsewhere.
 */
package com.quatetix.playlet.reward.ui.fragment

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.NetworkUtils2
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R as CommonR
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.CommonWebActivity
import com.quatetix.playlet.common.base.EntranceHolder
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.quatetix.playlet.common.model.ProductTipBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ExternalLinkOpener
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.common.view.CheckInTipDialog
import com.quatetix.playlet.common.view.FbSignInBonusDialog
import com.quatetix.playlet.common.view.ProductTipDialog
import com.quatetix.playlet.common.view.RatingStarDialog
import com.quatetix.playlet.common.view.RewardLoginTipDialog
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.databinding.RewardFragmentSignBinding
import com.quatetix.playlet.reward.model.bean.ADProcessBean
import com.quatetix.playlet.reward.model.bean.AdMissionBean
import com.quatetix.playlet.reward.model.bean.BonusDialogInfoBean
import com.quatetix.playlet.reward.model.bean.CheckInBean
import com.quatetix.playlet.reward.model.bean.SignMissionBean
import com.quatetix.playlet.reward.model.bean.SignResultBean
import com.quatetix.playlet.reward.ui.activity.WatchH5AdsActivity
import com.quatetix.playlet.reward.ui.adapter.AdMissionsProviderMultiAdapter
import com.quatetix.playlet.reward.ui.adapter.AdProcessAdapter
import com.quatetix.playlet.reward.ui.adapter.DailySignAdapter
import com.quatetix.playlet.reward.ui.adapter.SignMissionsAdapter
import com.quatetix.playlet.reward.ui.dialog.BindEmailDialog
import com.quatetix.playlet.reward.ui.dialog.RewardBonusDialog
import com.quatetix.playlet.reward.ui.dialog.RewardNotificationDialog
import com.quatetix.playlet.reward.ui.dialog.RewardTipsDialog
import com.quatetix.playlet.reward.viewmodel.RewardViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import session.UserSession
import viewext.throttleClick
/**
 * Desc:福利签到
 */
@AndroidEntryPoint
@Route(path = "/rewardVc/main")
class RewardFragment :
    Hilt_RewardFragment<RewardFragmentSignBinding, RewardViewModel>() {
    private var dailySignAdapter: DailySignAdapter? = null
    private var signMissionsAdapter: SignMissionsAdapter? = null
    private var adProcessAdapter: AdProcessAdapter? = null
    private var adMissionsAdapter: AdMissionsProviderMultiAdapter? = null
    private var checkInTipDialog: CheckInTipDialog? = null
    private var bindEmailDialog: BindEmailDialog? = null
    private var loginTipDialog: RewardLoginTipDialog? = null
    private var bonusDialog: RewardBonusDialog? = null
    private var notificationDialog: RewardNotificationDialog? = null
    private var productTipDialog: ProductTipDialog? = null
    private var rewardTipsDialog: RewardTipsDialog? = null
    private var dailyWatchView: View? = null
    /**
     * Set when a follow task opened an external app instead of the in-app web page. No activity
     * result comes back from that app, so the next onResume reports followProcessId and then
     * clears the flag.
     */
    private var pendingOpenApp = false
    /**
     * Process id of the last follow mission started. The onResume follow report sends it only when
     * it is non-empty.
     */
    private var followProcessId = ""

    /** H5 任务开始 */
    private var taskStarted = false

    /** 已进入 H5 观看页面 */
    private var h5Watching = false

    /** H5 观看计时已结束 */
    private var h5Finished = false
    /**
     * Set when a product tip link is opened. The next onResume calls checkProductStatus once and
     * clears it, and productStatus then clears the purchasing flag set by openCommonWeb.
     */
    private var needRefresh = false
    /**
     * Written when the user is sent to notification settings, or when the notification dialog
     * reports a result. It is true after a positive result and false after a negative one.
     */
    private var notificationRequested = false
    /**
     * Registered in initViews and unregistered in onDestroy. Both in-app web launches go through
     * it, so handleActivityResult sees their results.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Cached childFragmentManager that every dialog is shown on. It stays null until initViews,
     * and each show call is skipped through ?.let while it is null.
     */
    private var childManager: FragmentManager? = null
    private var nativeTypeName: String? = ""
    /**
     * Process id of the last ad mission (types 26–28) or daily_watch_ad row started. Completion
     * codes 26, 27 and 28 send it back with the mission bonus request.
     */
    private var processIdDaily: String? = ""
    private var taskIdNative: String? = ""
    /**
     * Filled from user info and used in the per-user preference keys for the rating date, the
     * login-tip date and the FB pop flag. Before the first user info emission those keys end in 0.
     */
    private var userId: Int? = 0
    /**
     * Coin amount from user info that is shown in the login tip dialog and passed to the login
     * route. It falls back to 0 when the server sends none.
     */
    private var fbLoginReward = 0
    /**
     * The ad mission of type 19 in the latest non-empty list. showNotificationDialog reads its
     * reward details; when it is null, that method falls back to the product tip.
     */
    private var pendingAdMission: AdMissionBean? = null

    // ------ 顶部奖励总览 ------
    private var totalCoins = 0

    // ------ 签到 ------
    private var checkInDays = 0 // 新人文案 Day <days>
    /**
     * Becomes true once the daily-sign list reports today as checked in. From then on onResume
     * skips fetchCheckIn and fetchDailySigns and takes the lighter branch, and no code in this
     * class sets it back to false.
     */
    private var returnedFromResume = false

    // ------ 转盘广告入口 ------
    private var productLink: String? = ""

    // ------ 多次打卡任务 ------
    private var extraProcessId: String? = "0"
    /**
     * Position in adProcessAdapter of the daily_watch_ad row last tapped. observeAdSignResult
     * writes the new finished count into the row at this position, and startExtraRewardTask resets
     * it to 0.
     */
    private var adWatchIndex = 0

    // ------ 签到任务 ------
    private var checkInMode = 2  // 0=今日签到广告, 2=多次打卡广告
    /**
     * Last code received on the completion event. It chooses the placement label in
     * observeAdSignResult (1 gives check_extra) and in handleWatchAdSuccess (26–28 give
     * reward_ad1–3).
     */
    private var adRewardType = 0
    /**
     * Process id of today's daily check-in ad. Completion code 0 sends it back with the
     * dailyWatchAd bonus request.
     */
    private var dailyAdsProcessId: String? = ""
    /**
     * Process id and type of the extra check-in ad task, taken from rewardCheckAds. Completion
     * codes 2 and 31 send both back with the missionWatchAd request.
     */
    private var checkInProcessId = ""
    private var missionType: Int? = null

    // ------ 多次打卡任务-倒计时 ------
    private var extraCoin: Int? = 0
    private var extraTotal: Int? = 0
    /**
     * Seconds between extra check-in ads. It falls back to 0 when the check-in has no
     * rewardCheckAds, while the other three fields become null.
     */
    private var extraInterval: Long? = 0L
    private var extraCoinPerAd: Int? = 0
    /**
     * Cooldown timer for the extra-bonus button. startExtraCountDown cancels the old one before
     * replacing it, so only one timer writes the button text at a time.
     */
    private var countDownTimer: FormattedCountDownTimer? = null

    // ------ H5 任务-倒计时 ------
    private var countDown: FormattedCountDownTimer? = null

    /**
     * Set once a daily or mission ad reward has been granted. After that, check-in emissions stop
     * opening the check-in tip through handleCheckIn, so a refetch after an ad does not repeat the
     * tip.
     */
    private var adRewarded = false
    private var fbSignInDialog: FbSignInBonusDialog? = null
    private var productTipBean: ProductTipBean? = null
    /**
     * Read once, when the fragment is constructed and with no default. It only picks the platform
     * label tracked in observeAdSignResult; the other ad handlers re-read the same key with a
     * default of 2.
     */
    private var adVideoSdkType = SharedPrefs.getInt("ad_video_config_sdk")
    /**
     * The first productTip emission only stores the bean and clears this flag. From the second
     * emission on, handleCheckIn(null) runs and can open the notification or product dialog.
     */
    private var canWatchAd = true
    /**
     * Set whenever an ad is requested. On the lighter onResume branch a true value skips
     * fetchProductTip once and is then cleared, so coming back from an ad does not start the
     * product-tip flow.
     */
    private var waitingAdResult = false

    override fun getLayoutRes(): Int {
        return R.layout.reward_fragment_sign
    }

    /**
     * Runs at every onResume. Its productTip result feeds observeProductTip.
     */
    private fun onVisible() {
        viewModel.fetchProductTip()
    }

    fun isShowLoading(): Boolean {
        return false
    }

    /**
     * Every handler attaches through ?. to adapters created in initViews. If the adapters do not
     * exist yet, the handlers are silently not registered.
     */
    override fun initListeners() {
        super.initListeners()

        setupLotteryEntrance()
        setupExtraBonusButton()
        setupHelpClick()
        setupSignMissionClicks()
        setupAdProcessClicks()
        setupAdMissionsClicks()
    }

    /**
     * Every observer uses this fragment as its lifecycle owner, so deliveries stop when it is
     * destroyed.
     */
    override fun initData() {
        super.initData()
        observeRateSuccess()
        observeUserInfo()
        observeCheckIn()
        observeDailySigns()
        observeAdMissions()
        observeSignMissions()
        observeAdProcesses()
        observeDramaBonus()
        observeNotificationBonus()
        observeSignResult()
        observeAdSignResult()
        observeFollowResult()
        observeTaskCode()
        observeCompleteWatchEvent()
        observeFbTaskBonus()
        observeSignResultBonus()
        observeProductTipBanner()
        observeProductTip()
        // Any ad request shows the loading view, and this close event hides it again, whether or
        // not a reward completion follows.
        LiveEventBus.get<Unit>("request_watch_reward_ad_closed").observe(this) {
            hideLoadingView()
        }

        // This bonus follows requestAdCloudBonus, which onResume calls after the 15-second H5
        // timer has run out. With no extra process id it appears as a plain coin dialog.
        viewModel.adCloudBonus.observe(this) { bonus ->
            bonus?.let {
                showBonus(it.coin ?: 0, null, null)
                EventTracker.instance.trackEventWithPairs(
                    "ad_watch_success", arrayOf("placement", "get_bonus"), arrayOf<Any>("web2", it.coin?.toString() ?: "0")
                )
            }
        }

        // Only the value 1 counts as a finished FB login from this screen. That same value is sent
        // as facebook_login_type to request the FB task bonus.
        LiveEventBus.get<Int>("visit_facebook_login_type").observe(this) {
            if (it != null && it == 1) {
                EventTracker.instance.trackEventWithPairs(
                    "fb_success", arrayOf("type"), arrayOf<Any>("reward")
                )
                val param = HashMap<String, Any>()
                param["facebook_login_type"] = it
                viewModel.requestFbTaskBonus(param)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // 初始化每日观看view
        dailyWatchView = LayoutInflater.from(requireContext())
            .inflate(R.layout.reward_daily_watch_video_duty_new, null)

        immersionBar.titleBar(binding.statusView).init()

        // A screen created while offline hides its whole root. onResume makes it visible again
        // once a connection exists.
        if (!NetworkUtils2.isNetworkConnected()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }

        // Activity Result API registration has to happen before the fragment reaches the started
        // state. Every result is routed to handleActivityResult.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }

        childManager = childFragmentManager

        // Each dialog is created once here and reused for every later show. The bonus, tip and
        // notification callbacks are wired a single time.
        setupBonusDialog()
        setupBindEmailDialog()
        setupTipsDialog()
        setupCheckInTipDialog()
        setupNotificationDialog()
        setupProductTipDialog()
        setupDailySignList()
        setupAdMissionsList()
        setupSignMissionsList()

        // For Arabic layouts the two header backgrounds are mirrored so their artwork follows
        // right-to-left reading.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyBackgroundMirror(
                binding.upBackgroundImage,
                AppCompatResources.getDrawable(
                    AppContextHolder.getAppContext(), R.mipmap.reward_ic_up_backgroup
                )
            )
            TextSpanUtil.applyBackgroundMirror(
                binding.dailySignLayout,
                AppCompatResources.getDrawable(
                    AppContextHolder.getAppContext(), R.mipmap.reward_ic_bonuses_backgroup
                )
            )
        }
    }

    /**
     * rateResult follows submitRating in showRatingOrBonus. Only a toast is shown; no coins are
     * added here.
     */
    private fun observeRateSuccess() {
        viewModel.rateResult.observeData {
            showToast(getString(CommonR.string.rate_success))
        }
    }

    /**
     * 观察用户信息
     */
    private fun observeUserInfo() {
        // The total is reset to the server's awardAmount, and addTotalCoins(0) only redraws it.
        // For example, awardAmount 120 shows "120". The raw fbLoginReward is stored as text with
        // toString, so a null value is written as "null" while the field falls back to 0.
        viewModel.userInfo.observe(this) {
            it?.let {
                userId = it.userId
                totalCoins = it.awardAmount
                fbLoginReward = it.fbLoginReward ?: 0
                SharedPrefs.putValue("fb_login_reward_coin", it.fbLoginReward.toString())
                addTotalCoins(0)
            }
        }
    }


    // ==================================================================================
    // 观察者注册
    // ==================================================================================

    /**
     * 观察签到信息
     */
    private fun observeCheckIn() {
        // A true status means today's check-in was just granted. User info, sign missions and
        // daily signs are then fetched again so the totals and lists reflect it.
        viewModel.checkInInfo.observe(this) {
            it?.let {
                if (it.status) { // 签到成功
                    EventTracker.instance.trackEventWithPairs(
                        "reward_mission_get", arrayOf("type", "get_bonus"), arrayOf<Any>("Check in", it.coin)
                    )
                    viewModel.fetchUserInfo()
                    viewModel.fetchSignMissions()
                    viewModel.fetchDailySigns()
                }
                // These values are copied for updateExtraButton, which runs later, after
                // handleWatchAdSuccess, without a CheckInBean.
                this.extraCoin = it.rewardCheckAds?.finished
                this.extraTotal = it.rewardCheckAds?.total
                this.extraInterval = it.rewardCheckAds?.intervalSecond ?: 0L
                this.extraCoinPerAd = it.rewardCheckAds?.coin

                // The button state is set first. The check-in tip opens only while no ad reward
                // has been granted, so the refetch in handleDailyWatchAdResult does not reopen it.
                handleDailySignCheckIn(it)
                if (!adRewarded) { // 未观看激励视频广告时再打开签到提示弹窗
                    handleCheckIn(it)
                }
            }
        }
    }

    /**
     * 观察连续签到信息
     */
    private fun observeDailySigns() {
        viewModel.dailySigns.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.dailySignList.visibility = View.VISIBLE
                    for (index in it.indices) {
                        // Marks the day after today as next-day when today is checked in. For
                        // example, with today at index 2 and checked in, index 3 gets isNextDay.
                        // The last-index guard stops index + 1 from running past the list.
                        if (it[index].isToday && it[index].isCheckIn && index != it.size - 1) {
                            val nextDay = index + 1
                            it[nextDay].isNextDay = true
                            AppLogger.log("明天是" + nextDay)
                        }
                    }
                    dailySignAdapter?.submitList(it)
                    // Seeing today checked in switches later onResumes to the lighter branch.
                    it.firstOrNull { h -> h.isToday }?.let { day ->
                        if (day.isCheckIn) {
                            returnedFromResume = true
                        }
                    }

                    // 签到天数 新人 Day<day>
                    // The count starts from zero on each emission; it stays set for the enter
                    // events sent here and on later resumes.
                    checkInDays = 0
                    for (day in it) {
                        if (day.isCheckIn) checkInDays++
                    }
                    // The count fills the check-day string; for example, two checked-in days show
                    // "2".
                    binding.checkDayText.text = String.format(
                        getString(CommonR.string.reward_check_day), checkInDays.toString()
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "reward_enter", arrayOf("entrance", "check_in"), arrayOf<Any>(EntranceHolder.getEntrance(), checkInDays)
                    )
                } else {
                    binding.dailySignList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 观察广告任务信息
     */
    private fun observeAdMissions() {
        // A null or empty list leaves the previous rows and pendingAdMission as they were.
        viewModel.adMissions.observe(this) {
            if (!it.isNullOrEmpty()) {
                adMissionsAdapter?.submitList(it)
                pendingAdMission = it.firstOrNull { item -> item.type == 19 }
            }
        }
    }

    /**
     * 观察签到任务信息
     */
    private fun observeSignMissions() {
        // Status 1 rows open the task and status 2 rows claim it (see setupSignMissionClicks). An
        // empty list hides the whole missions block.
        viewModel.signMissions.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.missionsLayout.visibility = View.VISIBLE
                    signMissionsAdapter?.submitList(it)

                    // 通知权限校验
                    val notificationMission = it.firstOrNull { item -> item.category == "notification" }
                    // When a notification mission is still at status 1 but notifications are
                    // already on, the row is moved to status 2 locally. The user can then claim it
                    // without opening settings.
                    if (notificationMission != null && notificationMission.status == 1) {
                        if (areNotificationsEnabled()) {
                            // 通知权限已开启
                            EventTracker.instance.trackEventWithPairs(
                                "turn_on_notification", arrayOf("is_close", "type"), arrayOf<Any>("No", "mission")
                            )
                            notificationMission.status = 2 // 前端手动设置为已完成
                            // Only the changed row is rebound. Its position comes from indexOf on
                            // the same object.
                            signMissionsAdapter?.notifyItemChanged(signMissionsAdapter?.items?.indexOf(notificationMission) ?: 0)
                        } else {
                            // 通知权限未开启
                            EventTracker.instance.trackEventWithPairs(
                                "turn_on_notification", arrayOf("is_close", "type"), arrayOf<Any>("Yes", "mission")
                            )
                        }
                    }
                } else {
                    binding.missionsLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 观察活动任务信息
     */
    private fun observeAdProcesses() {
        // An empty list hides the ad-process list, and a null emission changes nothing.
        viewModel.adProcesses.observe(this) {
            it?.let {
                if (it.isEmpty()) {
                    binding.adMissionList.visibility = View.GONE
                } else {
                    binding.adMissionList.visibility = View.VISIBLE
                    adProcessAdapter?.submitList(it)
                }
            }
        }
    }

    /**
     * 观察短剧任务给点请求
     */
    private fun observeDramaBonus() {
        // status is nullable, so only an explicit true adds coins, shows the dialog and refreshes
        // the ad missions.
        viewModel.dramaBonus.observe(this) { bonus ->
            if (bonus.status == true) {
                EventTracker.instance.trackEventWithPairs(
                    "reward_mission_get", arrayOf("type", "get_bonus"), arrayOf<Any>("watch drama", bonus.coin ?: 0)
                )
                addTotalCoins(bonus.coin ?: 0)
                // A non-"0" extraProcessId turns the dialog's confirm into a follow-up ad (see
                // setupBonusDialog).
                showBonus(bonus.coin ?: 0, bonus.extraCoin, extraProcessId = bonus.extraProcessId)
                viewModel.fetchAdMissions()
            }
        }
    }

    /**
     * 观察通知任务给点请求
     */
    private fun observeNotificationBonus() {
        // This observer fills the bonus dialog itself instead of calling showBonus, so it skips
        // the visitor login-tip branch there.
        viewModel.notificationBonus.observe(this) { bonus ->
            if (bonus.status == true) {
                EventTracker.instance.trackEventWithPairs(
                    "reward_mission_get", arrayOf("type", "get_bonus"), arrayOf<Any>("Enable Notification", bonus.coin ?: 0)
                )
                addTotalCoins(bonus.coin ?: 0)

                // "0" means there is no follow-up task. Any other id goes to the dialog together
                // with extraCoin, and the dialog's confirm starts another ad for that id.
                if (bonus.extraProcessId == "0") {
                    bonusDialog?.setRewardCoin(bonus.coin ?: 0)
                } else {
                    bonusDialog?.setRewardWithExtra(bonus.coin ?: 0, bonus.extraCoin, bonus.extraProcessId)
                }
                // A positive availableDay adds a tip line; for example, 3 formats the notification
                // string with "3". Zero or null adds nothing.
                val day = bonus.availableDay ?: 0
                if (day > 0) {
                    bonusDialog?.setAvailableTip(
                        String.format(
                            requireActivity().getString(CommonR.string.reward_notification_available),
                            day.toString()
                        )
                    )
                }
                childManager?.let { fragmentManager ->
                    EventTracker.instance.trackEventWithPairs("bonus_show")
                    // The same dialog instance is reused, so it is shown only when it is not
                    // already added.
                    if (bonusDialog?.isAdded == false) {
                        bonusDialog?.showSafely(fragmentManager, "RewardBonusDialog")
                    }
                }
                viewModel.fetchAdMissions()
            }
        }
    }

    /**
     * 观察任务领奖结果
     */
    private fun observeSignResult() {
        // A false status is ignored. On success, coins are added before dispatch, so a category
        // not listed here only raises the total.
        viewModel.missionBonus.observe(this) { result ->
            result?.let {
                if (it.status) {
                    addTotalCoins(it.coin)
                    when (it.category) {
                        "follow", "bindEmail", "signIn", "notification" -> handleMissionSignResult(it)
                        "dailyWatchAd" -> handleDailyWatchAdResult(it)
                        "ad_task_total" -> handleMissionSignResultGeneric(it)
                        "missionWatchAd" -> handleWatchAdSuccess(it)
                        "checkIn" -> handleCheckInRewardResult(it)
                    }
                }
            }
        }
    }

    /**
     * 观察额外奖励领取结果
     */
    private fun observeSignResultBonus() {
        // Result of requestExtraProcessBonus, which completion code 7 sends. It always appears as
        // a plain coin dialog with no further task.
        viewModel.extraProcessBonus.observe(this) { result ->
            if (result != null) {
                addTotalCoins(result.coin)
                bonusDialog?.setRewardCoin(result.coin)
                childManager?.let { fragmentManager ->
                    EventTracker.instance.trackEventWithPairs("bonus_show")
                    if (bonusDialog?.isAdded == false) {
                        bonusDialog?.showSafely(fragmentManager, "RewardBonusDialog")
                    }
                }
            }
        }
    }

    /**
     * 观察关注任务信息
     */
    private fun observeFollowResult() {
        // A successful follow report moves the matching sign-mission row to status 2, so it
        // becomes claimable.
        viewModel.followResult.observe(this) {
            if (it.status) {
                markMissionReported(it.processId)
            }
        }
    }

    /**
     * 观察原生任务结果
     */
    private fun observeTaskCode() {
        // Code 0 is a finished web task. It shows and adds the bonus, then refetches the ad
        // processes. Any other result shows a toast only when it carries a non-empty message.
        viewModel.taskCode.observe(this) {
            if (it != null && it.code == 0) {
                EventTracker.instance.trackEventWithPairs(
                    "ad_watch_success", arrayOf("placement", "get_bonus"), arrayOf<Any>("web1", it.bonus?.toString() ?: "0")
                )
                showBonus(it.bonus ?: 0, null, null)
                addTotalCoins(it.bonus ?: 0)
                viewModel.fetchAdProcesses()
            } else {
                if (!it?.message.isNullOrEmpty()) {
                    showToast(getString(CommonR.string.reward_task_not_complete))
                }
            }
        }
    }

    /**
     * 观察激励视频完成事件
     */
    private fun observeCompleteWatchEvent() {
        // Maps each code back to the request that started it. 0 comes from startDailyWatchAd, 1
        // from a daily_watch_ad row, 2 from startMultiWatchAd, 7 from startExtraRewardTask or from
        // the bonus dialog when its type is -1, and 26–28 from startMissionWatchAd. An unlisted
        // code only records adRewardType and hides the loading view.
        LiveEventBus.get<Int>("request_complete_watch_reward_ad").observe(this) {
            adRewardType = it
            hideLoadingView()
            when (it) {
                0 -> requestMissionBonus("dailyWatchAd", dailyAdsProcessId)
                1 -> viewModel.requestExtraAdBonus()
                2, 31 -> requestMissionBonus("missionWatchAd", checkInProcessId, missionType)
                4 -> viewModel.fetchProductTip()
                // A null extraProcessId is sent as the integer 0 rather than a string.
                7 -> viewModel.requestExtraProcessBonus(HashMap<String, Any>().apply { put("process_id", extraProcessId ?: 0) })
                26, 27, 28 -> requestMissionBonus("missionWatchAd", processIdDaily, it)
            }
        }
    }

    /**
     * 观察广告打卡任务信息
     */
    private fun observeAdSignResult() {
        // Result of requestExtraAdBonus, sent after completion code 1.
        viewModel.extraAdResult.observe(this) { result ->
            result?.let {
                if (it.status) {
                    // Code 1 comes from a daily_watch_ad row; any other code is tracked as
                    // extra_ads.
                    val adPointType = when (adRewardType) {
                        1 -> "check_extra"
                        else -> "extra_ads"
                    }
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_success",
                        arrayOf("placement", "type", "get_bonus", "platform"),
                        arrayOf<Any>(adPointType, "rewarded", it.coin.toString(), if (adVideoSdkType == 1) "Max" else "Admob")
                    )
                    addTotalCoins(it.coin)
                    showBonus(it.coin, it.extraCoin, extraProcessId = it.extraProcessId)
                    // Writes the new finished count into the row remembered by adWatchIndex. No
                    // adapter notify is called, so the row shows the value the next time it is
                    // bound.
                    if (adProcessAdapter?.items?.isNotEmpty() == true) {
                        adProcessAdapter?.items?.get(adWatchIndex)?.finished = it.day.toInt()
                    }
                }
            }
        }
    }

    /**
     * 观察 FB 登录任务信息
     */
    private fun observeFbTaskBonus() {
        // Emissions that arrive while the fragment is not resumed are dropped. A bonus shows only
        // with a true status and a positive coin amount.
        viewModel.fbTaskBonus.observe(this) { bean ->
            if (!isResumed) return@observe
            if (bean != null && bean.status == true && (bean.coin ?: 0) > 0) {
                // Created lazily, once, and reused. The listener is set again on each emission.
                if (fbSignInDialog == null) {
                    fbSignInDialog = FbSignInBonusDialog()
                }

                if (bean.extraProcessId == "0") {
                    fbSignInDialog?.setBonusData(bean.coin, "reward")
                } else {
                    fbSignInDialog?.setBonusDataWithExtra(bean.coin, "reward", bean.extraCoin, bean.extraProcessId)
                }
                // Confirming an extra reward in this dialog starts the type 7 ad for its process
                // id.
                fbSignInDialog?.setListener { processId ->
                    startExtraRewardTask(processId)
                }

                EventTracker.instance.trackEventWithPairs("bonus_show")
                if (fbSignInDialog?.isAdded == false) {
                    fbSignInDialog?.showSafely(childFragmentManager, "FbSignInBonusDialog")
                }
            }
        }
    }

    /**
     * 观察转盘入口信息-文案
     */
    private fun observeProductTipBanner() {
        // The background is reapplied on each emission; it is mirrored for Arabic. Visibility
        // follows isShow, and the link is saved for the entrance click.
        viewModel.lotteryBanner.observe(this) {
            if (it?.isShow == true) {
                EventTracker.instance.trackEventWithPairs("spin_banner_show")
            }
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyBackgroundMirror(
                    binding.lotteryEntranceLayout,
                    AppCompatResources.getDrawable(
                        requireContext(), R.mipmap.bg_lottery
                    )
                )
            } else {
                binding.lotteryEntranceLayout.background = ContextCompat.getDrawable(AppContextHolder.getAppContext(), R.mipmap.bg_lottery)
            }
            binding.lotteryEntranceLayout.visibility = if (it?.isShow == true) View.VISIBLE else View.GONE

            productLink = it?.anLink
        }
    }

    /**
     * 观察转盘商品推荐
     */
    private fun observeProductTip() {
        // Every later fetchProductTip ends here and can open the notification or product dialog
        // through handleCheckIn(null).
        viewModel.productTip.observe(this) {
            productTipBean = it
            if (!canWatchAd) handleCheckIn(null)
            canWatchAd = false
        }

        // Clears the purchasing flag set by openCommonWeb. A paid result shows coin plus
        // awardCoin; for example, 100 and 20 give "120". If either value is null, nothing is
        // shown.
        viewModel.productStatus.observe(this) {
            BaseApplication.instance.setPurchasing(false)
            if (it != null && it.isPay) {
                val coin = it.coin
                if (coin != null) {
                    val awardCoin = it.awardCoin
                    if (awardCoin != null) {
                        showToast(
                            String.format(
                                getString(CommonR.string.reward_check_recharge_result), coin.toInt() + awardCoin.toInt()
                            )
                        )
                    }
                }
            }
        }
    }

    // ==================================================================================
    // 广告播出方法
    // ==================================================================================

    /**
     * 统一处理广告打卡任务结果
     */
    private fun handleWatchAdSuccess(bean: SignResultBean) {
        // Re-reads the ad setting with a default of 2. Only a stored 1 tracks the first platform
        // label.
        val sdkType = if (SharedPrefs.getInt("ad_video_config_sdk", 2) == 1) "Max" else "Admob"
        // Codes 26–28 map to reward_ad1–3; every other code, such as 2 or 31, counts as the extra
        // check-in ad.
        val adType = when (adRewardType) {
            26 -> "reward_ad1"
            27 -> "reward_ad2"
            28 -> "reward_ad3"
            else -> "extra_coin"
        }
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_success",
            arrayOf("placement", "type", "get_bonus", "platform"),
            arrayOf<Any>(adType, "rewarded", bean.coin.toString(), sdkType)
        )

        AppLogger.log("当前广告类型" + adType)
        adRewarded = true

        // 每日打卡任务
        if (adType == "extra_coin") {
            // One more extra ad is counted, and updateExtraButton then starts the cooldown or
            // shows the done text. For example, 1 of 3 becomes 2 of 3 and the interval timer
            // starts.
            extraCoin = extraCoin?.plus(1)
            updateExtraButton()
        }

        viewModel.fetchAdMissions() // 更新点数
        // Passes every timing and progress field, so the dialog can offer the next ad when
        // extraProcessId is not "0".
        showBonus(
            bean.coin, bean.nextCoin, bean.lastWatchTimeStamp, bean.nowTimeStamp,
            bean.intervalSeconds, bean.finished, bean.total, bean.type, bean.processId
        )
    }

    /**
     * 广告任务
     */
    private fun startMissionWatchAd(data: AdMissionBean) {
        // processIdDaily is stored before the post because the completion handler for 26–28 reads
        // it.
        showLoading()
        waitingAdResult = true
        // Any type other than 26–28 is tracked with an empty placement.
        val adPointType = when {
            data.type == 26 -> "reward_ad1"
            data.type == 27 -> "reward_ad2"
            data.type == 28 -> "reward_ad3"
            else -> ""
        }
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_go", arrayOf("placement"), arrayOf<Any>(adPointType)
        )

        processIdDaily = data.processId
        LiveEventBus.get<Int>("request_mission_watch_reward_ad").post(data.type)
    }

    /**
     * 统一处理任务领奖请求
     */
    private fun requestMissionBonus(missionCategory: String?, processId: String?, missionType: Int? = null) {
        // A null process id is sent as an empty string. type is added only when one is given,
        // which happens for missionWatchAd requests.
        val param = HashMap<String, Any>()
        param["process_id"] = processId ?: ""
        if (missionType != null) {
            param["type"] = missionType
        }
        viewModel.requestMissionBonus(missionCategory, param)
    }

    /**
     * 每日打卡任务
     */
    private fun startDailyWatchAd() {
        // Code 0 comes back on completion as a dailyWatchAd claim for dailyAdsProcessId.
        AppLogger.log("RewardFragment", "去做每日激励视频打卡任务-single")
        showLoading()
        LiveEventBus.get<Int>("request_watch_reward_ad").post(0)
        waitingAdResult = true
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_go", arrayOf("placement"), arrayOf<Any>("check")
        )
    }

    /**
     * 每日打卡任务后的多次任务
     */
    private fun startMultiWatchAd() {
        // Code 2 comes back as a missionWatchAd claim for checkInProcessId and missionType.
        AppLogger.log("RewardFragment", "去做激励视频任务(多次倒计时)-multi")
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_go", arrayOf("placement"), arrayOf<Any>("extra_ads")
        )
        showLoading()
        LiveEventBus.get<Int>("request_watch_reward_ad").post(2)
        waitingAdResult = true
    }

    // ==================================================================================
    // 任务点击方法
    // ==================================================================================

    /**
     * 处理广告图广告任务点击事件
     */
    private fun setupAdMissionsClicks() {
        // Clicks on btn_status are debounced. The row's type picks the flow, and an unlisted type
        // does nothing.
        adMissionsAdapter?.addOnDebouncedChildClick(R.id.btn_status) { adapter, _, position ->
            val adMission = adapter.items[position] as AdMissionBean
            when (adMission.type) {
                13 -> openH5Ad(adMission) // H5任务
                16 -> openDramaMission(adMission) // 短剧任务
                17 -> handleAdMissionLimit(adMission) // 限时任务
                19 -> requestNotificationPermission(adMission) // 通知任务
                3 -> openFbLogin(adMission) // Facebook任务
                26, 27, 28 -> startMissionWatchAd(adMission) // 广告任务
            }
        }
    }

    /**
     * 处理活动任务点击事件
     */
    private fun setupAdProcessClicks() {
        adProcessAdapter?.addOnDebouncedChildClick(R.id.btn_status) { adapter, _, position ->
            val item = adapter.items[position] as ADProcessBean

            // Disabled rows ignore taps. The category decides whether the tap opens the H5 page,
            // claims directly, opens a browser task or requests an ad.
            if (item.enabled) {
                when (item.category) {
                    "ad_task_h5" -> {
                        // The extras are the same ones openH5Ad sends, taken from the process row.
                        val intent = Intent(requireContext(), WatchH5AdsActivity::class.java)
                        intent.putExtra("ad_channel", item.h5Channel)
                        intent.putExtra("ad_secret_key", item.h5Key)
                        intent.putExtra("ad_url", item.h5Url)
                        intent.putExtra("ad_country_code", item.countryCode)
                        intent.putExtra("ad_language", item.language)
                        intent.putExtra("user_id", userId)
                        startActivity(intent)
                    }
                    "ad_task_total" -> {
                        // This row has no task to perform, so a tap claims the bonus directly.
                        requestMissionBonus(item.category, item.processId)
                    }
                    "ad_task_native" -> {
                        EventTracker.instance
                            .trackEventWithPairs("ad_watch_go", arrayOf("placement"), arrayOf<Any>("web"))
                        // The task id and type name are kept, and the start action is reported
                        // before the browser opens.
                        taskIdNative = item.taskId
                        nativeTypeName = item.typeName
                        openCommonWebTask(item.h5JumpUrl ?: "", item.taskId ?: "")
                    }
                    "daily_watch_ad" -> {
                        // 每日看广告
                        processIdDaily = item.processId
                        // The tapped position is remembered so the later extraAdResult updates
                        // this row. Code 1 comes back as requestExtraAdBonus.
                        adWatchIndex = position
                        LiveEventBus.get<Int>("request_watch_reward_ad").post(1)
                        waitingAdResult = true
                    }
                }
            }
        }
    }

    /**
     * 处理打卡任务点击事件
     */
    private fun setupSignMissionClicks() {
        signMissionsAdapter?.addOnDebouncedChildClick(R.id.btn_status) { adapter, _, position ->
            val data = adapter.items[position] as SignMissionBean

            // Status 1 starts the mission and status 2 claims it. Any other status is only logged.
            when (data.status) {
                1 -> {
                    EventTracker.instance.trackEventWithPairs("reward_mission_go", arrayOf("type"), arrayOf<Any>(data.typeName ?: ""))
                    when (data.category) {
                        "follow" -> handleFollowMission(data) // 关注任务
                        "bindEmail" -> showBindEmailDialog() // 绑定邮箱任务
                        "signIn" -> openLoginFromMission(data) // 登录任务
                        "notification" -> openNotificationSettings() // 通知权限
                        else -> AppLogger.log("Mission Category is" + data.category)
                    }
                }

                2 -> {
                    // Tracks the tapped row's name and coin before the claim request.
                    EventTracker.instance.trackEventWithPairs(
                        "reward_mission_get",
                        arrayOf("type", "get_bonus"),
                        arrayOf<Any>(
                            signMissionsAdapter?.items?.get(position)?.typeName ?: "",
                            signMissionsAdapter?.items?.get(position)?.coin ?: 0
                        )
                    )
                    requestMissionBonus(data.category, data.processId)
                }

                else -> {
                    AppLogger.log("Mission Status is" + data.status)
                }
            }
        }
    }

    /**
     * 关注任务
     */
    private fun handleFollowMission(data: SignMissionBean) {
        // A missing or empty follow URL ends the method without changing any state.
        val followUrl = data.followUrl ?: return
        if (followUrl.isEmpty()) return
        followProcessId = data.processId
        // Types 8–11, 14 and 15 first try to open the matching app. If it opens, the follow is
        // reported on the next onResume; otherwise the in-app web page is launched, and its result
        // reports the follow. Any other type always uses the web page.
        when (data.type) {
            8 -> {
                if (ExternalLinkOpener.openFollowAppForType8(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            9 -> {
                if (ExternalLinkOpener.openFollowAppForType9(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            10 -> {
                if (ExternalLinkOpener.openFollowAppForType10(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            11 -> {
                if (ExternalLinkOpener.openFollowAppForType11(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            14 -> {
                if (ExternalLinkOpener.openFollowAppForType14(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            15 -> {
                if (ExternalLinkOpener.openFollowAppForType15(requireActivity())) {
                    pendingOpenApp = true
                } else {
                    pendingOpenApp = false
                    openCommonWebWithProcess(followUrl, data.processId)
                }
            }
            else -> {
                pendingOpenApp = false
                openCommonWebWithProcess(followUrl, data.processId)
            }
        }
    }

    /**
     * 登录任务
     */
    private fun openLoginFromMission(data: SignMissionBean) {
        // The login screen opens without FB login and shows this mission's coin as the expected
        // reward.
        TheRouter.build("/login/activity_login")
            .withString("from", "Reward")
            .withBoolean("usedFbLogin", false)
            .withString("fbLoginReward", data.coin.toString())
            .navigation()
    }

    /**
     * H5任务
     */
    private fun openH5Ad(data: AdMissionBean) {
        EventTracker.instance.trackEventWithPairs("ad_watch_go", arrayOf("placement"), arrayOf<Any>("web1"))
        val intent = Intent(requireContext(), WatchH5AdsActivity::class.java)
        intent.putExtra("ad_channel", data.h5Channel)
        intent.putExtra("ad_secret_key", data.h5Key)
        intent.putExtra("ad_url", data.h5Url)
        intent.putExtra("ad_country_code", data.countryCode)
        intent.putExtra("ad_language", data.language)
        intent.putExtra("user_id", userId)
        startActivity(intent)
    }

    /**
     * 短剧任务
     */
    private fun openDramaMission(data: AdMissionBean) {
        // showStatus 0 sends the user to the home tab to watch, and 2 claims the drama bonus. Any
        // other value does nothing.
        when (data.showStatus) {
            0 -> {
                EventTracker.instance.trackEventWithPairs("reward_mission_go", arrayOf("type"), arrayOf<Any>("watch drama"))
                LiveEventBus.get<Unit>("switch_to_home_fragment").post(Unit)
            }
            2 -> {
                val param = HashMap<String, Any>()
                param["process_id"] = data.processId ?: ""
                viewModel.requestDramaBonus(param)
            }
        }
    }

    /**
     * FB登录任务
     */
    private fun openFbLogin(data: AdMissionBean) {
        EventTracker.instance.trackEventWithPairs("fb_click", arrayOf("type"), arrayOf<Any>("reward"))
        // Same route as the login mission, but facebookLoginType 1 asks for FB login. That login's
        // result comes back on the visit_facebook_login_type event.
        TheRouter.build("/login/activity_login")
            .withString("from", "Reward")
            .withBoolean("usedFbLogin", false)
            .withInt("facebookLoginType", 1)
            .withString("fbLoginReward", data.coin.toString())
            .navigation()
    }

    /**
     * 邦定邮箱任务
     */
    private fun showBindEmailDialog() {
        EventTracker.instance.trackEventWithPairs("email_pop_show")
        // The reused dialog is shown only when it is not already visible and the child manager
        // exists.
        bindEmailDialog?.let { dialog ->
            if (childManager != null && !dialog.isVisible) {
                dialog.showSafely(childManager!!, "BindEmailDialog")
            }
        }
    }

    /**
     * 通知权限任务
     */
    private fun requestNotificationPermission(data: AdMissionBean) {
        EventTracker.instance.trackEventWithPairs("reward_mission_go", arrayOf("type"), arrayOf<Any>("Enable Notification"))
        // Permission already granted lets the user claim at once. Otherwise the app's notification
        // settings are opened, and the user has to tap again after returning.
        if (
            ContextCompat.checkSelfPermission(
                requireContext(), "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val param = HashMap<String, Any>()
            param["process_id"] = data.processId ?: ""
            viewModel.requestNotificationBonus(param)
        } else {
            notificationRequested = true
            ExternalLinkOpener.openAppNotificationSettings(requireActivity())
        }
    }

    // ==================================================================================
    // 签到（补签）方法
    // ==================================================================================

    /**
     * 处理补签点击操作
     */
    private fun setupExtraBonusButton() {
        // Taps are throttled to one per second. checkInMode, set by the check-in handlers, chooses
        // the daily ad (0) or the repeated extra ad (2).
        binding.extraBonusButton.throttleClick(1000L) {
            showLoading()
            waitingAdResult = true

            when (checkInMode) {
                0 -> startDailyWatchAd()
                2 -> startMultiWatchAd()
            }
        }
    }

    /**
     * 更新补签文案
     */
    private fun updateExtraButton() {
        // With extraCoin at 0 the button is ready. A positive count below extraTotal starts the
        // cooldown for the full interval, and reaching the total shows the done text. For example,
        // 1 of 3 with a 600 s interval disables the button for 600 s, and 3 of 3 shows
        // see-you-tomorrow. A null extraCoin counts as 0 in the comparison.
        if (extraCoin == null || extraCoin != 0) {
            if ((extraCoin ?: 0) < (extraTotal ?: 0)) {
                binding.extraBonusButton.isEnabled = false
                startExtraCountDown(extraCoinPerAd ?: 0, extraCoin, extraTotal, (extraInterval?.toInt() ?: 0))
            } else {
                binding.extraBonusButton.isEnabled = false
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.extraBonusText.text = getString(CommonR.string.reward_see_u_tomorrow)
            }
        } else {
            // 还有补签机会, 未倒计时中
            binding.extraBonusButton.isEnabled = true
            binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.extraBonusText.text = String.format(getString(CommonR.string.reward_get_extra_coin), extraCoinPerAd, 0, extraTotal)
        }
    }

    /**
     * 多次打卡任务倒计时
     */
    private fun updateCheckInAdTimer(data: CheckInBean) {
        // A null rewardCheckAds leaves the button as it is. Reaching the total ends today's extra
        // ads.
        data.rewardCheckAds?.let { rewardCheckAd ->

            if (rewardCheckAd.finished >= rewardCheckAd.total) {
                showNoMoreSignToday()
                return
            }

            // passedSeconds is the time the cooldown ends, in server seconds. For example, last
            // 1000 plus interval 300 gives 1300; at now 1200 the button waits 100 s, and at now
            // 1400 it is ready.
            val passedSeconds = rewardCheckAd.lastWatchTimeStamp + rewardCheckAd.intervalSecond
            if (passedSeconds >= rewardCheckAd.nowTimeStamp) { // 还有补签机会, 倒计时中
                binding.extraBonusButton.isEnabled = false
                val pendingCountDown = passedSeconds - rewardCheckAd.nowTimeStamp
                startExtraCountDown(rewardCheckAd.coin, rewardCheckAd.finished, rewardCheckAd.total, pendingCountDown.toInt())
            } else { // 还有补签机会, 未倒计时中
                binding.extraBonusButton.isEnabled = true
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.extraBonusText.text = String.format(getString(CommonR.string.reward_get_extra_coin), rewardCheckAd.coin, rewardCheckAd.finished, rewardCheckAd.total)
            }
        }
    }

    /**
     * 多次打卡任务倒计时
     */
    private fun startExtraCountDown(adCoin: Int, finished: Int?, total: Int?, interval: Int) {
        // The interval is in seconds and is converted to milliseconds. The timer ticks once per
        // second. onFinish re-enables the button and restores the coin text with the counts
        // captured at start. Only one timer writes the button text.
        countDownTimer?.cancel()
        countDownTimer = FormattedCountDownTimer(interval * 1000L, 1000L, object : DownloadCallback {
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, millisUntilFinished: Long) {
                // The timer icon is set on every tick, and onFinish removes it.
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.mipmap.reward_icon_timer), null, null, null)
                binding.extraBonusText.text = "$minute:$second"
            }

            override fun onFinish() {
                binding.extraBonusButton.isEnabled = true
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.extraBonusText.text = String.format(getString(CommonR.string.reward_get_extra_coin), adCoin, finished, total)
            }
        })
        countDownTimer?.start()
    }

    /**
     * 今日打卡已全部完成
     */
    private fun showNoMoreSignToday() {
        // Also used when the check-in has no extra-ad task at all.
        binding.extraBonusButton.isEnabled = false
        binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.extraBonusText.text = getString(CommonR.string.reward_see_u_tomorrow)
    }

    // ==================================================================================
    // 公共弹窗
    // ==================================================================================

    /**
     * 设置领奖弹窗
     */
    private fun setupBonusDialog() {
        bonusDialog = RewardBonusDialog.newInstance()
        // A real process id continues with another ad. The dialog's type -1 maps to code 7, the
        // extra process bonus; any other type is posted as it is. Without a process id, the rating
        // dialog shows until has_submit is stored, and after that createData true refreshes the
        // product tip.
        bonusDialog?.setOnConfirmListener { processId, adType, createData ->
            // 有额外奖励任务时继续看广告，否则走评分或刷新流程
            if (processId != null && processId != "0") {
                showLoading()
                waitingAdResult = true
                extraProcessId = processId
                if (adType != null && adType == -1) {
                    LiveEventBus.get<Int>("request_watch_reward_ad").post(7)
                } else {
                    LiveEventBus.get<Int>("request_watch_reward_ad").post(adType)
                }
            } else {
                val hasSubmit = LimitConfigPrefs.getBooleanWithDefault(requireContext(), "has_submit", false)
                if (!hasSubmit) {
                    showRatingOrBonus(0)
                } else if (createData == true) {
                    viewModel.fetchProductTip()
                }
            }
        }
        // Closing without confirm still fetches the product tip, which can chain into the
        // notification or product dialog.
        bonusDialog?.setOnCloseListener {
            viewModel.fetchProductTip()
        }
    }

    /**
     * 设置邦定邮箱弹窗
     */
    private fun setupBindEmailDialog() {
        // Only a successful bind refetches the sign missions, so the bind email row changes state.
        bindEmailDialog = BindEmailDialog().apply {
            setDismissCallback { status ->
                if (status) {
                    this@RewardFragment.viewModel.fetchSignMissions()
                }
            }
        }
    }

    /**
     * 设置规则说明弹窗
     */
    private fun setupTipsDialog() {
        rewardTipsDialog = RewardTipsDialog()
    }

    /**
     * 设置领奖前提示弹窗
     */
    private fun setupCheckInTipDialog() {
        checkInTipDialog = CheckInTipDialog()
        // noCheckInAd only logs. daily_watch_ad starts the daily ad. complete_daily_watch_ad
        // starts the extra reward ad when processIdAd is not "0", and otherwise fetches the
        // product tip.
        checkInTipDialog?.setConfirmCallback { type, processIdAd ->
            when (type) {
                "noCheckInAd" -> AppLogger.log("RewardFragment", "无任何激励视频打卡任务")
                "daily_watch_ad" -> startDailyWatchAd()
                "complete_daily_watch_ad" -> {
                    if (processIdAd != "0") {
                        startExtraRewardTask(processIdAd)
                    } else {
                        viewModel.fetchProductTip()
                    }
                }
            }
        }

        // A false status on dismiss continues to the product tip flow.
        checkInTipDialog?.setDismissCallback { status ->
            if (!status) {
                viewModel.fetchProductTip()
            }
        }
    }

    /**
     * 开启限时任务（开启额外奖励）
     */
    private fun startExtraRewardTask(processId: String?) {
        // Code 7 comes back as requestExtraProcessBonus for the extraProcessId stored here.
        AppLogger.log("RewardFragment", "去做任务（开启额外奖励）")
        extraProcessId = processId
        showLoading()
        waitingAdResult = true
        adWatchIndex = 0
        LiveEventBus.get<Int>("request_watch_reward_ad").post(7)
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_go", arrayOf("placement"), arrayOf<Any>("extra_coin")
        )
    }

    /**
     * 显示限时任务提示弹窗
     */
    private fun showCheckInTip(adCoin: Int, taskCoin: Int, category: String, taskId: String? = "0") {
        // The data is set on the reused dialog before the show check. It is shown only when
        // neither added nor visible, and the process id defaults to "0".
        checkInTipDialog?.setType(category)
        checkInTipDialog?.setRewardAmount(adCoin)
        checkInTipDialog?.setCoin(taskCoin)
        checkInTipDialog?.setProcessId(taskId)
        childManager?.let { fragmentManager ->
            if (checkInTipDialog?.isVisible == false && checkInTipDialog?.isAdded == false) {
                checkInTipDialog?.showSafely(fragmentManager, "CheckInTipDialog")
            }
        }
    }

    /**
     * 设置产品推荐弹窗
     */
    private fun setupProductTipDialog() {
        // Created once. A non-empty link dismisses the dialog, opens the product page and marks
        // needRefresh, so the next onResume checks the purchase.
        if (productTipDialog == null) {
            productTipDialog = ProductTipDialog()
        }
        productTipDialog?.let { dialog ->
            dialog.setLinkListener { link ->
                if (!link.isNullOrEmpty()) {
                    needRefresh = true
                    productTipDialog?.dismissAllowingStateLoss()
                    openCommonWeb(link)
                }
            }
        }
    }

    /**
     * 设置评分或奖励弹窗
     */
    private fun showRatingOrBonus(coin: Int = 0) {
        // The rating dialog shows at most once per calendar day per user; the date key is written
        // right after showing. On a later call the same day, the plain bonus dialog appears
        // instead.
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        val lastShownDate = LimitConfigPrefs.getString(requireContext(), "last_show_rate_dialog_date_$userId")

        // 评分间隔为一天
        if (dateStr != lastShownDate) {
            RatingStarDialog.newInstance().apply {
                // A rating above 3 opens the store review flow. A rating of 3 or less is submitted
                // only with non-empty text; for example, 2 stars with no text sends nothing.
                setSubmitListener { rating, content ->
                    // 大于三星直接跳转应用商店评分
                    if (rating > 3) {
                        AppStoreReview.requestReview(requireContext())
                    } else if (content.isNotEmpty()) {
                        val map = LinkedHashMap<String, Any>()
                        map["star"] = rating
                        map["content"] = content
                        viewModel.submitRating(map)
                    }
                }
                setCoins(coin)
                setType("Reward")
                childManager?.let { showSafely(it, "RatingStarDialog") }
                // Dismissing the rating dialog continues to the product tip flow.
                setDismissListener { viewModel.fetchProductTip() }
            }

            LimitConfigPrefs.putString(requireContext(), "last_show_rate_dialog_date_$userId", dateStr)
        } else {
            showBonus(coin, null, null)
        }
    }

    // ==================================================================================
    // 获得B端奖励方法
    // ==================================================================================

    /**
     * 显示领奖弹窗
     */
    private fun showBonus(
        rewardCoin: Int,
        extraBonus: Int?,
        lastShowTimeStamp: Long? = 0L,
        nowTimeStamp: Long? = 0L,
        intervalSeconds: Int? = 0,
        finished: Int? = 0,
        total: Int? = 0,
        type: Int? = -1,
        extraProcessId: String? = "0"
    ) {
        // The login tip is used only for a visitor whose per-user FB pop flag is set. Everyone
        // else gets the bonus dialog directly.
        if (!(SharedPrefs.getBoolean("need_show_fb_login_pop_$userId", false) && UserSession.isVisitor())) {
            // 普通用户领奖：直接弹窗
            if (extraProcessId == "0") {
                bonusDialog?.setRewardCoin(rewardCoin)
            } else {
                val info = BonusDialogInfoBean(
                    rewardCoin, extraBonus, lastShowTimeStamp, nowTimeStamp,
                    intervalSeconds, finished, total, type, extraProcessId
                )
                bonusDialog?.setBonusInfo(info)
            }
            childManager?.let { fragmentManager ->
                EventTracker.instance.trackEventWithPairs("bonus_show")
                if (bonusDialog?.isAdded == false) {
                    bonusDialog?.showSafely(fragmentManager, "RewardBonusDialog")
                }
            }
        } else {
            val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
            val lastShownDate = LimitConfigPrefs.getString(requireContext(), "last_shown_login_reward_dialog_date_$userId")

            // The login tip shows once per day. Later rewards that day go to the plain coin
            // dialog, without extra task data.
            if (todayStr == lastShownDate) {
                bonusDialog?.setRewardCoin(rewardCoin)
                childManager?.let { fragmentManager ->
                    EventTracker.instance.trackEventWithPairs("bonus_show")
                    if (bonusDialog?.isAdded == false) {
                        bonusDialog?.showSafely(fragmentManager, "RewardBonusDialog")
                    }
                }
            } else {
                // The date is saved before the dialog is shown, so a failed show still counts for
                // today.
                LimitConfigPrefs.putString(requireContext(), "last_shown_login_reward_dialog_date_$userId", todayStr)

                if (loginTipDialog == null) {
                    loginTipDialog = RewardLoginTipDialog()
                }
                loginTipDialog?.setType("Reward")
                // The login callback is left empty; only the other-login and logged-in callbacks
                // act.
                loginTipDialog?.setLoginClickCallback { }
                loginTipDialog?.setOtherLoginCallback {
                    TheRouter.build("/login/activity_login")
                        .withString("from", "Reward")
                        .withString("fbLoginReward", fbLoginReward.toString())
                        .navigation()
                }
                loginTipDialog?.setLoggedInCallback {
                    // Shows a cancel-confirm prompt. Both of its buttons hide the loading view and
                    // close the prompt.
                    CancelConfirmDialog.Builder(requireActivity())
                        .withTitle(getString(CommonR.string.login_account_cancel_title))
                        .withContent(getString(CommonR.string.login_account_cancel_content))
                        .withConfirmText(getString(CommonR.string.login_confirm))
                        .withCanceledOnTouchOutside(false)
                        .withShowCloseIcon(true)
                        .withConfirmListener { dialog, _ ->
                            hideLoadingView()
                            dialog.dismiss()
                        }
                        .withCancelListener { dialog, _ ->
                            hideLoadingView()
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }
                loginTipDialog?.setBonusCoins(rewardCoin.toString())
                loginTipDialog?.setRewardAmount(fbLoginReward.toString())
                childManager?.let { fragmentManager ->
                    loginTipDialog?.showSafely(fragmentManager, "RewardLoginTipDialog")
                }
            }
        }
    }

    /**
     * 增加总领取奖励
     */
    private fun addTotalCoins(coins: Int) {
        // Adds to the running total and writes it to the layout for the current text direction.
        // For example, 120 plus 30 shows 150.
        totalCoins += coins
        if (TextSpanUtil.isArabic()) {
            binding.bonusArLayout.visibility = View.VISIBLE
            binding.bonusLayout.visibility = View.GONE
            binding.bonusNumArText.text = totalCoins.toString()
        } else {
            binding.bonusArLayout.visibility = View.GONE
            binding.bonusLayout.visibility = View.VISIBLE
            binding.bonusNumText.text = totalCoins.toString()
        }
    }

    /**
     * 签到领奖结果
     */
    private fun handleCheckInRewardResult(bean: SignResultBean) {
        // Shows the check-in bonus with its optional follow-up task and tracks the amount.
        showBonus(bean.coin, bean.extraCoin, extraProcessId = bean.extraProcessId)
        EventTracker.instance.trackEventWithPairs(
            "reward_checkin_get", arrayOf("get_bonus"), arrayOf<Any>(bean.coin)
        )
    }

    // ==================================================================================
    // 复用B端获得奖励方法
    // ==================================================================================

    /**
     * 统一处理签到任务结果
     */
    private fun handleMissionSignResult(bean: SignResultBean) {
        showBonus(bean.coin, bean.extraCoin, extraProcessId = bean.extraProcessId)
        // The claimed mission row is removed (removeAt notifies the removal). The rows after it
        // are rebound so their positions match the shortened list.
        val index = signMissionsAdapter?.items?.indexOfFirst { it.processId == bean.processId }
        // For example, with four rows and the claim at index 1, the list shrinks to three and rows
        // 1–2 are rebound. With the claim at index 3, size 3 equals the index and nothing is
        // rebound.
        if (index != -1) {
            signMissionsAdapter?.removeAt(index ?: 0)
            if (signMissionsAdapter?.items?.size != index) {
                signMissionsAdapter?.notifyItemRangeChanged(index ?: 0, signMissionsAdapter?.items?.size?.minus(index ?: 0) ?: 0)
            }
        }
    }

    /**
     * 统一处理活动任务结果
     */
    private fun handleMissionSignResultGeneric(bean: SignResultBean) {
        showBonus(bean.coin, bean.extraCoin, extraProcessId = bean.extraProcessId)
        val index = adProcessAdapter?.items?.indexOfFirst { it.processId == bean.processId }
        // The claimed process row is set to status 3, the value treated as completed elsewhere in
        // this class, and only that row is rebound.
        if (index != -1) {
            adProcessAdapter?.items?.get(index ?: 0)?.status = 3
            adProcessAdapter?.notifyItemChanged(index ?: 0)
        }
    }

    /**
     * 广告任务结果处理
     */
    private fun handleDailyWatchAdResult(bean: SignResultBean) {
        val sdkType = if (SharedPrefs.getInt("ad_video_config_sdk", 2) == 1) "Max" else "Admob"
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_success", arrayOf("placement", "type", "get_bonus", "platform"), arrayOf<Any>("check", "rewarded", bean.coin.toString(), sdkType)
        )
        // Set before the refetch so the check-in observer does not open its own tip as well.
        adRewarded = true
        viewModel.fetchCheckIn()

        // Without a follow-up task the tip shows 0 task coins. With one, it shows extraCoin, or 10
        // when extraCoin is null, plus the process id that the tip's confirm starts.
        if (bean.extraProcessId == "0") {
            showCheckInTip(bean.coin, 0, "complete_daily_watch_ad")
        } else {
            showCheckInTip(bean.coin, bean.extraCoin ?: 10, "complete_daily_watch_ad", bean.extraProcessId)
        }
    }

    // ==================================================================================
    // Webview / 页面跳转相关方法
    // ==================================================================================

    /**
     * 处理Activity返回结果
     */
    private fun handleActivityResult(result: ActivityResult) {
        // Only an OK result carrying a non-empty processId reports a follow. Product pages from
        // openCommonWeb send no processId, so they report nothing here.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("processId")?.takeIf { it.isNotEmpty() }?.let { processId ->
                viewModel.reportFollow(HashMap<String, Any>().apply { put("process_id", processId) })
            }
        }
    }

    /**
     * 打开WebView
     */
    private fun openCommonWebTask(url: String, taskId: String) {
        // Marks a native task as running and reports its start before the external browser opens.
        taskStarted = true
        BaseApplication.instance.setDoingNativeTask(true)

        val param = HashMap<String, Any>()
        param["action"] = "start"
        param["task_id"] = taskId
        viewModel.reportTaskAction(param)

        ExternalLinkOpener.openBrowser(requireActivity(), url)
    }

    /**
     * The web page gets the follow process id, and when it finishes with RESULT_OK,
     * handleActivityResult reads the processId from the returned data.
     */
    private fun openCommonWebWithProcess(url: String, processId: String) {
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("webUrl", url)
        intent.putExtra("isFromReward", true)
        intent.putExtra("processId", processId)
        resultLauncher?.launch(intent)
    }

    private fun openCommonWeb(url: String) {
        // Sets the purchasing flag, which productStatus clears after the next onResume check.
        BaseApplication.instance.setPurchasing(true)
        val intent = Intent(requireActivity(), CommonWebActivity::class.java).apply {
            putExtra("webUrl", url)
        }
        resultLauncher?.launch(intent)
    }

    /**
     * H5 广告观看计时
     */
    private fun startCountDown(h5Time: Long) {
        // The length is given in seconds and turned into milliseconds. Ticks are ignored; only
        // onFinish matters, and it sets h5Finished.
        countDown = FormattedCountDownTimer(
            h5Time * 1000, 1000L, object : DownloadCallback {
                override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, millisUntilFinished: Long) {}

                override fun onFinish() {
                    h5Finished = true
                }
            })
        countDown?.start()
    }

    /**
     * 打开系统通知权限
     */
    private fun openNotificationSettings() {
        // Only opens settings. Whether the mission counts comes from the permission check the next
        // time the sign missions arrive.
        EventTracker.instance.trackEventWithPairs("reward_notification_go")
        ExternalLinkOpener.openAppNotificationSettings(requireActivity())
    }

    // ==================================================================================
    // 其他方法
    // ==================================================================================

    override fun onDestroy() {
        // Each dialog tag is removed and its reference dropped. removeFragment catches its own
        // errors, and the outer catch logs anything else.
        try {
            removeFragment("CheckInTipDialog")
            checkInTipDialog = null
            removeFragment("SignTipDialog")
            rewardTipsDialog = null
            removeFragment("BindEmailDialog")
            bindEmailDialog = null
            removeFragment("RewardLoginTipDialog")
            loginTipDialog = null
            removeFragment("RewardBonusDialog")
            bonusDialog = null
            removeFragment("RewardNotificationDialog")
            notificationDialog = null
            removeFragment("FbSignInBonusDialog")
            fbSignInDialog = null
            removeFragment("ProductTipDialog")
            productTipDialog = null
        } catch (e: Exception) {
            AppLogger.log(e)
        }
        super.onDestroy()

        // The launcher is unregistered after the parent's onDestroy runs.
        resultLauncher?.unregister()
        resultLauncher = null
        // The timers are cancelled so their callbacks cannot run after the fragment is gone.
        countDown?.cancel()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Fetching the product tip first means a later emission can chain into the notification or
        // product dialogs.
        onVisible()
        if (NetworkUtils2.isNetworkConnected()) {
            // A page first opened offline was hidden behind the error view.
            binding.root.visibility = View.VISIBLE
            hideErrorView()
            // A follow that opened an external app is reported here, the first time the screen
            // resumes after it.
            if (pendingOpenApp) {
                if (followProcessId.isNotEmpty()) {
                    val param = HashMap<String, Any>()
                    param["process_id"] = followProcessId
                    viewModel.reportFollow(param)
                }
                pendingOpenApp = false
            }

            // After a limited-time H5 visit, a finished 15-second timer claims the bonus, and an
            // early return only shows a hint. Both paths reset the flags and cancel the timer, so
            // the user must tap again.
            if (h5Watching) {
                if (h5Finished) {
                    viewModel.requestAdCloudBonus()
                } else {
                    showToast(getString(CommonR.string.reward_h5_timer_hint))
                }
                h5Finished = false
                h5Watching = false
                countDown?.cancel()
            }

            // Checks a purchase started from a product link once, then clears the flag.
            if (needRefresh) {
                this.viewModel.checkProductStatus()
                needRefresh = false
            }

            this.viewModel.fetchLotteryBanner()
            this.viewModel.fetchUserInfo()
            this.viewModel.fetchSignMissions()
            this.viewModel.fetchAdMissions()
            // Before today is known to be checked in, the check-in and daily signs are fetched.
            // After that, the product tip is fetched unless an ad was pending, and the enter event
            // reuses the last checkInDays.
            if (!returnedFromResume) {
                this.viewModel.fetchCheckIn()
                this.viewModel.fetchDailySigns()

            } else {
                if (!waitingAdResult) {
                    viewModel.fetchProductTip()
                }
                waitingAdResult = false
                EventTracker.instance.trackEventWithPairs(
                    "reward_enter",
                    arrayOf("entrance", "check_in"),
                    arrayOf<Any>(EntranceHolder.getEntrance(), checkInDays)
                )
            }
            LiveEventBus.get<Unit>("clear_reward_red_point").post(Unit)
        } else {
            // Offline resumes show the error view instead of fetching.
            showError(Throwable(""))
        }
    }

    /** 通知权限是否已开启 */
    private fun areNotificationsEnabled(): Boolean {
        // A missing NotificationManager counts as notifications off.
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        return notificationManager?.areNotificationsEnabled() ?: false
    }

    /**
     * Looks up the tag in the activity's fragment manager. A commit after the activity has saved
     * its state throws IllegalStateException, which is logged here.
     */
    private fun removeFragment(tag: String) {
        try {
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    private fun showToast(message: String) {
        // Falls back to the application context when the fragment is detached, so late callbacks
        // can still show toasts.
        val context = context ?: AppContextHolder.getAppContext()
        context.createToastWithText(message, 0, getGravity(), getXOffset(), getYOffset()).show()
    }

    private fun setupLotteryEntrance() {
        binding.lotteryEntranceLayout.throttleClick {
            EventTracker.instance.trackEventWithPairs("spin_banner_click")
            // Opens the web route with the link from the last banner emission, which is empty or
            // null before one arrives.
            TheRouter.build("/common/festivity_web")
                .withString("webUrl", productLink)
                .navigation()
        }
    }

    private fun setupHelpClick() {
        // Taps are throttled to one per second, and the reused tips dialog shows under the
        // SignTipDialog tag.
        binding.helpImage.throttleClick(1000L) {
            if (rewardTipsDialog != null) {
                childManager?.let {
                    rewardTipsDialog?.showSafely(it, "SignTipDialog")
                }
            }
        }
    }

    /**
     * A successful check-in opens the tip, with the daily ad coin when a daily ad exists and with
     * noCheckInAd otherwise. A failed or missing check-in goes on to maybeShowDialogs.
     */
    private fun handleCheckIn(data: CheckInBean? = null) {
        if (data != null) {
            if (data.status) {
                val dailyAds = data.dailyAds
                if (dailyAds == null) {
                    showCheckInTip(data.coin, 0, "noCheckInAd")
                } else {
                    showCheckInTip(data.coin, dailyAds.coin, "daily_watch_ad")
                }
            } else {
                maybeShowDialogs()
            }
        } else {
            maybeShowDialogs()
        }
    }

    private fun handleDailySignCheckIn(data: CheckInBean?) {
        // A daily ad that is not yet done (status other than 3) sets mode 0 and offers it on the
        // button. A done or missing daily ad moves on to the extra check-in ads.
        data?.let {
            val dailyAds = data.dailyAds
            if (dailyAds != null) {
                if (dailyAds.status == 3) {
                    handleCheckInResult(data)
                } else {
                    checkInMode = 0 // 0=今日签到
                    dailyAdsProcessId = dailyAds.processId
                    binding.extraBonusButton.isEnabled = true
                    binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.extraBonusText.text =
                        String.format(
                            getString(CommonR.string.get_extra_coin),
                            dailyAds.coin
                        )
                }
            } else {
                handleCheckInResult(data)
            }
        }
    }

    private fun handleCheckInResult(data: CheckInBean?) {
        // An extra task with status 3 is finished for today. Otherwise mode 2 is set, and zero
        // finished ads show a ready button while any other count checks the cooldown. Missing
        // rewardCheckAds also shows the done text.
        if (data == null) return
        val rewardCheckAds = data.rewardCheckAds
        if (rewardCheckAds != null) {
            checkInProcessId = rewardCheckAds.processId
            missionType = rewardCheckAds.type
            if (rewardCheckAds.status == 3) {
                // 今日补签任务已完成
                showNoMoreSignToday()
            } else {
                checkInMode = 2
                if (rewardCheckAds.finished == 0) {
                    updateCheckInAdButton(data)
                } else {
                    updateCheckInAdTimer(data)
                }
            }
        } else {
            // 无补签任务
            showNoMoreSignToday()
        }
    }

    private fun handleAdMissionLimit(data: AdMissionBean) {
        // A missing total counts as 19 and a missing finished count as 0. For example, 5 of 10
        // opens the page and 10 of 10 shows the limit toast.
        if ((data.finished ?: 0) < (data.total ?: 19)) {
            EventTracker.instance.trackEventWithPairs("ad_watch_go", arrayOf("placement"), arrayOf<Any>("web2"))
            LiveEventBus.get<String>("report_ad_expression").post("")
            // Opens h5Url in an outside viewer and starts the 15-second timer that onResume checks
            // when the user returns.
            Intent(Intent.ACTION_VIEW, Uri.parse(data.h5Url)).also {
                startActivity(it)
            }
            EventTracker.instance.trackEventWithPairs("ad_watch_show", arrayOf("placement"), arrayOf<Any>("web2"))
            h5Watching = true
            h5Finished = false
            startCountDown(15L)
        } else {
            showToast(getString(CommonR.string.reward_task_limit_hint))
        }
    }

    /**
     * 更新广告补签按钮文案
     */
    private fun updateCheckInAdButton(data: CheckInBean) {
        // Shows the ready state with 0 finished out of the total.
        data.rewardCheckAds?.let {
            binding.extraBonusButton.isEnabled = true // 可点击监听
            binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.extraBonusText.text = String.format(getString(CommonR.string.reward_get_extra_coin), it.coin, 0, it.total)
        }
    }

    /**
     * The first row with the matching process id becomes status 2, claimable, and only that row is
     * rebound.
     */
    private fun markMissionReported(processId: String?) {
        val index = signMissionsAdapter?.items?.indexOfFirst { item -> item.processId == processId }
        if (index != -1) {
            signMissionsAdapter?.items?.get(index ?: 0)?.status = 2
            signMissionsAdapter?.notifyItemChanged(index ?: 0)
        }
    }

    private fun setupDailySignList() {
        dailySignAdapter = DailySignAdapter()
        // Seven columns with 5 dp gaps, so each row of the grid holds one week.
        binding.dailySignList.layoutManager = GridLayoutManager(requireActivity(), 7)
        binding.dailySignList.addItemDecoration(GridSpacingItemDecorationSupportRTL(7, requireActivity().dpToPx(5), false))
        binding.dailySignList.adapter = dailySignAdapter
    }

    private fun setupAdMissionsList() {
        adMissionsAdapter = AdMissionsProviderMultiAdapter()
        binding.adMissionList.layoutManager = LinearLayoutManager(requireActivity())
        binding.adMissionList.adapter = adMissionsAdapter
    }

    private fun setupSignMissionsList() {
        signMissionsAdapter = SignMissionsAdapter()
        binding.missionList.layoutManager = LinearLayoutManager(requireActivity())
        binding.missionList.adapter = signMissionsAdapter
    }

    private fun setupNotificationDialog() {
        if (notificationDialog == null) {
            notificationDialog = RewardNotificationDialog.newInstance()
        }

        notificationDialog?.let {
            // A true result marks that the user went to grant permission. A false result continues
            // to the product tip flow.
            it.setOnResultListener { status ->
                if (status) {
                    notificationRequested = true
                } else {
                    notificationRequested = false
                    viewModel.fetchProductTip()
                }
            }
        }
    }

    private fun maybeShowDialogs() {
        // Each dialog is limited to once per calendar day by a stored date. When notifications are
        // off, the notification dialog comes first; once it has shown today, or when notifications
        // are on, the product tip shows if it has not shown today.
        val lastNotificationDate = SharedPrefs.getString("show_notification_dialog_last_date")
        val lastProductDate = SharedPrefs.getString("show_product_last_date")
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val isNotificationEnabled = areNotificationsEnabled()

        if (!isNotificationEnabled) {
            // 通知权限未开启
            if (lastNotificationDate != todayDate) {
                // Delayed by 1.5 seconds. showNotificationDialog checks isResumed again before
                // showing.
                binding.root.postDelayed({ showNotificationDialog() }, 1500L)
            } else {
                if (lastProductDate != todayDate) {
                    showProductTipDialog()
                }
            }
        } else {
            // 通知权限已开启
            if (lastProductDate != todayDate) {
                showProductTipDialog()
            }
        }
    }

    private fun showNotificationDialog() {
        val mission = pendingAdMission
        // Without a type 19 mission there is nothing to offer, so the product tip is tried
        // instead.
        if (mission == null) {
            val lastProductDate = SharedPrefs.getString("show_product_last_date")
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (lastProductDate != todayDate) {
                showProductTipDialog()
            }
            return
        }
        // The reward details come from the first detail entry of the pending mission.
        notificationDialog?.setRewardInfo(
            mission.detail?.get(0)?.totalCoin,
            pendingAdMission?.detail?.get(0)?.coin,
            pendingAdMission?.detail?.get(0)?.todayDays
        )
        notificationDialog?.setTitle(pendingAdMission?.name)

        // The date is stored only when the dialog actually shows, so a skipped show is retried on
        // a later call.
        if (isResumed) {
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            childManager?.let { fragmentManager ->
                EventTracker.instance.trackEventWithPairs("bonus_show")
                if (notificationDialog?.isAdded == false && notificationDialog?.isVisible == false) {
                    notificationDialog?.showSafely(fragmentManager, "RewardNotificationDialog")
                    SharedPrefs.putValue("show_notification_dialog_last_date", todayDate)
                }
            }
        }
    }

    private fun showProductTipDialog() {
        // Nothing shows until a product tip with isShow set has arrived. The date is saved only on
        // an actual show.
        if (productTipBean == null || productTipBean?.isShow == false) return
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        childManager?.let { fragmentManager ->
            if (productTipDialog?.isAdded == false && productTipDialog?.isVisible == false) {
                EventTracker.instance.trackEventWithPairs(
                    "admore_show", arrayOf("name"), arrayOf<Any>(productTipBean?.name ?: "")
                )
                productTipDialog?.setProduct(productTipBean)
                productTipDialog?.showSafely(fragmentManager, "ProductTipDialog")
                SharedPrefs.putValue("show_product_last_date", todayDate)
            }
        }
    }
}
