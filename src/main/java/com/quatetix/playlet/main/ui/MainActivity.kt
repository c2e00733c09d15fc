/*
 * Hosts the app's bottom-tab shell and acts as a hub for app-wide event-bus traffic: it builds the
 * tab pages, routes navigation, deeplink, login, payment and analytics events, and runs the
 * startup dialog chain. Rewarded and interstitial ads from two SDKs (MAX or AdMob, chosen by the
 * server ad config) are loaded here. A request starts a five-second timer that keeps trying to
 * show the ad, and the display callbacks cancel that timer. Most state is held in fields that one
 * event handler sets and a later handler reads, such as the placement index, update-check flags
 * and per-user preference keys. Because of this, the order in which events arrive matters.
 */
package com.quatetix.playlet.main.ui

import adunit.AdUnitConfig
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import viewext.throttleClick
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.google.gson.Gson
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.setCustomLayoutRes
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.ActivityStackManager
import com.draledor.base.util.SharedPrefs
import com.draledor.base.util.NetworkUtils2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.recordRewardSource
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.AdEcpmBean
import com.quatetix.playlet.common.model.AdSetBean
import com.quatetix.playlet.common.model.AntPayResult
import com.quatetix.playlet.common.model.FbDeeplinkBean
import com.quatetix.playlet.common.model.InterstitialInfo
import com.quatetix.playlet.common.model.InterstitialScene
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.PayPurchaseRecordV2_
import com.quatetix.playlet.common.model.PushEventBean
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppInitializer
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.DateUtils
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.PlayEnterParamsHolder
import com.quatetix.playlet.common.util.attachFragments
import com.quatetix.playlet.common.view.SettingBottomDialog
import com.quatetix.playlet.common.view.UpdateNotificationDialog
import com.quatetix.playlet.home.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.home.ui.dialog.HomeRecommendDialog
import com.quatetix.playlet.home.viewmodel.HomeTabModel
import com.quatetix.playlet.main.databinding.MainActivityMainBinding
import com.quatetix.playlet.main.viewmodel.MainViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsReportSwitch
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import preload.HomePreloader
import startup.LaunchState

/**
 * Main container activity; it also serves as the MaxAdListener for the interstitial ad that
 * initMaxInterstitial creates, so the interstitial callbacks below run on this instance.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainActivityMainBinding, MainViewModel>(), MaxAdListener {

    /**
     * Guards onWindowFocusChanged, so the unconsumed-purchase query runs once per activity
     * instance, on the first time the window gains focus.
     */
    private var focusInitDone = false

    /**
     * Shared "yyyy-MM-dd" formatter with a fixed English locale, so stored day strings compare the
     * same way whatever the device language is.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Computed once when the activity is constructed. The daily-limit checks in the dialog methods
     * compare against this value, while refreshTodayRewardRedDot and the red-dot clear handler
     * format the current time again on each call.
     */
    private val todayDate = dateFormat.format(System.currentTimeMillis())

    /**
     * One MAX rewarded ad per use (reward redeem, episode unlock, mission); each is set only by
     * its init method and stays null when the network was down at init time.
     */
    private var maxRewardAd: MaxRewardedAd? = null
    private var maxUnlockAd: MaxRewardedAd? = null
    private var maxMissionAd: MaxRewardedAd? = null
    /**
     * Placement code shared by the mission and reward flows. setMissionReward or setRewardRedeem
     * writes it before the timer starts, and the show, click, reward and revenue callbacks read it
     * later to build placement names.
     */
    private var rewardPlacement: Int = 0

    /**
     * Computed in showStartupDialogs from stored config, today's date and the shown count; when
     * true, the FB login tip becomes the third choice in that chain.
     */
    private var showFbLoginPop = false                // 是否展示老用户fb登录引导弹框
    private var fbLoginGuidePopShow = false
    private var showRewardGuide = false                // 是否展示老用户引导弹框
    /**
     * Config flag combined with hasPaid() in handleAdConfig, so it is true only for users who have
     * not paid when the server also enables the pop.
     */
    private var unpaidOldUserPopShow = false        // 老用户开关，true表示没有充值；false表示充值过
    /**
     * Cap from the ad config, stored per user and compared against loginTipShownCount before the
     * login tip may show.
     */
    private var maxLoginPopCount = 0                    // 最大提示次数
    private var fbLoginRewardCoin = ""                 // fb登录送的金币
    /**
     * Loaded from LimitConfigPrefs in showStartupDialogs and written back plus one by
     * showLoginTipDialog.
     */
    private var loginTipShownCount = 0

    /**
     * The first "request_show_which_dialog" event triggers fetchUpdate and later ones go straight
     * to showUpdateDialogIfNeeded; the updateLive observer also sets this flag when a result
     * arrives.
     */
    private var updateCheckDone = false // 检查更新请求是否完成

    /**
     * Starts at 1 and is incremented after the check in onResume, so the notification-disabled
     * event can fire only on the second resume of this instance.
     */
    private var resumeCount = 1

    // 底部 Tab 对应的 index（无 ForYou 时顺位左移）
    private var homeTabIndex = 0
    /**
     * initTabs reassigns the reward and profile indices depending on whether ForYou is hidden; the
     * home and ForYou indices are not reassigned.
     */
    private var forYouTabIndex = 1
    private var rewardTabIndex = 2
    private var profileTabIndex = 3

    private var fromDeeplink = false

    /**
     * Set true by a reward callback and read on close to decide whether to show the "watch to the
     * end" tip, then reset. The mission and reward flows share it.
     */
    private var rewardGranted = false   // 激励广告是否获得过奖励

    /**
     * Parallel lists filled in the same order by initTabs: page i of the pager matches tabIcons[i]
     * and tabLabels[i]. updateTabSelection indexes tabLabels with tabIcons' indices, so both lists
     * must stay the same length.
     */
    private val fragments = ArrayList<Fragment?>()
    private val tabIcons = ArrayList<ImageView>()       // 底部 icon
    private val tabLabels = ArrayList<TextView>()       // 底部文字

    private var currentTabIndex = 0
    /**
     * Unlock popup position used for placement names; the default of 1 maps to "above_pop1" in
     * unlockPlacementName.
     */
    private var unlockPopIndex = 1

    /**
     * Read from the launching intent; showStartupDialogs shows the recommendation dialog only when
     * its bookData is non-empty.
     */
    private var recommendEpisode: RecommendEpisodeBean? = null // 剧集推荐数据

    /**
     * Nullable because it is read through intent?; showStartupDialogs checks for exactly true,
     * resets it to false and skips that one run of the chain.
     */
    private var changeLanguageFlag: Boolean? = false

    /**
     * Set from the "googlePay_state" event; when true at the next onResume, it suppresses the
     * pending reward-guide check. onResume then clears it.
     */
    private var googlePayState = false

    /**
     * Set when the home recommend dialog jumps to a drama, so the reward-guide check runs on the
     * next onResume; it is cleared on every resume, whether or not the check ran.
     */
    private var pendingRewardGuide = false

    // 广告请求
    private var missionAdmobAd: RewardedAd? = null
    /**
     * AdMob slots follow one rule: null means nothing is loaded. The load methods request only
     * while the slot is null, and the dismiss and failure callbacks set it back to null before
     * reloading.
     */
    private var unlockAdmobAd: RewardedAd? = null        // 剧集解锁弹框广告
    private var rewardAdmobAd: RewardedAd? = null

    /**
     * Chooses the rewarded-ad SDK: 1 takes the MAX path everywhere; any other value takes the
     * AdMob path. It stays 2 until handleAdConfig applies the server value.
     */
    private var rewardAdSdk: Int = 2
    /**
     * Set true while a mission or reward AdMob load is in flight and false when it ends; both
     * loaders write it, and the mission and reward timers skip the show attempt while it is true.
     */
    private var rewardAdLoading = false
    private var unlockAdLoading = false

    // 插屏广告
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Null until the first ad config arrives; loadInterstitialIfAllowed and
     * showInterstitialIfAllowed return without doing anything until then.
     */
    private var adSetConfig: AdSetBean? = null

    // 退出应用
    private var lastBackPressTime: Long = 0

    /**
     * Every use reads this through safe calls. When it is null, the per-user preference keys built
     * from it end in the text "null", for example "need_show_reward_guide_pop_null".
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    private var interstitialAdSdk: Int? = -1
    /**
     * Doubles so they can feed coerceAtMost and pow directly when computing the retry delay; each
     * is reset to 0.0 by its ad's onAdLoaded.
     */
    private var unlockRetryCount = 0.0
    private var rewardRetryCount = 0.0
    private var missionRetryCount = 0.0
    private var interstitialRetryCount = 0.0

    private var latestVersion = ""
    /**
     * Holds the server's force-update flag; showUpdateDialogIfNeeded overwrites it with false
     * whenever it takes a non-forced path.
     */
    private var updateAvailable = false  // 是否强制更新
    private var updateContent = ""
    /**
     * Set only from "request_show_rating_star_dialog" for logged-in users who have not paid; read
     * as the last option in showStartupDialogs.
     */
    private var showRateDialog = false

    /**
     * Scene of the last interstitial request that passed canShowInterstitial; the interstitial
     * click, display, failure and revenue callbacks map it to a placement through topUpPlacement.
     */
    private var interstitialInfo: InterstitialInfo? = null
    /**
     * Whether a non-forced update dialog is due today; set by showUpdateDialogIfNeeded just before
     * it calls showStartupDialogs.
     */
    private var shouldShowUpdate = false

    /**
     * Read once at construction. showRecommendEpisodeDialog and the deeplink handler write the
     * same key, so the change affects only later instances of this activity.
     */
    private var recommendDialogShown = SharedPrefs.getBoolean("show_recommend_dialog", false)

    /**
     * Gates deeplink navigation in observeLinkData and is set back to true after each deeplink
     * with a content id.
     */
    private var showRecommendDialog = true

    /**
     * Retry window for mission ads: 5000 ms in total with a 1000 ms step, as passed in.
     * setMissionReward restarts it, and the mission ad's display, hide, failure and load-failure
     * callbacks cancel it.
     */
    private var missionTimer: FormattedCountDownTimer? =
        FormattedCountDownTimer(5000L, 1000L, object : DownloadCallback {
            // Each timer callback tries to show the mission ad: with MAX only when the instance
            // reports isReady, and with AdMob only when no reward or mission load is in flight. If
            // nothing is loaded yet, the attempt does nothing and the next one tries again.
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, millisUntilFinished: Long) {
                if (rewardAdSdk == 1) {
                    if (maxMissionAd != null && maxMissionAd?.isReady == true) {
                        maxMissionAd?.showAd(this@MainActivity)
                    }
                } else {
                    if (!rewardAdLoading) {
                        showMissionAdmobAd()
                    }
                }
            }

            // Runs if the window ends without a cancel. It logs an ad_load_fail with the mission
            // placement name, posts 4 to "request_complete_watch_reward_ad" and shows the failure
            // toast.
            override fun onFinish() {
                val adId = missionPlacementName(rewardPlacement)
                val platform = if (rewardAdSdk == 1) "Max" else "Admob"
                EventTracker.instance.trackEventWithPairs(
                    "ad_load_fail",
                    arrayOf("placement", "type", "platform"),
                    arrayOf(adId, "rewarded", platform)
                )
                LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
            }
        })

    /**
     * Same retry-window pattern as missionTimer, but for the reward redeem ad. setRewardRedeem
     * restarts it.
     */
    private var rewardTimer: FormattedCountDownTimer? =
        FormattedCountDownTimer(5000L, 1000L, object : DownloadCallback {
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, millisUntilFinished: Long) {
                if (rewardAdSdk == 1) {
                    if (maxRewardAd != null && maxRewardAd?.isReady == true) {
                        maxRewardAd?.showAd(this@MainActivity)
                    }
                } else {
                    if (!rewardAdLoading) {
                        showRewardAdmobAd()
                    }
                }
            }

            // Failure path for the reward flow; it differs from the mission one only in using
            // rewardPlacementName for the logged placement.
            override fun onFinish() {
                val adId = rewardPlacementName(rewardPlacement)
                val platform = if (rewardAdSdk == 1) "Max" else "Admob"
                EventTracker.instance.trackEventWithPairs(
                    "ad_load_fail",
                    arrayOf("placement", "type", "platform"),
                    arrayOf(adId, "rewarded", platform)
                )
                LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
            }
        })

    /**
     * Retry window for the unlock ad; setUnlockRedeem restarts it. On the AdMob path it checks its
     * own unlockAdLoading flag instead of the shared reward flag.
     */
    private var unlockTimer: FormattedCountDownTimer? =
        FormattedCountDownTimer(5000L, 1000L, object : DownloadCallback {
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, millisUntilFinished: Long) {
                if (rewardAdSdk == 1) {
                    if (maxUnlockAd != null && maxUnlockAd?.isReady == true) {
                        maxUnlockAd?.showAd(this@MainActivity)
                    }
                } else {
                    if (!unlockAdLoading) {
                        showUnlockAdmobAd()
                    }
                }
            }

            // Tells listeners that the unlock did not complete by posting false, before logging
            // the failure and showing the toast.
            override fun onFinish() {
                LiveEventBus.get<Any>("request_complete_unlock_ad").post(false)
                val platform = if (rewardAdSdk == 1) "Max" else "Admob"
                val adId = unlockPlacementName(unlockPopIndex)
                EventTracker.instance.trackEventWithPairs(
                    "ad_load_fail",
                    arrayOf("placement", "type", "platform"),
                    arrayOf(adId, "rewarded", platform)
                )
                showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
            }
        })

    private var updateDialog: UpdateNotificationDialog? = null
    private var settingDialog: SettingBottomDialog? = null

    /**
     * Set by the two login-success events and consumed by the next config emission, so the user's
     * country is pushed once per login.
     */
    private var userInfoLoaded = false

    // 启动弹框链路是否已处理
    private var startupDialogShown = false

    /**
     * Makes sure upgrade_success is tracked at most once per activity instance.
     */
    private var upgradeSuccessShown = false

    private var pauseState = 0

    /**
     * The order matters: the tfNovel flag and intent extras are read before the tabs exist, and
     * the home tab model is registered with the preloader before initTabs creates the home
     * fragment.
     */
    override fun initView() {
        super.initView()

        parseTfNovelParam()
        changeLanguageFlag = intent?.getBooleanExtra("change_language", false)
        AppLogger.log("是否变更语言$changeLanguageFlag")
        recommendEpisode = intent?.getParcelableExtra("recommend_episodes")

        if (HomePreloader.needsTabModel()) {
            // Activity-scoped ViewModel created through the viewModels delegate and handed to
            // HomePreloader only when the preloader reports that it needs one.
            val homeTabModel: HomeTabModel by viewModels()
            HomePreloader.setTabModel(homeTabModel)
        }

        initFirstRunState()
        DateUtils.resetDailySimUploadFlag()
        initTabs()
        afterInitView()
    }

    override fun initListener() {
        super.initListener()
        // Tab clicks go through selectTab, which updates the highlight before it moves the pager.
        binding.layoutTabHome.throttleClick { selectTab(homeTabIndex) }
        binding.layoutTabForYou.throttleClick { selectTab(forYouTabIndex) }
        binding.layoutTabReward.throttleClick {
            // The reward tab records "bottom" as its entry source before switching, so the reward
            // page can attribute this visit.
            recordRewardSource("bottom")
            selectTab(rewardTabIndex)
        }
        binding.layoutTabProfile.throttleClick { selectTab(profileTabIndex) }

        // Keeps currentTabIndex and the highlight in sync when the page changes without selectTab,
        // for example from the navigation events that call setCurrentItem directly.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentTabIndex != position) {
                    currentTabIndex = position
                    updateTabSelection(position)
                }
            }
        })

        // Posted to run after the first layout pass, once the tabs are built, to set the initial
        // red dot and highlight.
        binding.root.post {
            refreshTodayRewardRedDot()
            updateTabSelection(currentTabIndex)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Registers all event-bus and LiveData observers for this lifecycle. checkUpdate registers
        // the updateLive observer and does not fetch; the fetch is triggered later by
        // "request_show_which_dialog".
        subscribeToFcmAndEvents()
        observeNavigationEvents()
        observeLoginEvents()
        observeBindDeeplink()
        observeAdEvents()
        observeTopUpEvents()
        observeAntOrderInfo()
        observeConfig()
        checkUpdate()
        observeExposureAndRecharge()
        // 配置广告
        observeAdConfig()
        observeLinkData()
    }

    override fun useImmersionBar(): Boolean = false

    override fun getLayoutId(): Int = com.quatetix.playlet.main.R.layout.main_activity_main

    override fun initData() {
        super.initData()
        // Preloading starts before any other data work.
        HomePreloader.getInstance().preload()
        // Active reporting and attribution IDs run only on a fresh launch. The flag is reset to
        // false further down, so later launches report again.
        if (!LaunchState.isRecreated()) {
            reportActive()
            // The stored integer user id is passed as a string to both AppsFlyer and AppLog.
            val userId = SharedPrefs.getInt("user_id")
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId.toString(), this)
            AppLog.setUserUniqueID(userId.toString())
            AppInitializer.startTracking()
        }
        // 仅在 Google Play 服务可用时获取 GAID
        if (isGooglePlayServicesAvailable(this)) {
            fetchGaid()
        }

        subscribeTopic()
        LaunchState.setRecreated(false)
        // A one-time sync per install: watch history is loaded twice, once with false and once
        // with true, and the flag is stored so this block does not run again.
        if (!SharedPrefs.getBoolean("sync_my_list", false)) {
            val userId = SharedPrefs.getInt("user_id")
            viewModel.loadWatchHistory(userId, false)
            viewModel.loadWatchHistory(userId, true)
            SharedPrefs.putValue("sync_my_list", true)
        }
        // Processes the launching intent's deeplink or reports a "nature" open; onNewIntent
        // repeats this for later intents.
        handleIntentData(intent)
        // Triggers the ad config request whose result reaches handleAdConfig.
        viewModel.fetchAdSet()

        // 设置全局 Toast 布局
        setCustomLayoutRes(com.draledor.common.R.layout.common_toast_layout)
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other status, such as an update
     * being required or the service being disabled, returns false and skips GAID fetching.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    /**
     * Initialises the app-level SDK helper before it sends the "active" event through the tracker.
     */
    private fun reportActive() {
        AppInitializer.init()
        EventTracker.instance.trackEventWithPairs("active")
    }

    /**
     * Subscribes every install to the "user_all" FCM topic; the result is only logged and failures
     * are not retried.
     */
    private fun subscribeTopic() {
        Firebase.messaging.subscribeToTopic("user_all").addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AppLogger.log("Subscribe topic successfully")
            } else {
                AppLogger.log("Subscribe topic failure")
            }
        }
    }

    private fun afterInitView() {
    }

    /**
     * Shared toast helper that applies the global gravity and offsets, so every toast in this
     * activity appears in the same position.
     */
    private fun showShortTextContext(text: String) {
        createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
    }

    /**
     * Forwards activity results to LoginHelper so login flows started from this activity can read
     * their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 回调给 LoginHelper 处理
        LoginHelper.instance.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Interstitial click event; the placement comes from the scene stored in interstitialInfo, or
     * "quit" when none was stored.
     */
    override fun onAdClicked(p0: MaxAd) {
        EventTracker.instance.trackEventWithPairs(
            "ad_click",
            arrayOf("placement", "type", "platform"),
            arrayOf(topUpPlacement(interstitialInfo), "interstitial", "Max")
        )
        AppLogger.log("MainActivity", "Max InterstitialAd onAdClicked")
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

        AppLogger.log("MainActivity", "Max InterstitialAd onAdDisplayFailed $p1")
    }

    /**
     * Logs the impression with the revenue the MAX SDK reports on the displayed ad.
     */
    override fun onAdDisplayed(p0: MaxAd) {
        EventTracker.instance.trackEventWithPairs(
            "ad_watch_show",
            arrayOf("placement", "type", "platform", "cpm"),
            arrayOf(topUpPlacement(interstitialInfo), "interstitial", "Max", p0.revenue)
        )
        AppLogger.log("MainActivity", "Max InterstitialAd onAdDisplayed")
    }

    /**
     * Posts "interstitial_ad_close" so the screen that asked for the interstitial can continue
     * after it closes.
     */
    override fun onAdHidden(p0: MaxAd) {

        AppLogger.log("MainActivity", "Max InterstitialAd onAdHidden")
        LiveEventBus.get<Any>("interstitial_ad_close").post(Unit)
    }

    /**
     * A failed interstitial load is reported and then retried with exponential backoff.
     */
    override fun onAdLoadFailed(p0: String, p1: MaxError) {

        AppLogger.log("MainActivity", "Max InterstitialAd onAdLoadFailed ${p1.code} - ${p1.message}")
        EventTracker.instance.trackEventWithPairs(
            "ad_load_fail",
            arrayOf("placement", "type", "platform"),
            arrayOf(topUpPlacement(interstitialInfo), "interstitial", "Max")
        )

        // 请求失败次数递增
        interstitialRetryCount++
        val retryDelayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(interstitialRetryCount)).toLong())

        // The retry is posted to the main looper, so retryInterstitial runs on the UI thread
        // whatever thread reported the failure.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                retryInterstitial()
            },
            retryDelayMillis
        )
    }

    override fun onAdLoaded(p0: MaxAd) {

        AppLogger.log("MainActivity", "Max InterstitialAd onAdLoad")
        // A successful load resets the backoff, so the next failure waits 2 s again.
        interstitialRetryCount = 0.0
    }

    /**
     * Double-back-to-exit: a press more than 2000 ms after the last recorded press shows a tip and
     * records its time. A press within 2000 ms exits. For example, presses at 10,000 and 11,500 ms
     * exit, while a second press at 12,500 ms only shows the tip again.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val s = System.currentTimeMillis()
        if (s - lastBackPressTime > 2000) {
            showShortTextContext(getString(com.draledor.common.R.string.exit_app_tip))
            lastBackPressTime = s
        } else {
            // Before exiting, it marks the app as exiting, detaches the pager adapter, drops the
            // fragment list and removes any update dialog, then asks the stack manager to close
            // everything.
            super.onBackPressed()
            BaseApplication.instance.setAppExit(true)
            binding.viewpager.adapter = null
            fragments.clear()
            if (updateDialog != null) {
                updateDialog?.dismissAllowingStateLoss()
                dismissFragment("UpdateDialog")
                updateDialog = null
            }
            System.gc()
            ActivityStackManager.instance.exitApp(applicationContext)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new one; handleIntentData then reports it
        // or resolves its deeplink.
        setIntent(intent)
        handleIntentData(intent)
    }

    override fun onPause() {
        super.onPause()
        pauseState = 0
    }

    override fun onResume() {
        super.onResume()
        // Recharge data is fetched on every resume while "show_gift" is true, and true is the
        // default when the key is missing.
        if (SharedPrefs.getBoolean("show_gift", true)) {
            viewModel.fetchRecharge()
        }
        // Because of resumeCount, this fires only on the second resume of the instance, and only
        // when notifications are off or the manager is unavailable.
        if (resumeCount == 2 && !isNotificationEnabled()) {
            EventTracker.instance.trackEventWithPairs(
                "turn_on_notification",
                arrayOf("is_close", "type"),
                arrayOf("Yes", "launch APP")
            )
        }
        resumeCount++
        if (pendingRewardGuide && !googlePayState) {
            checkRewardGuideDialog()
        }
        pendingRewardGuide = false
        googlePayState = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The unconsumed-purchase query waits until the window first gains focus and then does not
        // run again for this instance.
        if (hasFocus && !focusInitDone) {
            BillingPayManager.instance.queryUnconsumedPurchases()
            focusInitDone = true
        }
    }

    /**
     * Maps the stored interstitial scene to the placement name used in analytics; a missing scene
     * is reported as "quit", the same as QUIT_PLAY.
     */
    private fun topUpPlacement(info: InterstitialInfo?): String {
        if (info == null) return "quit"
        return when (info.interstitialScene) {
            InterstitialScene.QUIT_PLAY -> "quit"
            InterstitialScene.QUIT_PAY -> "my_topup_int"
            InterstitialScene.QUIT_LANGUAGE -> "language_int"
            InterstitialScene.QUIT_ABOUT_US -> "about-us_int"
        }
    }

    // 重新请求广告
    private fun retryInterstitial() {
        // Reloads the current interstitial instance; nothing happens if handleAdConfig has not
        // created one yet.
        interstitialAd?.loadAd()
    }

    private fun isNotificationEnabled(): Boolean {
        val managerCompat =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // A missing NotificationManager counts as notifications disabled.
        return managerCompat?.areNotificationsEnabled() ?: false
    }

    /**
     * The first run reports the device locale and clears "is_first_init" (inside
     * reportInitialLanguage); later runs report the language index the user picked.
     */
    private fun initFirstRunState() {
        val firstInit = SharedPrefs.getBoolean("is_first_init", true)
        if (firstInit) {
            reportInitialLanguage()
        } else {
            reportUserLanguage()
        }
    }

    private fun reportInitialLanguage() {
        val language = Locale.getDefault().language
        // Maps the device language code to a name; any code not listed, such as "en" or "ru",
        // reports as "english".
        val languageName = when (language) {
            "ar" -> "arabic"
            "de" -> "german"
            "es" -> "spanish"
            "fr" -> "french"
            "in" -> "indonesian"
            "ja" -> "japanese"
            "ko" -> "korean"
            "ph" -> "tagalog"
            "pt" -> "portuguese"
            "th" -> "thai"
            "zh" -> "chinese traditional"
            else -> "english"
        }
        EventTracker.instance.trackEventWithPairs(
            "user_language_initial",
            arrayOf("language"),
            arrayOf(languageName)
        )
        SharedPrefs.putValue("is_first_init", false)
    }

    private fun reportUserLanguage() {
        // Maps the stored language index; a missing key defaults to 1, which is not listed and
        // therefore reports "english".
        val languageName = when (SharedPrefs.getInt("user_language_index", 1)) {
            0 -> "chinese traditional"
            2 -> "indonesian"
            3 -> "korean"
            4 -> "spanish"
            5 -> "japanese"
            6 -> "portuguese"
            7 -> "thai"
            8 -> "french"
            9 -> "tagalog"
            10 -> "arabic"
            11 -> "german"
            else -> "english"
        }
        EventTracker.instance.trackEventWithPairs(
            "user_language",
            arrayOf("language"),
            arrayOf(languageName)
        )
    }

    /**
     * Builds three pages when ForYou is hidden (home, reward, profile with reward=1 and profile=2)
     * and four otherwise (reward=2, profile=3). Fragments, icons and labels are added in the same
     * order so that their positions line up.
     */
    private fun initTabs() {
        if (BaseApplication.instance.isForYouHidden()) {
            binding.layoutTabForYou.visibility = View.GONE
            rewardTabIndex = 1
            profileTabIndex = 2
            fragments.add(TheRouter.build("/home/fragment_home_tab").createFragment<Fragment>())
            fragments.add(TheRouter.build("/rewardVc/main").createFragment<Fragment>())
            fragments.add(TheRouter.build("/profile/fragment_profile").createFragment<Fragment>())

            tabIcons.add(binding.checkTabHome)
            tabIcons.add(binding.checkTabReward)
            tabIcons.add(binding.checkTabProfile)
            tabLabels.add(binding.tvTabHome)
            tabLabels.add(binding.tvTabReward)
            tabLabels.add(binding.tvTabProfile)
        } else {
            binding.layoutTabForYou.visibility = View.VISIBLE
            rewardTabIndex = 2
            profileTabIndex = 3
            fragments.add(TheRouter.build("/home/fragment_home_tab").createFragment<Fragment>())
            fragments.add(TheRouter.build("/browsing/index").createFragment<Fragment>())
            fragments.add(TheRouter.build("/rewardVc/main").createFragment<Fragment>())
            fragments.add(TheRouter.build("/profile/fragment_profile").createFragment<Fragment>())
            tabIcons.add(binding.checkTabHome)
            tabIcons.add(binding.checkTabForYou)
            tabIcons.add(binding.checkTabReward)
            tabIcons.add(binding.checkTabProfile)
            tabLabels.add(binding.tvTabHome)
            tabLabels.add(binding.tvTabForYou)
            tabLabels.add(binding.tvTabReward)
            tabLabels.add(binding.tvTabProfile)
        }

        binding.viewpager.attachFragments(
            supportFragmentManager,
            lifecycle,
            fragments
        )
        // Swiping is disabled, so pages change only through selectTab or the navigation events.
        binding.viewpager.isUserInputEnabled = false
    }

    private fun updateTabSelection(position: Int) {
        // Returns early before initTabs has filled the lists; a position outside the list range
        // simply leaves every tab unselected.
        if (tabIcons.isEmpty() || tabLabels.isEmpty()) {
            return
        }
        // Exactly one tab is selected: the one whose index equals position.
        for (i in tabIcons.indices) {
            val selected = i == position
            tabIcons[i].isSelected = selected
            tabLabels[i].isSelected = selected
        }
    }

    private fun selectTab(index: Int) {
        updateTabSelection(index)
        // Compared before setCurrentItem, so tapping the tab that is already open posts
        // "request_go_back_top" instead of switching.
        if (binding.viewpager.currentItem == index) {
            LiveEventBus.get<Any>("request_go_back_top").post(Unit)
        }
        // Switches without smooth scrolling.
        binding.viewpager.setCurrentItem(index, false)
        currentTabIndex = index
    }

    // 更新福利tab小红点状态
    private fun refreshTodayRewardRedDot() {
        // The dot is hidden only when both the global "today_reward_date" key and the current
        // user's key equal today. For example, a stored global date of yesterday shows the dot
        // even if the user key is today. The "clear_reward_red_point" handler writes both keys.
        val today = dateFormat.format(System.currentTimeMillis())
        if (today != LimitConfigPrefs.getString(this, "today_reward_date")) {
            binding.rewardRedPoint.visibility = View.VISIBLE
        } else {
            if (LimitConfigPrefs.getString(this, userInfoService?.getUserId()?.toString()) != today) {
                binding.rewardRedPoint.visibility = View.VISIBLE
            } else {
                binding.rewardRedPoint.visibility = View.GONE
            }
        }
    }

    // 检查老用户弹框展示情况
    private fun checkRewardGuideDialog() {
        val needShowRewardGuide =
            SharedPrefs.getBoolean("need_show_reward_guide_pop_${userInfoService?.getUserId()}", false)
        val lastShowDate =
            LimitConfigPrefs.getString(this, "last_show_reward_guide_dialog_date_${userInfoService?.getUserId()}")
        // 配置返回true并且今天未展示过之前老用户引导弹框才展示
        showRewardGuide = lastShowDate.isNullOrEmpty() == false && lastShowDate != todayDate && needShowRewardGuide
        if (showRewardGuide) {
            LiveEventBus.get<Any>("show_reward_guide_dialog").post(Unit)
            LimitConfigPrefs.putString(this, "last_show_reward_guide_dialog_date_${userInfoService?.getUserId()}", todayDate)
        }
        // This seeds the date only when the stored value is exactly empty; a null value leaves the
        // key unwritten.
        if (lastShowDate != null && lastShowDate.isEmpty()) {
            LimitConfigPrefs.putString(this, "last_show_reward_guide_dialog_date_${userInfoService?.getUserId()}", todayDate)
        }
    }

    private fun observeTopUpEvents() {
        // The three top-up report events come from other screens and from handleAntOrderInfo,
        // which posts on the pay-result channel.
        LiveEventBus.get<TopUpEventBean>("report_top_up_show").observe(this) {
            reportTopUpShow(it)
        }
        LiveEventBus.get<TopUpEventBean>("report_top_up_click").observe(this) {
            reportTopUpClick(it)
        }
        LiveEventBus.get<TopUpEventBean>("report_top_up_pay_result").observe(this) {
            reportTopUpPayResult(it)
        }
    }

    private fun observeAntOrderInfo() {
        LiveEventBus.get<AntPayResult>("get_ant_order_info").observe(this) {
            handleAntOrderInfo(it)
        }
    }

    /**
     * Turns an Ant payment result into a top-up pay-result event built from the purchase record
     * that was saved when the user clicked. An empty order number is ignored.
     */
    private fun handleAntOrderInfo(result: AntPayResult) {
        if (result.orderNo.isEmpty()) {
            return
        }
        val box = ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java)
        // Case-sensitive exact match on the order number; findFirst takes the first match when
        // there are duplicates.
        val captorQuery = box.query {
            equal(PayPurchaseRecordV2_.orderNo, result.orderNo, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        val recordV2 = captorQuery.findFirst()
        if (recordV2 != null) {
            val eventBean = TopUpEventBean()
            eventBean.type = recordV2.type
            eventBean.topUpCardName = recordV2.topCardName
            eventBean.template = recordV2.template
            eventBean.uiMode = "neutral"
            eventBean.sku = recordV2.sku
            // A pay-test strategy is reported as payTestName with an empty strategy; otherwise it
            // is the other way round.
            eventBean.strategy = if (recordV2.isPayTestStrategy == true) "" else recordV2.strategy
            eventBean.payTestName = if (recordV2.isPayTestStrategy == true) recordV2.strategy else ""
            eventBean.income = recordV2.income?.toString()
            eventBean.localValue = recordV2.localValue
            eventBean.localCurrency = recordV2.localCurrency
            eventBean.discountIncome = recordV2.discountIncome?.toString()
            eventBean.discountLocalValue = recordV2.discountLocalValue
            eventBean.coin = recordV2.coin
            eventBean.bookId = recordV2.bookId
            eventBean.bookName = recordV2.bookName
            eventBean.isHighLight =
                if (recordV2.isHighLight == 1) "Yes" else "No"
            eventBean.isAnimation =
                if (recordV2.isAnimation == 1) "Yes" else "No"
            eventBean.payMethod = "antomGooglePay"
            eventBean.isSuccess = result.payResult
            eventBean.failReason = result.payError
            // Whole seconds from the stored click time to now, truncated. For example, a click at
            // 1,000,000 ms and now at 1,045,500 ms gives 45. A missing click time gives 0.
            eventBean.duration = ((System.currentTimeMillis() - (recordV2.clickTimeMills ?: System.currentTimeMillis())) / 1000).toInt()
            // Reposted to "report_top_up_pay_result", which observeTopUpEvents routes to
            // reportTopUpPayResult.
            LiveEventBus.get<TopUpEventBean>("report_top_up_pay_result").post(eventBean)
        }
        // The local order record is deleted whether or not a record was found.
        PayRecordRepository.deleteOrderRecord(result.orderNo)

    }

    private fun observeConfig() {
        // Each config emission updates the access flag and logs a "launch" event; channel 1, 2 and
        // 3 map to FB, TT and mcn, and anything else, including null, to "nature".
        viewModel.configLive.observe(this) {
            BaseApplication.instance.setAllowAccess(it?.allowAccess == true)
            val channel = when (it?.user?.channel) {
                1 -> "FB"
                2 -> "TT"
                3 -> "mcn"
                else -> "nature"
            }
            EventTracker.instance.trackEventWithPairs("launch", arrayOf("way"), arrayOf(channel))
            // Pushes the limit country only when a login event has set userInfoLoaded since the
            // last push; the flag is then cleared.
            if (BaseApplication.instance.isLoggedIn() && userInfoLoaded) {
                userInfoService?.setUserCountry(it?.limitCountry ?: "")
                userInfoLoaded = false
            }
        }
    }

    private fun observeLinkData() {
        // Result of fetchLinkData: every non-null value is reported first. A null type is treated
        // as drama (1). Types other than 1 and 2 are only reported.
        viewModel.mutableLinkData.observe(this) {
            it?.let {
                reportDeeplink(it)
                when (it.type ?: 1) {
                    1 -> {
                        // A drama deeplink with a book id opens the player at the linked chapter
                        // and sets the recommend-dialog pref; a zero id asks the home screen to
                        // show its recommendation dialog instead.
                        if (it.bookId != 0) {
                            val eventBean = ReportEventBean(it.bookId, null, "deeplink", null, null, null, null, null)
                            reportEvent("openApp", Gson().toJson(eventBean))
                            if (showRecommendDialog) {
                                SharedPrefs.putValue("show_recommend_dialog", true)
                                TheRouter.build("/watchplaylet/main")
                                    .withInt("bookId", it.bookId)
                                    .withInt("chapterId", it.chapterId)
                                    .withString("from", "DeepLink")
                                    .withString("coverUrl", "")
                                    .navigation()
                            }
                            showRecommendDialog = true
                        } else {
                            LiveEventBus.get<Any>("show_recommend_dialog").post(Unit)
                        }
                    }
                    // 小说
                    2 -> {
                        if (it.novelId != 0) {
                            val eventBean = ReportEventBean(it.novelId, null, "deeplink", null, null, null, null, null)
                            reportEvent("openApp", Gson().toJson(eventBean))
                            if (showRecommendDialog) {
                                SharedPrefs.putValue("show_recommend_dialog", true)
                                // A novelLength other than 1 opens the reader with string ids;
                                // exactly 1 opens the novel detail page with integer ids.
                                if (it.novelLength != 1) {
                                    TheRouter.build("/novel/activity_novel_read")
                                        .withString("bookId", it.novelId.toString())
                                        .withString("chapterId", it.chapterId.toString())
                                        .withString("from", "DeepLink")
                                        .navigation()
                                } else {
                                    TheRouter.build("/novel/activity_novel_detail")
                                        .withInt("novelId", it.novelId)
                                        .withInt("chapterId", it.chapterId)
                                        .withString("from", "DeepLink")
                                        .navigation()
                                }
                            }
                            showRecommendDialog = true
                        } else {
                            LiveEventBus.get<Any>("show_recommend_dialog").post(Unit)
                        }
                    }
                }
            }
        }
    }

    private fun observeExposureAndRecharge() {
        // Recharge data from onResume's fetchRecharge is handled by RechargeBoxCallback.
        viewModel.rechargeLive.observe(this, RechargeBoxCallback)
    }

    private fun observeAdConfig() {
        viewModel.mutableAdSet.observe(this) { handleAdConfig(it) }
    }

    /**
     * Applies the server ad config. It runs on every emission and creates a new MAX interstitial
     * each time. Values missing from the config default to AdMob rewarded (2) and MAX interstitial
     * (1).
     */
    private fun handleAdConfig(bean: AdSetBean?) {

        initMaxInterstitial()
        rewardAdSdk = bean?.videoAdSdk ?: 2
        interstitialAdSdk = bean?.interstitialAdSdk ?: 1
        adSetConfig = bean

        // Only the chosen SDK's three rewarded ads are prepared; the timers' show attempts use the
        // same rewardAdSdk check.
        if (rewardAdSdk == 1) {
            initRewardMaxRewardAd()
            initUnlockMaxRewardAd()
            initMissionMaxRewardAd()
        } else {
            loadRewardAdmobAd()
            loadUnlockAdmobAd()
            loadMissionAdmobAd()
        }
        // Persisted so other modules can read the SDK choice; a missing config stores 2 and
        // "admax".
        SharedPrefs.putValue("ad_video_config_sdk", bean?.videoAdSdk ?: 2)
        SharedPrefs.putValue("ad_config_sdk", bean?.adSdk ?: "admax")

        val unpaidPopConfig = bean?.unpaidOldUserPopShow ?: false
        // The guide pop is offered only when the server enables it and the user has never paid.
        unpaidOldUserPopShow = unpaidPopConfig && !BaseApplication.instance.hasPaid()
        fbLoginGuidePopShow = bean?.fbLoginGuidePopShow ?: false
        maxLoginPopCount = bean?.maxLoginPopCount ?: 0
        fbLoginRewardCoin = bean?.loginRewardCoin ?: ""
        // Popup settings are stored under per-user keys that checkRewardGuideDialog and
        // showStartupDialogs read back.
        SharedPrefs.putValue("need_show_reward_guide_pop_${userInfoService?.getUserId()}", unpaidOldUserPopShow)
        SharedPrefs.putValue("need_show_fb_login_pop_${userInfoService?.getUserId()}", fbLoginGuidePopShow)
        SharedPrefs.putValue("fb_login_pop_max_count_${userInfoService?.getUserId()}", maxLoginPopCount)
        SharedPrefs.putValue("fb_login_reward_coin", fbLoginRewardCoin)
        // A missing config stores -1 for the open-ad first and interval settings.
        SharedPrefs.putValue("open_ad_boot_first", bean?.openAdFirst ?: -1)
        SharedPrefs.putValue("open_ad_boot_interval", bean?.openAdInterval ?: -1)

        AppLogger.log(
            "MainActivity", "弹框配置->是否弹老用户引导弹框$unpaidOldUserPopShow-" +
                    "是否fb登录引导弹框$fbLoginGuidePopShow-" +
                    "弹框最大次数$maxLoginPopCount-" +
                    "登录奖励数$fbLoginRewardCoin"
        )
    }

    /**
     * Creates the MAX interstitial with this activity as listener; loading and showing happen only
     * through the "request_*_max_interstitial_ad" events.
     */
    private fun initMaxInterstitial() {
        interstitialAd = MaxInterstitialAd(
            AdUnitConfig.getInterstitialAdUnitId()
        )
        // Set the listener
        interstitialAd?.setListener(this)

        // 监听广告收益
        interstitialAd?.setRevenueListener {
            val placement = topUpPlacement(interstitialInfo)
            EventTracker.instance.trackEventWithPairs(
                "ad_cpm",
                arrayOf("placement", "type", "platform", "cpm"),
                arrayOf(placement, "interstitial", "Max", it.revenue)
            )
            LiveEventBus.get<Any>("request_upload_ecpm").post(
                AdEcpmBean(
                    placement, "Max", it.revenue
                )
            )
        }
    }

    private fun observeLoginEvents() {
        // Both login paths mark the user info as loaded and refetch the config, so observeConfig
        // can push the country once.
        LiveEventBus.get("visit_login_success", Unit::class.java).observe(this) {
            userInfoLoaded = true
            viewModel.fetchConfig()
        }
        LiveEventBus.get("normal_login_success", Unit::class.java).observe(this) {
            userInfoLoaded = true
            viewModel.fetchConfig()
        }
        LiveEventBus.get("refresh_user_info_success", Unit::class.java).observe(this) {
            refreshTodayRewardRedDot()
        }
        // Writes today into both the per-user key and the global key, the two values
        // refreshTodayRewardRedDot compares, so the dot stays hidden for the rest of the day.
        LiveEventBus.get("clear_reward_red_point", Unit::class.java).observe(this) {
            binding.rewardRedPoint.visibility = View.GONE
            val today = dateFormat.format(System.currentTimeMillis())
            LimitConfigPrefs.putString(this, userInfoService?.getUserId()?.toString(), today)
            LimitConfigPrefs.putString(this, "today_reward_date", today)
        }

    }

    private fun observeNavigationEvents() {
        // Sticky, so a switch posted before this activity subscribed is still delivered when it
        // starts observing.
        LiveEventBus.get("switch_to_home_fragment", Unit::class.java).observeSticky(this) {
            binding.viewpager.setCurrentItem(homeTabIndex, false)
        }

        // Switches to home first and then posts step two, so the home page is current when it
        // receives the novel-tab request.
        LiveEventBus.get("home_jump_novel_tab_step1", Unit::class.java).observeSticky(this) {
            binding.viewpager.setCurrentItem(homeTabIndex, false)
            LiveEventBus.get<Any>("home_jump_novel_tab_step2").post(Unit)
        }
        // The route to this activity is opened first, which brings it to the front, before the
        // target page is selected.
        LiveEventBus.get("switch_to_browsing_fragment", Unit::class.java).observe(this) {
            TheRouter.build("/main/activity_main").navigation()
            binding.viewpager.setCurrentItem(forYouTabIndex, false)
        }
        LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).observe(this) {
            TheRouter.build("/main/activity_main").navigation()
            binding.viewpager.setCurrentItem(rewardTabIndex, false)
        }
        LiveEventBus.get("switch_to_profile_fragment", Unit::class.java).observe(this) {
            TheRouter.build("/main/activity_main").navigation()
            binding.viewpager.setCurrentItem(profileTabIndex, false)
        }

    }

    /**
     * Routes ad requests from other screens: interstitial load or show by scene, and rewarded ads
     * by placement or popup index.
     */
    private fun observeAdEvents() {
        LiveEventBus.get<AdEcpmBean>("request_upload_ecpm").observe(this) { reportWatchAds(it) }
        LiveEventBus.get<InterstitialInfo>("request_load_max_interstitial_ad").observe(this) { loadInterstitialIfAllowed(it) }
        LiveEventBus.get<InterstitialInfo>("request_show_max_interstitial_ad").observe(this) { showInterstitialIfAllowed(it) }
        LiveEventBus.get<Int>("request_mission_watch_reward_ad").observe(this) { setMissionReward(it) }
        LiveEventBus.get<Int>("request_watch_reward_ad").observe(this) { setRewardRedeem(it) }
        LiveEventBus.get<Int>("request_watch_unlock_ad").observe(this) { setUnlockRedeem(it) }

    }

    /**
     * Uploads an ad revenue report with the user id, platform and eCPM carried by the bean.
     */
    private fun reportWatchAds(bean: AdEcpmBean) {
        val event = ReportEventBean(null, null, bean.type, null, SharedPrefs.getInt("user_id"), null, bean.platform, bean.ecpm)
        reportEvent("watchAds", Gson().toJson(event))
    }

    /**
     * The scene is stored before loading, so the load callbacks report the right placement.
     */
    private fun loadInterstitialIfAllowed(x: InterstitialInfo) {
        val adSet = adSetConfig ?: return
        if (canShowInterstitial(adSet, x)) {
            interstitialInfo = x
            interstitialAd?.loadAd()
        }
    }

    /**
     * showAd is called on whatever the instance currently holds; the scene is stored first so the
     * display callbacks use it.
     */
    private fun showInterstitialIfAllowed(x: InterstitialInfo) {
        val adSet = adSetConfig ?: return
        if (canShowInterstitial(adSet, x)) {
            interstitialInfo = x
            interstitialAd?.showAd(this)
        }
    }

    /**
     * Each request stores the placement and then restarts the five-second show window; an earlier
     * window still running is cancelled first.
     */
    private fun setMissionReward(videoType: Int) {
        rewardPlacement = videoType
        missionTimer?.cancel()
        missionTimer?.start()
    }

    private fun setRewardRedeem(videoType: Int) {
        rewardPlacement = videoType
        rewardTimer?.cancel()
        rewardTimer?.start()
    }

    /**
     * Same restart pattern for unlock ads, keyed by popup index.
     */
    private fun setUnlockRedeem(popIndex: Int) {
        unlockPopIndex = popIndex
        unlockTimer?.cancel()
        unlockTimer?.start()
    }

    private fun observeBindDeeplink() {
        // Sticky, so a deeplink posted before this activity was created is still processed.
        LiveEventBus.get<String>("bind_user_deeplink").observeSticky(this) {
            handleBindDeeplink(it)
        }
    }

    private fun handleBindDeeplink(url: String) {
        url.let {
            // A non-empty URL first closes the current page so the deeplink target can open on top
            // of this activity.
            if (it.isNotEmpty()) {
                LiveEventBus.get<Any>("close_current_page").post(Unit)
            }
            fromDeeplink = true
            BaseApplication.instance.setOpenByDeeplink(true)
            // The URL is wrapped in an FbDeeplinkBean and sent as JSON together with the install
            // data; the result arrives at observeLinkData.
            val deeplink = Gson().toJson(FbDeeplinkBean(it))
            AppLogger.log("MainActivity", "enterPlayerPage -> $deeplink")
            if (deeplink.isNotEmpty()) {
                BaseApplication.instance.setOpenByDeeplink(true)
                val params = HashMap<String, Any>().apply {
                    put("deeplink", deeplink)
                    put("installData", AnalyticsReportSwitch.installData)
                }
                viewModel.fetchLinkData(params, "URI")
            }
        }
    }

    private fun subscribeToFcmAndEvents() {

        LiveEventBus.get<String>("request_upload_fcm_token").observe(this) { uploadFcmToken(it) }

        // Sticky push-open report: sends "openApp" with source "push" and book id 0.
        LiveEventBus.get<Any>("request_upload_push_event").observeSticky(this) {
            reportEvent("openApp", Gson().toJson(ReportEventBean(0, null, "push", null, null, null, null, null)))
        }
        // Sends the push task id so the server can attribute the click.
        LiveEventBus.get<PushEventBean>("request_upload_push_click_event").observeSticky(this) {
            val params = hashMapOf<String, Any>("task_id" to it.taskId)
            viewModel.postHashData(params)
        }

        LiveEventBus.get<String>("request_upload_gaid").observe(this) { reportGaid(it) }

        LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java).observe(this) {
            // Only logged-in users who have not paid become eligible; the dialog itself is decided
            // later in showStartupDialogs.
            if (!BaseApplication.instance.isLoggedIn()) return@observe
            showRateDialog = !BaseApplication.instance.hasPaid()
        }

        LiveEventBus.get<Any>("request_show_which_dialog").observe(this) {
            // 首次先请求检查更新，之后直接走弹框链路
            if (!updateCheckDone) {
                viewModel.fetchUpdate()
                updateCheckDone = true
            } else {
                showUpdateDialogIfNeeded()
            }
        }

        LiveEventBus.get<String>("report_recharge_event").observe(this) {
            reportEvent("clickToRecharge", it)
        }

        LiveEventBus.get<String>("report_start_event").observe(this) {
            reportEvent("openApp", it)
        }

        // The payload is ignored; reportEvent sends "userAdImpression" without a data key because
        // the string is empty.
        LiveEventBus.get<String>("report_ad_expression").observeSticky(this) {
            reportEvent("userAdImpression", "")
        }

        LiveEventBus.get<String>("watchAllFreeChapters").observe(this) {
            reportEvent("watchAllFreeChapters", it)
        }
        LiveEventBus.get<Boolean>("request_show_setting_dialog").observe(this) {
            showSettingDialog(it)
        }
        LiveEventBus.get<Any>("request_hide_setting_dialog").observe(this) {
            hideSettingDialog()
        }
        LiveEventBus.get<Boolean>("googlePay_state").observe(this) {
            googlePayState = it
        }
        LiveEventBus.get<Any>("home_recommend_dialog_jump_drama").observe(this) {
            pendingRewardGuide = true
        }
        LiveEventBus.get<Any>("home_recommend_next_show_reward_guide_dialog").observe(this) {
            checkRewardGuideDialog()
        }

    }

    /**
     * The tag check prevents a second setting dialog while one is attached. The Boolean payload
     * must be non-null because of the !!.
     */
    private fun showSettingDialog(it: Boolean?) {
        if (null == supportFragmentManager.findFragmentByTag("SettingDialog")) {
            settingDialog = SettingBottomDialog().apply {
                setUserId(SharedPrefs.getInt("user_id"))
                setSignIn(it!!)
            }
            settingDialog?.show(
                supportFragmentManager,
                "SettingDialog"
            )
        }
    }

    private fun hideSettingDialog() {
        // Removes the dialog through a transaction allowing state loss, so it also works after the
        // state has been saved.
        supportFragmentManager.findFragmentByTag("SettingDialog")?.let { dialog ->
            supportFragmentManager.beginTransaction().remove(dialog)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Null or empty tokens are skipped; a valid token is sent to the server under "token".
     */
    private fun uploadFcmToken(token: String?) {
        if (!token.isNullOrEmpty()) {
            AppLogger.log("User FCM Token is $token")
            val params = HashMap<String, Any>().apply {
                put("token", token)
            }
            viewModel.postHashParams(params)
        }
    }

    /**
     * The advertising-id lookup blocks and must not run on the main thread, so it runs on a
     * one-off single-thread executor that is shut down after the task.
     */
    private fun fetchGaid() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.instance)
                val gaid = adInfo.id
                AppLogger.log("User GAID $gaid")
                // The GAID goes through "request_upload_gaid", which subscribeToFcmAndEvents
                // routes to reportGaid.
                LiveEventBus.get<String>("request_upload_gaid").post(gaid)
            } catch (e: IllegalStateException) {
                AppLogger.log("illegal error-$e")
            } catch (e: IOException) {
                AppLogger.log("io error-$e")
            }
            executor.shutdown()
        }
    }

    private fun parseTfNovelParam() {
        intent?.data?.let {
            val url = it.toString()
            // 解析 Uri 对象
            val uri: Uri = Uri.parse(url)
            // 获取 tfNovel 参数的值
            val tfNovelValue = uri.getBooleanQueryParameter("tfNovel", false)
            BaseApplication.instance.setTfNovel(tfNovelValue)
            AppLogger.log("MainActivity", "user data-$tfNovelValue")
        }
    }

    private fun handleIntentData(intent: Intent?) {
        // Intents without data count as a natural open; intents with data set the deeplink flag
        // and go through fetchLinkData.
        if (intent?.data == null) {
            reportEvent("openApp", Gson().toJson(ReportEventBean(0, null, "nature", null, null, null, null, null)))
        }
        BaseApplication.instance.setOpenByDeeplink(intent?.data != null)
        intent?.data?.let {
            fromDeeplink = true
            BaseApplication.instance.setOpenByDeeplink(true)
            val deeplink = it.toString()
            AppLogger.log("MainActivity", "enterPlayerPage1 -> $deeplink")
            // An empty URI string stops processing after the flags have been set.
            if (deeplink.isEmpty()) {
                return
            }
            val eventBean = FbDeeplinkBean(deeplink)
            val s = Gson().toJson(eventBean)
            AppLogger.log("MainActivity", "enterPlayerPage -> $s")
            if (s.isNotEmpty()) {
                BaseApplication.instance.setOpenByDeeplink(true)
                val params = HashMap<String, Any>().apply {
                    put("deeplink", s)
                    put("installData", AnalyticsReportSwitch.installData)
                }
                viewModel.fetchLinkData(params, "URI")
            }
        }
    }

    private fun reportDeeplink(linkData: LinkDataBean) {
        // A bookAttr of 1 reports "original" and every other value "interpret"; isDirectLink true
        // reports "app", and false or null reports "w2a".
        val bookAttr = if (linkData.bookAttr == 1) {
            "original"
        } else {
            "interpret"
        }
        val isDirectLink = if (linkData.isDirectLink == true) "app" else "w2a"
        EventTracker.instance.trackEventWithPairs(
            "get_deeplink",
            arrayOf("method", "is_get", "deeplink_status", "deeplink_value", "sub_value", "deep_link_sub2", "sub2_visitId", "position", "is_original", "book_id", "chapter_id", "pid"),
            arrayOf(linkData.method, "Yes", true, linkData.deeplink ?: "", linkData.linkId ?: "", linkData.deeplinkSub2 ?: "", linkData.visitId ?: "", isDirectLink, bookAttr, linkData.bookId, linkData.chapterId, linkData.pid ?: "")
        )
    }

    /**
     * Sends the advertising id with the stored user id as a "userAdPrivacyId" event.
     */
    private fun reportGaid(it: String?) {
        val event = ReportEventBean(null, null, null, null, SharedPrefs.getInt("user_id"), it, null, null)
        reportEvent("userAdPrivacyId", Gson().toJson(event))
    }

    /**
     * Builds the server event body; the "data" key is left out when the JSON string is empty.
     */
    private fun reportEvent(type: String, data: String) {
        val params = HashMap<String, Any>().apply {
            put("event", type)
            if (data.isNotEmpty()) {
                put("data", data)
            }
        }
        viewModel.postParams(params)
    }

    //检查更新
    private fun checkUpdate() {
        // A null result still runs the dialog chain using the previously stored version fields,
        // which start empty; a non-null result replaces all three fields first.
        viewModel.updateLive.observe(this) { bean ->
            updateCheckDone = true
            if (bean == null) {
                showUpdateDialogIfNeeded()
            } else {
                latestVersion = bean.version
                updateAvailable = bean.isForceUpdate
                updateContent = bean.content

                showUpdateDialogIfNeeded()
            }
        }
    }

    /**
     * A negative result from compareVersion(current, latestVersion) takes the update path: a
     * forced update shows the blocking dialog, and a non-forced one is deferred to
     * showStartupDialogs at most once per day. Other results run the startup chain with no update.
     */
    private fun showUpdateDialogIfNeeded() {
        val current = DeviceInfo.getVersionName()

        if (DeviceInfo.compareVersion(current, latestVersion) < 0) {

            if (updateAvailable) { // 强制更新
                ensureUpdateDialog()
                updateAvailable = true
                val dialog = updateDialog
                if (dialog != null) {
                    // Returns without tracking when the dialog is already attached, so repeated
                    // calls do not stack dialogs or duplicate upgrade_show.
                    if (dialog.isAdded) return
                    dialog.setForceUpdate(true)
                    dialog.setContent(updateContent)
                    dialog.showSafely(supportFragmentManager, "UpdateDialog")

                    EventTracker.instance.trackEventWithPairs(
                        "upgrade_show",
                        arrayOf("current_version", "new_version"),
                        arrayOf(current, latestVersion)
                    )
                }
            } else { //非强制
                val lastShowDate = LimitConfigPrefs.getString(this, "last_show_update_dialog_date_${userInfoService?.getUserId()}")
                // The non-forced dialog is due when today differs from the last date stored for
                // this user; showStartupDialogs stores the new date when it shows.
                shouldShowUpdate = lastShowDate != todayDate
                updateAvailable = false
                showStartupDialogs()

            }
        } else {

            shouldShowUpdate = false
            updateAvailable = false
            showStartupDialogs()

            // Reported once per instance when a version was received and the update path was not
            // taken.
            if (latestVersion.isNotEmpty() && !upgradeSuccessShown) {
                EventTracker.instance.trackEventWithPairs(
                    "upgrade_success",
                    arrayOf("new_version"),
                    arrayOf(latestVersion)
                )
                upgradeSuccessShown = true
            }
        }
    }

    /**
     * Lazily builds the single update dialog. Update opens the store, confirm finishes and exits
     * the app, and dismiss clears the field and removes the fragment by tag one second later.
     */
    private fun ensureUpdateDialog() {
        if (updateDialog == null) {
            this.updateDialog = UpdateNotificationDialog().apply {
                setUpdateCallback {
                    LiveEventBus.get<Any>("click_update").post(Unit)
                    EventTracker.instance.trackEventWithPairs("upgrade_click")
                    AppStoreReview.openStore(this@MainActivity)
                }
                setConfirmCallback {
                    finish()
                    ActivityStackManager.instance.exitApp(applicationContext)
                }
                setDismissCallback {
                    // Clearing the field lets ensureUpdateDialog build a fresh dialog next time.
                    updateDialog = null
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            dismissFragment("UpdateDialog")
                        },
                        1000
                    )
                }
            }
        }
    }

    /**
     * Removes the tagged fragment synchronously while allowing state loss; any exception from the
     * transaction is only logged.
     */
    private fun dismissFragment(tag: String) {
        try {
            supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment)
                    .commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    private fun showStartupDialogs() {

        // A launch caused by a language change skips the whole chain once.
        if (changeLanguageFlag == true) {
            changeLanguageFlag = false
            return
        }
        val needShowFbLoginPop = SharedPrefs.getBoolean("need_show_fb_login_pop_${userInfoService?.getUserId()}", false)
        val maxCount = SharedPrefs.getInt("fb_login_pop_max_count_${userInfoService?.getUserId()}", 0)
        val lastShowDate = LimitConfigPrefs.getString(this, "last_show_login_dialog_date_${userInfoService?.getUserId()}")

        // The login tip is due when it has not shown today, the config enables it, the user is not
        // logged in with FB, and the shown count is below the configured cap.
        loginTipShownCount = LimitConfigPrefs.getInt(this, "login_tip_shown_count_${userInfoService?.getUserId()}", 0)
        // Example: cap 3, shown 2, last date yesterday and the flag true gives true; with shown 3
        // it is false. A null userInfoService makes isFbLogin() == false fail, so it is false.
        showFbLoginPop =
            todayDate != lastShowDate && needShowFbLoginPop && userInfoService?.isFbLogin() == false && loginTipShownCount < maxCount

        //更新弹框
        if (shouldShowUpdate) {
            if (startupDialogShown) {
                return
            }
            AppLogger.log("MainActivity -> 非强制更新弹框")
            ensureUpdateDialog()
            val dialog = updateDialog
            if (dialog != null) {
                if (dialog.isAdded) return
                dialog.setForceUpdate(false)
                dialog.setContent(updateContent)
                dialog.showSafely(supportFragmentManager, "UpdateDialog")
            }
            EventTracker.instance.trackEventWithPairs(
                "upgrade_show",
                arrayOf("current_version", "new_version"),
                arrayOf(DeviceInfo.getVersionName(), latestVersion)
            )
            // Stamps today's date so the non-forced dialog is not due again until tomorrow.
            LimitConfigPrefs.putString(this, "last_show_update_dialog_date_${userInfoService?.getUserId()}", todayDate)
        } else if (!recommendDialogShown && recommendEpisode?.bookData?.isNotEmpty() == true) { //剧集推荐推弹框
            if (startupDialogShown) {
                return
            }
            showRecommendEpisodeDialog()
        } else if (showFbLoginPop) { //FB登录引导弹框
            if (startupDialogShown) {
                return
            }
            showLoginTipDialog()
        } else if (showRateDialog) {
            showRateStarDialog()
        }
        // Set even when no branch showed anything, which closes the first three branches for the
        // rest of this instance.
        startupDialogShown = true

    }

    private fun showLoginTipDialog() {
        AppLogger.log("MainActivity -> FB登录引导弹框")
        // The pop receives the configured reward coin string; the count and date are stored so the
        // cap and once-per-day rule hold.
        LiveEventBus.get<Any>("show_login_tip_dialog").post(fbLoginRewardCoin)
        LimitConfigPrefs.putInt(
            this,
            "login_tip_shown_count_${userInfoService?.getUserId()}",
            loginTipShownCount + 1
        )
        LimitConfigPrefs.putString(this, "last_show_login_dialog_date_${userInfoService?.getUserId()}", todayDate)
    }

    private fun showRateStarDialog() {
        AppLogger.log("MainActivity -> 好评引导弹框")
        // The rating dialog is requested at most once per day per user.
        val lastShowDate = LimitConfigPrefs.getString(this, "last_show_rate_dialog_date_${userInfoService?.getUserId()}")
        if (lastShowDate != todayDate) {
            LiveEventBus.get("show_rating_star_dialog", Unit::class.java).post(Unit)
            LimitConfigPrefs.putString(this, "last_show_rate_dialog_date_${userInfoService?.getUserId()}", todayDate)
        }
    }

    private fun showRecommendEpisodeDialog() {
        AppLogger.log("MainActivity -> 剧集推荐弹框")
        recommendEpisode?.let { episode ->
            episode.bookData?.let {
                if (it.isNotEmpty()) {
                    val dialog = HomeRecommendDialog.newInstance(it)
                    dialog.showSafely(supportFragmentManager, "RecommendDialog")
                    // Writes the pref that recommendDialogShown reads, so later instances skip
                    // this dialog.
                    SharedPrefs.putValue("show_recommend_dialog", true)
                    EventTracker.instance.trackEventWithPairs("home_popup_show")
                }
            }
        }
    }

    /**
     * A null nested interstitialConfig makes these scenes false; QUIT_LANGUAGE and QUIT_ABOUT_US
     * share the setReturnShow switch.
     */
    private fun canShowInterstitial(adSet: AdSetBean, info: InterstitialInfo): Boolean =
        when (info.interstitialScene) {
            InterstitialScene.QUIT_PLAY -> adSet.interstitialAdShow == true
            InterstitialScene.QUIT_PAY -> adSet.interstitialConfig?.myPayReturnShow == true
            InterstitialScene.QUIT_LANGUAGE -> adSet.interstitialConfig?.setReturnShow == true
            InterstitialScene.QUIT_ABOUT_US -> adSet.interstitialConfig?.setReturnShow == true
        }

    /**
     * Only placements 26 to 28 have mission names; any other value reports an empty placement.
     */
    private fun missionPlacementName(placement: Int): String = when (placement) {
        26 -> "reward_ad1"
        27 -> "reward_ad2"
        28 -> "reward_ad3"
        else -> ""
    }

    /**
     * Names placements 0, 1, 2, 5, 6 and 7; any other value reports an empty placement.
     */
    private fun rewardPlacementName(placement: Int): String = when (placement) {
        0 -> "check"
        1 -> "check_extra"
        2 -> "extra_ads"
        5 -> "spin_double"
        6 -> "spin_lot"
        7 -> "extra_coin"
        else -> ""
    }

    /**
     * Values 1 to 3 have their own names; every other value, including 0, reports "pop3_ads".
     */
    private fun unlockPlacementName(i: Int): String = when (i) {
        1 -> "above_pop1"
        2 -> "in_pop1"
        3 -> "pop2_ads"
        else -> "pop3_ads"
    }

    /**
     * When offline, this shows a toast and leaves maxMissionAd unset, so missionTimer's show
     * attempts fail until the window finishes. The listener is attached before the first loadAd.
     */
    private fun initMissionMaxRewardAd() {
        if (NetworkUtils2.isNetworkConnected()) {
            maxMissionAd = MaxRewardedAd.getInstance("YOUR_MAX_MISSION_AD_UNIT_ID")
            maxMissionAd?.setListener(object : MaxRewardedAdListener {
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    AppLogger.log("MainActivity", "Mission Reward AD onUserRewarded")
                    rewardGranted = true
                    // Mission rewards always go to the normal completion channel with the stored
                    // placement.
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(rewardPlacement)
                }

                override fun onAdHidden(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdHidden")
                    // Closing cancels the window, shows the tip if no reward was earned, and
                    // reloads because a shown ad is used once.
                    missionTimer?.cancel()
                    if (!rewardGranted) {
                        showShortTextContext(getString(com.draledor.common.R.string.watch_ad_reward_tip))
                    }
                    rewardGranted = false
                    // 单次使用，关闭后直接重新加载看下一个广告
                    maxMissionAd?.loadAd()
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdDisplayFailed-${p1.code}-${p1.message}")
                    missionTimer?.cancel()
                    // A display failure ends the request with 4 on the completion channel and
                    // reloads for the next request.
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                    showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
                    maxMissionAd?.loadAd()
                }

                override fun onAdLoaded(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdLoad-${p0.networkName}")
                    missionRetryCount = 0.0
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdDisplayed-${p0.networkName}")
                    // Cancelling here stops the window's later callbacks, so onFinish cannot
                    // report a failure for an ad that did show.
                    missionTimer?.cancel()
                    LiveEventBus.get<Any>("request_watch_reward_ad_closed").post(Unit)
                    val adId = missionPlacementName(rewardPlacement)
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf(
                            "placement",
                            "type",
                            "platform",
                            "cpm"
                        ),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "ad_cpm",
                        arrayOf(
                            "placement",
                            "type",
                            "platform",
                            "cpm"
                        ),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    LiveEventBus.get<Any>("request_upload_ecpm").post(
                        AdEcpmBean(
                            adId,
                            "Max",
                            p0.revenue
                        )
                    )

                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdLoadFailed-${p1.code}-${p1.message}")
                    missionTimer?.cancel()
                    // Same backoff as the interstitial: 2, 4, 8, 16, 32, then 64 s per retry,
                    // until a load succeeds.
                    missionRetryCount++
                    val retryDelayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(missionRetryCount))
                            .toLong())
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            maxMissionAd?.loadAd()
                        },
                        retryDelayMillis
                    )
                }

                override fun onAdClicked(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Mission Reward AD onAdClicked")
                    val adId = missionPlacementName(rewardPlacement)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Max")
                    )
                }

            })
            maxMissionAd?.loadAd()
        } else {
            showShortTextContext(getString(com.draledor.base.R.string.network_connect_error))
        }
    }

    /**
     * Same lifecycle as the mission ad, for the reward redeem placements.
     */
    private fun initRewardMaxRewardAd() {
        if (NetworkUtils2.isNetworkConnected()) {
            maxRewardAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARD_AD_UNIT_ID")
            maxRewardAd?.setListener(object : MaxRewardedAdListener {
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    AppLogger.log("MainActivity", "Reward AD onUserRewarded")
                    rewardGranted = true
                    // Placements 5 and 6 (spin_double and spin_lot) finish on the spin channel;
                    // all others finish on the normal reward channel.
                    if (rewardPlacement != 5 && rewardPlacement != 6) {
                        LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(rewardPlacement)
                    } else {
                        LiveEventBus.get<Any>("request_complete_watch_spin_reward_ad").post(rewardPlacement)
                    }
                }

                override fun onAdHidden(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Reward AD onAdClose")
                    if (!rewardGranted) {
                        showShortTextContext(getString(com.draledor.common.R.string.watch_ad_reward_tip))
                    }
                    rewardGranted = false
                    rewardTimer?.cancel()
                    maxRewardAd?.loadAd()
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    AppLogger.log("MainActivity", "Reward AD onAdDisplayFailed-${p1.code}-${p1.message}")
                    rewardTimer?.cancel()
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                    showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
                    maxRewardAd?.loadAd()
                }

                override fun onAdLoaded(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Reward AD onAdLoad-${p0.networkName}")
                    rewardRetryCount = 0.0
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Reward AD onAdShow-${p0.networkName}")
                    LiveEventBus.get<Any>("request_watch_reward_ad_closed").post(Unit)
                    rewardTimer?.cancel()
                    val adId = rewardPlacementName(rewardPlacement)
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf("placement", "type", "platform", "cpm"),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "ad_cpm",
                        arrayOf("placement", "type", "platform", "cpm"),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    LiveEventBus.get<Any>("request_upload_ecpm").post(
                        AdEcpmBean(
                            adId,
                            "Max",
                            p0.revenue
                        )
                    )
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    AppLogger.log("MainActivity", "Reward AD onAdLoadFailed-${p1.code}-${p1.message}")
                    rewardTimer?.cancel()
                    rewardRetryCount++
                    val retryDelayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(rewardRetryCount))
                            .toLong())
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            maxRewardAd?.loadAd()
                        },
                        retryDelayMillis
                    )
                }

                override fun onAdClicked(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Reward AD onAdClicked")
                    val adId = rewardPlacementName(rewardPlacement)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Max")
                    )
                }

            })
            maxRewardAd?.loadAd()
        } else {
            showShortTextContext(getString(com.draledor.base.R.string.network_connect_error))
        }
    }

    /**
     * Unlock flow: success posts true and failure posts false on "request_complete_unlock_ad".
     * Closing without a reward posts nothing and does not touch rewardGranted.
     */
    private fun initUnlockMaxRewardAd() {
        if (NetworkUtils2.isNetworkConnected()) {
            maxUnlockAd = MaxRewardedAd.getInstance("YOUR_MAX_UNLOCK_AD_UNIT_ID")
            maxUnlockAd?.setListener(object : MaxRewardedAdListener {
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    AppLogger.log("MainActivity", "Unlock AD onUserRewarded")
                    val adId = unlockPlacementName(unlockPopIndex)
                    // Unlike the other two flows, the unlock flow logs ad_watch_success when the
                    // reward is granted.
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_success",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Max")
                    )
                    LiveEventBus.get<Any>("request_complete_unlock_ad").post(true)
                }

                override fun onAdHidden(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Unlock AD onAdClose")
                    // 单次使用，关闭后直接重新加载看下一个广告
                    maxUnlockAd?.loadAd()
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    AppLogger.log("MainActivity", "Unlock AD onAdDisplayFailed-${p1.code}-${p1.message}")
                    unlockTimer?.cancel()
                    LiveEventBus.get<Any>("request_complete_unlock_ad").post(false)
                    maxUnlockAd?.loadAd()
                }

                override fun onAdLoaded(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Unlock AD onAdLoad-${p0.networkName}")
                    unlockRetryCount = 0.0
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Unlock AD onAdDisplayed-${p0.networkName}")
                    LiveEventBus.get<Any>("request_watch_unlock_ad_closed").post(Unit)
                    unlockTimer?.cancel()
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    val adId = unlockPlacementName(unlockPopIndex)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf("placement", "type", "platform", "cpm"),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "ad_cpm",
                        arrayOf(
                            "placement",
                            "type",
                            "platform",
                            "cpm"
                        ),
                        arrayOf(adId, "rewarded", "Max", p0.revenue)
                    )
                    LiveEventBus.get<Any>("request_upload_ecpm").post(
                        AdEcpmBean(
                            adId,
                            "Max",
                            p0.revenue
                        )
                    )
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    AppLogger.log("MainActivity", "Unlock AD onAdLoadFailed-${p1.code}-${p1.message}")
                    unlockTimer?.cancel()
                    unlockRetryCount++
                    val retryDelayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(unlockRetryCount))
                            .toLong())
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            maxUnlockAd?.loadAd()
                        },
                        retryDelayMillis
                    )
                }

                override fun onAdClicked(p0: MaxAd) {
                    AppLogger.log("MainActivity", "Unlock AD onAdClicked")
                    val adId = unlockPlacementName(unlockPopIndex)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Max")
                    )
                }

            })
            maxUnlockAd?.loadAd()
        } else {
            showShortTextContext(getString(com.draledor.base.R.string.network_connect_error))
        }
    }

    /**
     * Does nothing when no AdMob ad is loaded; the mission timer's next callback tries again. The
     * callback is attached before show so every event of this showing is handled.
     */
    private fun showMissionAdmobAd() {
        if (missionAdmobAd != null) {
            missionAdmobAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    AppLogger.log("MainActivity", "Mission Mob reward ad was clicked.")
                    val adId = missionPlacementName(rewardPlacement)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mission Mob reward ad dismissed fullscreen content.")
                    if (!rewardGranted) {
                        showShortTextContext(getString(com.draledor.common.R.string.watch_ad_reward_tip))
                    }
                    rewardGranted = false
                    // The slot is cleared before reloading; loadMissionAdmobAd requests only while
                    // the slot is null.
                    missionAdmobAd = null
                    loadMissionAdmobAd()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    AppLogger.log("MainActivity", "Mission Mob reward ad onAdFailedToShowFullScreenContent")
                    missionAdmobAd = null
                    missionTimer?.cancel()
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                    showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
                    loadMissionAdmobAd()
                }

                override fun onAdImpression() {
                    AppLogger.log("MainActivity", "Mission Mob reward ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mission Mob reward ad showed fullscreen content.")
                    // The window is cancelled when the ad shows, which stops the failure report in
                    // onFinish.
                    missionTimer?.cancel()
                    LiveEventBus.get<Any>("request_watch_reward_ad_closed").post(Unit)
                    val adId = missionPlacementName(rewardPlacement)
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }
            }
            // The reward callback posts completion only for placements 26 to 28; any other
            // placement sets rewardGranted without posting.
            this.missionAdmobAd?.show(this@MainActivity) { rewardItem ->
                AppLogger.log("MainActivity", "Mission Mob reward ad receive reward")
                rewardGranted = true
                when (rewardPlacement) {
                    26, 27, 28 -> LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(rewardPlacement)
                }
            }
        }
    }

    /**
     * AdMob counterpart of the MAX reward flow, using the same spin-channel split for placements 5
     * and 6.
     */
    private fun showRewardAdmobAd() {
        if (rewardAdmobAd != null) {
            rewardAdmobAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    AppLogger.log("MainActivity", "Mob reward ad was clicked.")
                    val adId = rewardPlacementName(rewardPlacement)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mob reward ad dismissed fullscreen content.")
                    if (!rewardGranted) {
                        showShortTextContext(getString(com.draledor.common.R.string.watch_ad_reward_tip))
                    }
                    rewardGranted = false
                    rewardAdmobAd = null
                    loadRewardAdmobAd()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    AppLogger.log("MainActivity", "Mob reward ad onAdFailedToShowFullScreenContent")
                    rewardAdmobAd = null
                    rewardTimer?.cancel()
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(4)
                    showShortTextContext(getString(com.draledor.common.R.string.reward_ad_fail))
                    loadRewardAdmobAd()
                }

                override fun onAdImpression() {
                    AppLogger.log("MainActivity", "Mob reward ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mob reward ad showed fullscreen content.")
                    rewardTimer?.cancel()
                    LiveEventBus.get<Any>("request_watch_reward_ad_closed").post(Unit)
                    val adId = rewardPlacementName(rewardPlacement)
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }
            }
            // The reward listener passed to show() is where the reward is granted; the dismiss
            // callback reads rewardGranted afterwards to decide on the tip.
            this.rewardAdmobAd?.show(this@MainActivity) { rewardItem ->
                AppLogger.log("MainActivity", "Mob reward ad receive reward")
                rewardGranted = true
                if (rewardPlacement == 5 || rewardPlacement == 6) {
                    LiveEventBus.get<Any>("request_complete_watch_spin_reward_ad").post(rewardPlacement)
                } else {
                    LiveEventBus.get<Any>("request_complete_watch_reward_ad").post(rewardPlacement)
                }
            }
        }
    }

    /**
     * AdMob unlock flow; a dismiss without a reward posts nothing and only reloads.
     */
    private fun showUnlockAdmobAd() {
        if (unlockAdmobAd != null) {
            unlockAdmobAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    AppLogger.log("MainActivity", "Mob unlock ad was clicked.")
                    val adId = unlockPlacementName(unlockPopIndex)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_click",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mob unlock ad dismissed fullscreen content.")
                    unlockAdmobAd = null
                    loadUnlockAdmobAd()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    AppLogger.log("MainActivity", "Mob unlock ad onAdFailedToShowFullScreenContent")
                    unlockTimer?.cancel()
                    unlockAdmobAd = null
                    LiveEventBus.get<Any>("request_complete_unlock_ad").post(false)
                    loadUnlockAdmobAd()
                }

                override fun onAdImpression() {
                    AppLogger.log("MainActivity", "Mob unlock ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    AppLogger.log("MainActivity", "Mob unlock ad showed fullscreen content.")
                    unlockTimer?.cancel()
                    LiveEventBus.get<Any>("request_watch_unlock_ad_closed").post(Unit)
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    val adId = unlockPlacementName(unlockPopIndex)
                    EventTracker.instance.trackEventWithPairs(
                        "ad_watch_show",
                        arrayOf("placement", "type", "platform"),
                        arrayOf(adId, "rewarded", "Admob")
                    )
                }
            }
            this.unlockAdmobAd?.show(this@MainActivity) { rewardItem ->
                val adId = unlockPlacementName(unlockPopIndex)
                AppLogger.log("MainActivity", "Mob unlock ad receive reward")
                EventTracker.instance.trackEventWithPairs(
                    "ad_watch_success",
                    arrayOf("placement", "type", "platform"),
                    arrayOf(adId, "rewarded", "Admob")
                )
                LiveEventBus.get<Any>("request_complete_unlock_ad").post(true)
            }
        }
    }

    /**
     * Requests an ad only while the slot is empty and marks the shared rewardAdLoading flag until
     * the load ends; the reward loader writes the same flag.
     */
    private fun loadMissionAdmobAd() {
        // Request a new ad if one isn't already loaded.
        if (missionAdmobAd == null) {
            rewardAdLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                "YOUR_ADMOB_MISSION_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppLogger.log("MainActivity", "Mission Mob reward ad load fail $adError")
                        rewardAdLoading = false
                        missionAdmobAd = null
                    }

                    override fun onAdLoaded(mAdmobAd: RewardedAd) {
                        AppLogger.log(
                            "MainActivity", "Mission Mob reward ad was loaded -"
                                    + mAdmobAd.responseInfo.mediationAdapterClassName
                        )
                        rewardAdLoading = false
                        missionAdmobAd = mAdmobAd
                        // The paid listener reads rewardPlacement when revenue is reported, not
                        // when the ad was loaded.
                        missionAdmobAd?.setOnPaidEventListener {
                            reportAdmobPaid(it, missionPlacementName(rewardPlacement), "Mission onPaidEventListener")
                        }
                    }
                })
        }
    }

    /**
     * Converts AdMob micros to whole units, for example 1,250,000 micros to 1.25 in the reported
     * currency code, and reports the result as the rewarded cpm.
     */
    private fun reportAdmobPaid(it: AdValue, adId: String, logPrefix: String) {
        val ecpm = it.valueMicros / 1000000.0
        EventTracker.instance.trackEventWithPairs(
            "ad_cpm",
            arrayOf(
                "placement",
                "type",
                "platform",
                "cpm"
            ),
            arrayOf(adId, "rewarded", "Admob", ecpm)
        )
        LiveEventBus.get<Any>("request_upload_ecpm").post(
            AdEcpmBean(
                adId,
                "Admob",
                ecpm
            )
        )
        AppLogger.log(
            "MainActivity", "$logPrefix ${it.valueMicros} ${it.currencyCode} ${it.precisionType}"
        )
    }

    private fun loadRewardAdmobAd() {
        // Request a new ad if one isn't already loaded.
        if (rewardAdmobAd == null) {
            rewardAdLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                "YOUR_ADMOB_REWARD_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppLogger.log("MainActivity", "Mob reward ad load fail $adError")
                        rewardAdLoading = false
                        rewardAdmobAd = null
                    }

                    override fun onAdLoaded(mAdmobAd: RewardedAd) {
                        AppLogger.log(
                            "MainActivity", "Mob reward ad was loaded -"
                                    + mAdmobAd.responseInfo.mediationAdapterClassName
                        )
                        rewardAdLoading = false
                        rewardAdmobAd = mAdmobAd
                        rewardAdmobAd?.setOnPaidEventListener {
                            reportAdmobPaid(it, rewardPlacementName(rewardPlacement), "onPaidEventListener")
                        }
                    }
                })
        }
    }

    /**
     * The unlock loader uses its own loading flag, so unlock loads do not block the reward and
     * mission timers.
     */
    private fun loadUnlockAdmobAd() {
        // Request a new ad if one isn't already loaded.
        if (unlockAdmobAd == null) {
            unlockAdLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                "YOUR_ADMOB_UNLOCK_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppLogger.log(
                            "MainActivity", "Mob unlock reward onError-$adError"
                        )
                        unlockAdmobAd = null
                        unlockAdLoading = false
                        // A failed unlock load immediately posts false on the unlock completion
                        // channel, whether or not an unlock is in progress.
                        LiveEventBus.get<Any>("request_complete_unlock_ad").post(false)
                    }

                    override fun onAdLoaded(mAdmobAd: RewardedAd) {
                        AppLogger.log(
                            "MainActivity", "Mob unlock ad was loaded -"
                                    + mAdmobAd.responseInfo.mediationAdapterClassName
                        )
                        unlockAdLoading = false
                        unlockAdmobAd = mAdmobAd
                        unlockAdmobAd?.setOnPaidEventListener {
                            reportAdmobPaid(it, unlockPlacementName(unlockPopIndex), "onPaidEventListener")
                        }
                    }
                })
        }
    }

    /**
     * Missing bean fields get fixed defaults, such as "default" for template and "neutral" for UI.
     * Book and chapter names are sent only when non-empty. linkedMapOf keeps the key order.
     */
    private fun reportTopUpShow(bean: TopUpEventBean) {
        val params = linkedMapOf<String, Any>().apply {
            put("type", bean.type ?: "")
            put("topup_card_name", bean.topUpCardName ?: "")
            put("template", bean.template ?: "default")
            put("is_sale", bean.isSale ?: "No")
            put("strategy", bean.strategy ?: "")
            put("paytest_name", bean.payTestName ?: "")
            put("UI", bean.uiMode ?: "neutral")
            put("is_highlight", bean.isHighLight ?: "No")
            put("is_animation", bean.isAnimation ?: "No")
            put("pay_method", bean.payMethod ?: "googlePay商店")
            if (!bean.bookName.isNullOrEmpty()) {
                put("book_name", bean.bookName ?: "")
            }
            if (!bean.chapterName.isNullOrEmpty()) {
                put("chapter_name", bean.chapterName ?: "")
            }
        }
        EventTracker.instance.trackEvent("topup_show", params)
    }

    private fun reportTopUpClick(bean: TopUpEventBean) {
        val params = linkedMapOf<String, Any>().apply {
            put("type", bean.type ?: "")
            put("topup_card_name", bean.topUpCardName ?: "")
            put("template", bean.template ?: "")
            put("UI", bean.uiMode ?: "neutral")
            put("productId", bean.productId ?: "")
            put("sku", bean.sku ?: "")
            put("strategy", bean.strategy ?: "")
            put("paytest_name", bean.payTestName ?: "")
            // Income text is parsed to a float; text that does not parse, or a null value, sends
            // 0f. For example, "4.99" sends 4.99f.
            put("income", bean.income?.toFloatOrNull() ?: 0f)
            if (!bean.discountIncome.isNullOrEmpty()) {
                put("discount_income", bean.discountIncome?.toFloatOrNull() ?: 0f)
            }
            put("purchase_currency", "USD")
            put("local_value", bean.localValue ?: "")
            if (!bean.discountLocalValue.isNullOrEmpty()) {
                put("discount_local_value", bean.discountLocalValue ?: "")
            }
            put("local_currency", bean.localCurrency ?: "")
            if (!bean.name.isNullOrEmpty()) {
                put("name", bean.name ?: "")
            }
            // The coin is omitted only when it is exactly "0"; a null coin is sent as "0".
            if (bean.coin != "0") {
                put("coin", bean.coin ?: "0")
            }
            put("is_highlight", bean.isHighLight ?: "No")
            put("is_animation", bean.isAnimation ?: "No")
        }
        EventTracker.instance.trackEvent("topup_click", params)
    }

    private fun reportTopUpPayResult(bean: TopUpEventBean) {
        // Page-entry parameters stored by the player entry flow fill in the source fields of the
        // payment event.
        val pageparams = PlayEnterParamsHolder.getParams()
        val params = linkedMapOf<String, Any>().apply {
            put("type", bean.type ?: "")
            put("topup_card_name", bean.topUpCardName ?: "")
            put("template", bean.template ?: "")
            put("UI", bean.uiMode ?: "neutral")
            put("sku", bean.sku ?: "")
            put("strategy", bean.strategy ?: "")
            put("paytest_name", bean.payTestName ?: "")
            put("income", bean.income?.toFloatOrNull() ?: 0f)
            if (!bean.discountIncome.isNullOrEmpty()) {
                put("discount_income", bean.discountIncome?.toFloatOrNull() ?: 0f)
            }
            put("purchase_currency", "USD")
            put("local_value", bean.localValue ?: "")
            if (!bean.discountLocalValue.isNullOrEmpty()) {
                put("discount_local_value", bean.discountLocalValue ?: "")
            }
            put("local_currency", bean.localCurrency ?: "")
            if (!bean.name.isNullOrEmpty()) {
                put("name", bean.name ?: "")
            }
            if (bean.coin != "0") {
                put("coin", bean.coin ?: "0")
            }
            put("is_highlight", bean.isHighLight ?: "No")
            put("is_animation", bean.isAnimation ?: "No")
            if (!bean.bookName.isNullOrEmpty()) {
                put("book_name", bean.bookName ?: "")
            }
            if (!bean.bookId.isNullOrEmpty()) {
                put("book_id", bean.bookId ?: "")
            }
            put("app_language", EventTracker.instance.getLanguageName())
            put("pay_duration", bean.duration ?: 0)
            // Known top-up types set the source directly; other types fall back to the stored page
            // source, or "Home" when none is stored.
            put("from", when (bean.type) {
                "topup_novel", "vip_novel" -> "Novel"
                "topup_me" -> "Wallet"
                "sale_float", "topup_sale" -> "SalePop"
                else -> pageparams.from ?: "Home"
            })
            put("code", pageparams.code ?: "")
            put("tab", pageparams.tab ?: "")
            put("plate_name", pageparams.plateName ?: "")
            put("banner", pageparams.banner ?: "")
            put("banner_order", pageparams.bannerOrder ?: "")
            // These keys repeat book_name and book_id from above, so the page-entry values replace
            // any bean values while the keys keep their earlier position.
            put("book_name", pageparams.bookName ?: "")
            put("book_id", pageparams.bookId ?: "")
            put("chapter_id", pageparams.chapterId ?: "")
            put("is_library", pageparams.isLibrary ?: "no")
            put("pay_method", bean.payMethod ?: "googlePay商店")
        }

        if (bean.isSuccess == true) {
            EventTracker.instance.trackEvent("topup_pay_success", params)
            // Revenue uses the discounted income when one is present and otherwise the full
            // income. For example, discount "2.99" with income "4.99" gives 2.99.
            val eventValue = if (!bean.discountIncome.isNullOrEmpty()) bean.discountIncome?.toDouble() ?: 0.0 else bean.income?.toDouble() ?: 0.0
            val userId = SharedPrefs.getInt("user_id")
            EventTracker.instance.trackPurchase(userId.toString(), eventValue, "USD")
        } else {
            // Failures add the reason to the same parameters and are sent as topup_pay_fail
            // without a purchase event.
            params["fail_reason"] = (bean.failReason ?: "")
            EventTracker.instance.trackEvent("topup_pay_fail", params)
        }
    }

}
