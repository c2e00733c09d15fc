/*
 * Runs the launch screen, which decides on each start whether to show the privacy dialog, a banner
 * image, an open-app ad or a deep-linked target before leaving for the main screen. initData
 * branches on first launch, on the application's deeplinkEnabled flag, on login state and on
 * whether the launching intent carries data. Those branches start view-model requests whose
 * LiveData results are handled in initObserver. A config result leads into handleDailyInit, which
 * sends the first launch of a day to the banner and later launches to the open ad, gated by day
 * counters in loadOpenAdConfig. Three count-down timers bound each wait, and the banner, ad and
 * timer paths end in navigateToMain, which opens the main route and finishes this activity.
 */
package com.quatetix.playlet.main.ui

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.bytedance.applog.AppLog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.ConsentBuilder
import com.google.gson.Gson
import com.draledor.base.util.ImageUtils
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.FbDeeplinkBean
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.SimInfo
import com.quatetix.playlet.common.util.AppInitializer
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.GoogleInstallReferrerUtil
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.PushHandler
import com.quatetix.playlet.home.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.home.viewmodel.HomeTabModel
import com.quatetix.playlet.main.R
import com.quatetix.playlet.main.databinding.MainActivitySplashBinding
import com.quatetix.playlet.main.viewmodel.SplashViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import analytics.AnalyticsReportSwitch
import preload.HomePreloader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmField
import org.json.JSONObject
import config.AppFlags

/**
 * Extends Hilt_SplashActivity with the splash layout binding and SplashViewModel as type
 * arguments, and fills in its getLayoutId, initView, initObserver and initData hooks.
 */
@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity<MainActivitySplashBinding, SplashViewModel>() {
    /**
     * Counts down the skip label once a banner image is on screen; after 5 s it calls
     * navigateToMain.
     */
    private var skipTimer: FormattedCountDownTimer? = null
    /**
     * Bounds the wait for an open-app ad to 2 s; an ad callback cancels it once the ad is shown.
     */
    private var splashTimer: FormattedCountDownTimer? = null
    /**
     * Caps the banner image download at 5 s; it is cancelled when the drawable arrives, or when
     * the user skips or clicks.
     */
    private var fallbackTimer: FormattedCountDownTimer? = null
    /**
     * Set only when the banner result has a non-null list; the click handler reads item 0 of that
     * list.
     */
    private var adBanner: AdBannerBean? = null
    /**
     * Set by onAdLoaded in either ad callback; the splash timer's onFinish reads it to choose
     * between giving up and asking for the ad again.
     */
    private var adLoaded: Boolean = false
    /**
     * Comes from the config result and is sent as the User_Country profile property.
     */
    private var limitCountry: String = ""
    /**
     * handleDailyInit compares this day string against the stored one; the other date keys in this
     * class are formatted with Locale.getDefault() instead.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Chosen in loadAdConfig and reused when the splash timer retries the same SDK path.
     */
    private var adSdk = ""
    /**
     * handleDailyInit clears it on the banner path; loadAdConfig starts the splash timer only
     * while it stays true.
     */
    private var runSplashCountdown = true
    private val homeTabModel by viewModels<HomeTabModel>()
    /**
     * Read once, when the activity is constructed; while true, reportShowType skips the recommend
     * fetch. Later writes by the link handler only take effect on the next construction.
     */
    private var showRecommendDialog =
        SharedPrefs.getBoolean("show_recommend_dialog", false)
    /**
     * Read once and used only to build the per-user is_novel_user key.
     */
    private val userId: Int = SharedPrefs.getInt("user_id")
    /**
     * Checked before routing a link target; the link handler sets it back to true after each link.
     */
    private var canEnterMain = true
    /**
     * onRequestPermissionsResult compares against this value to recognise the answer to this
     * instance's notification request.
     */
    private val permissionRequestCode = hashCode()

    /**
     * Every use goes through ?., so a null service skips handleFirstLaunch. In initData,
     * isLoggedIn() == false is false when the service is null, so control falls through to the
     * intent-data branches.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Created and shown only on first launch.
     */
    private var privacyDialog: PrivacyConfirmDialog? = null
    /** Asked once per splash, so agreeing in this splash keeps its first-launch course. */
    private val firstLaunch = AppFlags.isFirstLaunch()
    /**
     * Filled from the recommendEpisode LiveData; when non-null it is passed as a parcelable to the
     * main route.
     */
    private var recommendEpisode: RecommendEpisodeBean? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_splash
    }

    /**
     * Wires the skip label and the banner image; both cancel the fallback timer before navigating,
     * so its expiry cannot call navigateToMain a second time.
     */
    override fun initView() {
        super.initView()
        binding.tvSkip.throttleClick {
            fallbackTimer?.cancel()
            navigateToMain()
        }
        binding.imgAd.throttleClick {
            // Clicks that arrive before a banner result has been stored do nothing.
            if (adBanner != null) {
                EventTracker.instance.trackEventWithPairs(
                    "banner_click", arrayOf(
                        "banner_id",
                        "banner_order",
                        "plate_position",
                        "app_language",
                    ), arrayOf(
                        adBanner?.id.orEmpty(),
                        adBanner?.list?.get(0)?.id.orEmpty(),
                        adBanner?.platePosition.orEmpty(),
                        EventTracker.instance.getLanguageName()
                    )
                )
                // Main is routed first and the banner target afterwards, so the target opens above
                // main.
                fallbackTimer?.cancel()
                navigateToMain()
                if (adBanner?.list?.get(0)?.type == "app") {
                    val target = adBanner?.list?.get(0)?.link
                    // This link is not routed; it is posted as switch_to_reward_fragment for the
                    // main screen to handle.
                    if (target == "/rewardVc/main") {
                        LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
                    } else {
                        TheRouter.build(target).navigation()
                    }
                } else if (adBanner?.list?.get(0)?.type == "h5") {
                    if (adBanner?.list?.get(0)?.jumpType == "web") {
                        val url = adBanner?.list?.get(0)?.link
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } else if (adBanner?.list?.get(0)?.jumpType == "app") {
                        TheRouter.build("/common/web").withString("webUrl", adBanner?.list?.get(0)?.link).navigation()
                    }
                }
            }
        }
    }

    /**
     * onAdShown cancels the splash timer, so its 2 s expiry cannot navigate while the ad is on
     * screen. onAdDismissed is what leaves the splash, and onAdLoaded records readiness for the
     * timer's retry.
     */
    private fun requestAdmobAd() {
        val adShowCallback = object : BaseApplication.AdShowCallback {
            override fun onAdShown() {
                splashTimer?.cancel()
            }

            override fun onAdDismissed() {
                navigateToMain()
            }

            override fun onAdLoaded() {
                adLoaded = true
            }
        }
        BaseApplication.instance.showAdmobOpenAd(this, adShowCallback)
    }

    /**
     * Has the same callback behaviour as requestAdmobAd but calls BaseApplication.showMaxOpenAd;
     * loadAdConfig and the splash timer pick between the two by adSdk.
     */
    private fun requestAdmaxAd() {
        val adShowCallback = object : BaseApplication.AdShowCallback {
            override fun onAdShown() {
                splashTimer?.cancel()
            }

            override fun onAdDismissed() {
                navigateToMain()
            }

            override fun onAdLoaded() {
                adLoaded = true
            }
        }
        BaseApplication.instance.showMaxOpenAd(this, adShowCallback)
    }

    override fun initObserver() {
        super.initObserver()
        // Runs for every config result that fetchConfig produces through uploadDeviceInfo. A null
        // result leaves ads enabled, reports the channel as nature, sets the application's
        // adLoaded to false, and still continues to navigation or the daily init.
        viewModel.config.observe(this) {
            it?.user?.let { user ->
                SharedPrefs.putValue("user_id", user.userId)
            }
            BaseApplication.instance.adsEnabled = it?.allowAccess ?: true
            // For example, channel 2 maps to "TT", and a null user or channel 0 maps to "nature".
            val channel = when (it?.user?.channel) {
                1 -> "FB"
                2 -> "TT"
                3 -> "mcn"
                else -> "nature"
            }
            EventTracker.instance.trackEventWithPairs("launch", arrayOf("way"), arrayOf(channel))
            // This is the application's flag, not this class's adLoaded field. It takes
            // isNovelUser and is false when the config or user is null.
            BaseApplication.instance.adLoaded =
                it?.user?.isNovelUser ?: false
            limitCountry = it?.limitCountry.orEmpty()
            it?.user?.let { data ->
                val props = JSONObject().apply {
                    put("User_Country", limitCountry)
                    // The last character of the decimal user id: 1234 gives '4', which becomes 4,
                    // and -5 gives 5.
                    put("UserId_Last_Digit", data.userId.toString().last().digitToInt())
                }
                AppLog.profileSet(props)
            }
            // On first launch the banner and ad flow is skipped entirely. Because handleDailyInit
            // bumps today's count, each later config result in one session advances it again.
            if (firstLaunch) {
                navigateToMain()
            } else {
                handleDailyInit()
            }
        }

        // A null banner or an empty list goes straight to main. A null list fails the isEmpty
        // check, so it reaches the else branch. There the image step is skipped and the fallback
        // timer leaves after 5 s.
        viewModel.adBanner.observe(this) {
            if (it == null || it.list?.isEmpty() == true) {
                navigateToMain()
            } else {
                // Started before the download, so a slow or silent download still ends the splash
                // after 5 s.
                startFallbackCountdown()
                adBanner = it
                it.list?.get(0)?.image?.let { image ->
                    ImageUtils.downloadDrawable(
                        this@SplashActivity, image
                    ) { drawable ->
                        fallbackTimer?.cancel()
                        binding.imgAd.background = drawable
                        binding.rlAd.visibility = View.VISIBLE
                        startSkipCountdown()
                    }
                }
            }
        }

        viewModel.recommendEpisode.observe(this) {
            // Only an empty bookData returns early. A null result or null bookData passes, is
            // stored, and enqueues a request with null data.
            if (it?.bookData?.isEmpty() == true) {
                return@observe
            }
            recommendEpisode = it
            val request = ImageRequest.Builder(this)
                .data(it?.bookData?.get(0)?.image)
                .build()
            // The request has no target, so it only loads the first cover into Coil's caches
            // before main opens.
            Coil.imageLoader(this).enqueue(request)
        }

        // Ignored once finish() has run or the activity is destroyed. Otherwise it asks for the
        // recommend episode and uploads device info, which in turn yields a config result.
        LiveEventBus.get("enter_to_main", Unit::class.java).observe(this) {
            if (!isDestroyed && !isFinishing) {
                reportShowType()
                uploadDeviceInfo()
            }
        }

        // Retries only the config fetch through uploadDeviceInfo.
        LiveEventBus.get("visit_login_failure", Unit::class.java).observe(this) {
            if (!isDestroyed && !isFinishing) {
                uploadDeviceInfo()
            }
        }

        // Receives the result of fetchLinkData from handleDeeplink. finish() at the end runs for
        // every result, including null, so this path closes the splash without calling
        // navigateToMain.
        viewModel.linkData.observe(this) { data ->
            if (data != null) {
                reportDeeplink(data)
                // A null type is handled as 1; types other than 1 and 2 only report the link and
                // finish.
                when (data.type ?: 1) {
                    1 -> {
                        // A bookId of 0 has no target, so the recommend dialog is requested
                        // instead of a player route.
                        if (data.bookId != 0) {
                            val eventBean = Gson().toJson(
                                ReportEventBean(
                                    data.bookId, null, "deeplink", null, null, null, null, null
                                )
                            )
                            reportEvent("openApp", eventBean)
                            if (canEnterMain) {
                                // Posted only in the drama branch, before the player route is
                                // built.
                                LiveEventBus.get<Any>("close_current_page").post(Unit)
                                // Written as true here; the next construction reads it into
                                // showRecommendDialog, which then makes reportShowType skip its
                                // fetch.
                                SharedPrefs.putValue(
                                    "show_recommend_dialog", true
                                )
                                TheRouter.build("/watchplaylet/main")
                                    .withInt("bookId", data.bookId)
                                    .withInt("chapterId", data.chapterId)
                                    .withString("from", "DeepLink")
                                    .withString("coverUrl", "")
                                    .navigation()
                            }
                            canEnterMain = true
                        } else {
                            LiveEventBus.get<Any>("show_recommend_dialog").post(Unit)
                        }
                    }

                    2 -> {
                        if (data.novelId != 0) {
                            val eventBean = Gson().toJson(
                                ReportEventBean(
                                    data.novelId, null, "deeplink", null, null, null, null, null
                                )
                            )
                            reportEvent("openApp", eventBean)
                            if (canEnterMain) {
                                SharedPrefs.putValue(
                                    "show_recommend_dialog", true
                                )
                                // Any novelLength other than 1 (for example 0 or 2) opens the
                                // reader at chapterId with string ids; exactly 1 opens the detail
                                // page with int ids.
                                if (data.novelLength != 1) {
                                    TheRouter.build("/novel/activity_novel_read")
                                        .withString("bookId", data.novelId.toString())
                                        .withString("chapterId", data.chapterId.toString())
                                        .withString("from", "DeepLink")
                                        .navigation()
                                } else {
                                    TheRouter.build("/novel/activity_novel_detail")
                                        .withInt("novelId", data.novelId)
                                        .withInt("chapterId", data.chapterId)
                                        .withString("from", "DeepLink")
                                        .navigation()
                                }
                            }
                            canEnterMain = true
                        } else {
                            LiveEventBus.get<Any>("show_recommend_dialog").post(Unit)
                        }
                    }
                }
            }
            finish()
        }
    }

    /**
     * Sends show_type 1 to fetchRecommendEpisode; the result lands in the recommendEpisode
     * observer.
     */
    private fun reportShowType() {
        if (showRecommendDialog) {
            return
        }
        val params = HashMap<String, Any>()
        params["show_type"] = 1
        viewModel.fetchRecommendEpisode(params)
    }

    /**
     * Serialises language, country code and time zone into one JSON string under device_info. The
     * config observer handles the fetch result.
     */
    private fun uploadDeviceInfo() {
        val params = HashMap<String, Any>()
        val loc = java.util.Locale.getDefault()
        val simInfo = SimInfo(
            loc.language,
            DeviceInfo.getCountryCode(),
            DeviceInfo.getTimeZoneInfo(),
        )
        val gson = Gson().toJson(simInfo)
        params["device_info"] = gson
        viewModel.fetchConfig(params)
    }

    /**
     * Example: on the first call of a new day, the stored date differs, so the count is reset to 1
     * and today is stored. Count 1 takes the banner path and stores 2. A second call that day
     * reads 2, takes the open-ad path and stores 3.
     */
    private fun handleDailyInit() {
        val today = dateFormat.format(System.currentTimeMillis())
        val lastDate =
            LimitConfigPrefs.getString(this, "today_init_date")
        // Any stored value other than today's string counts as a new day.
        if (today != lastDate) {
            LimitConfigPrefs.putInt(this, "today_init_count", 1)
            LimitConfigPrefs.putString(this, "today_init_date", today)
        }
        val initCount = LimitConfigPrefs.getInt(this, "today_init_count", 1)

        if (initCount == 1) {
            runSplashCountdown = false
            viewModel.fetchAdBanner()
        } else {
            loadOpenAdConfig()
        }
        // The increment runs after either branch, so each call advances the count by one.
        LimitConfigPrefs.putInt(this, "today_init_count", initCount + 1)
    }

    /**
     * openAdActiveDays is read from the key named by today's date, which initData increments on
     * its deeplinkEnabled path. Example with first 1 and interval 2: values 1, 4 and 7 load the
     * ad, while 2, 3 and 5 go to main. An interval of 0 loads on every value from the first day
     * on.
     */
    private fun loadOpenAdConfig() {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val openAdActiveDays = SharedPrefs.getInt(date, 1)
        val openAdBootFirstDay = SharedPrefs.getInt("open_ad_boot_first", -1)
        val openAdBootInterval = SharedPrefs.getInt("open_ad_boot_interval", -1)
        // Either setting missing or negative (default -1) means the ad config is always loaded.
        if (openAdBootFirstDay < 0 || openAdBootInterval < 0) {
            loadAdConfig()
        } else {
            if ((openAdActiveDays == openAdBootFirstDay) || (openAdActiveDays > openAdBootFirstDay && (openAdActiveDays - openAdBootFirstDay) % (openAdBootInterval + 1) == 0)) {
                loadAdConfig()
            } else {
                navigateToMain()
            }
        }
        // A separate per-date counter; only the first call of a date reports "yes".
        val coldNum = SharedPrefs.getInt("splash_${date}", 0)
        EventTracker.instance.trackEventWithPairs(
            "app_cold_start",
            arrayOf("type", "is_first"),
            arrayOf("is_first", if (coldNum == 0) "yes" else "no")
        )
        SharedPrefs.putValue("splash_${date}", coldNum + 1)
    }

    /**
     * A missing or empty SDK setting becomes "admax", and any value other than "admob" takes the
     * Max path.
     */
    private fun loadAdConfig() {
        adSdk = SharedPrefs.getString("ad_config_sdk").orEmpty()
        if (adSdk.isEmpty()) {
            adSdk = "admax"
        }
        // The timer starts before the ad request, so the 2 s bound covers loading.
        if (runSplashCountdown) {
            startSplashCountdown()
        }
        if (adSdk == "admob") {
            requestAdmobAd()
        } else {
            requestAdmaxAd()
        }
    }

    /**
     * Runs for 2000 ms with a 1000 ms interval. Any running splash timer is cancelled first, so
     * only one can expire.
     */
    private fun startSplashCountdown() {
        splashTimer?.cancel()
        splashTimer = FormattedCountDownTimer(2000,
            1000,
            object : DownloadCallback {
                override fun onDownloadReady(
                    timeHour: String,
                    timeMinute: String,
                    timeSecond: String,
                    timeMillisecond: String,
                    countDownTime: Long
                ) {
                }

                override fun onFinish() {
                    // Not loaded within 2 s: the splash reports ad_load_fail, logs the time and
                    // leaves. When loaded, the same SDK path is requested again and no new splash
                    // timer is started, so from here an ad callback does the navigating.
                    if (!adLoaded) {
                        EventTracker.instance.trackEventWithPairs(
                            "ad_load_fail", arrayOf("placement", "type"), arrayOf("open_screen", "appopen")
                        )
                        AppLogger.instance.logWithTag("App", "广告加载倒计时结束" + System.currentTimeMillis())
                        navigateToMain()
                    } else {
                        if (adSdk == "admob") {
                            requestAdmobAd()
                        } else {
                            requestAdmaxAd()
                        }
                    }
                }
            }).apply { start() }
    }

    /**
     * A 5-second timer with no tick work; expiry simply leaves the splash.
     */
    private fun startFallbackCountdown() {
        fallbackTimer?.cancel()
        fallbackTimer = FormattedCountDownTimer(5000,
            1000,
            object : DownloadCallback {
                override fun onDownloadReady(
                    timeHour: String,
                    timeMinute: String,
                    timeSecond: String,
                    timeMillisecond: String,
                    countDownTime: Long
                ) {
                }

                override fun onFinish() {
                    navigateToMain()
                }
            }).apply { start() }
    }

    /**
     * Each tick writes the remaining whole seconds into the label through the common_skip format
     * string. countDownTime of 3999 shows 3, by integer division.
     */
    private fun startSkipCountdown() {
        skipTimer?.cancel()
        skipTimer = FormattedCountDownTimer(5000,
            1000,
            object : DownloadCallback {
                override fun onDownloadReady(
                    timeHour: String,
                    timeMinute: String,
                    timeSecond: String,
                    timeMillisecond: String,
                    countDownTime: Long
                ) {
                    binding.tvSkip.text = String.format(
                        getString(com.draledor.common.R.string.common_skip), countDownTime / 1000
                    )
                }

                override fun onFinish() {
                    navigateToMain()
                }
            }).apply { start() }
    }

    /**
     * The notification permission step runs first on every launch path.
     */
    override fun initData() {
        super.initData()
        requestNotificationPermission()
        if (firstLaunch) {
            privacyDialog = PrivacyConfirmDialog()
            privacyDialog?.show(supportFragmentManager, "PrivacyConfirmDialog")

            // Agreeing connects the install referrer, enables analytics with all four consent
            // types granted, then initialises SDKs through reportActive and calls
            // handleFirstLaunch(true).
            privacyDialog?.setAgreeCallback {
                GoogleInstallReferrerUtil.instance.connect()
                Firebase.let { app ->
                    app.analytics.setAnalyticsCollectionEnabled(true)
                    val analytics = app.analytics
                    val consent = ConsentBuilder().apply {
                        adStorage = ConsentStatus.GRANTED
                        analyticsStorage = ConsentStatus.GRANTED
                        adUserData = ConsentStatus.GRANTED
                        adPersonalization = ConsentStatus.GRANTED
                    }
                    analytics.setConsent(consent.asMap())
                }

                reportActive()
                userInfoService?.handleFirstLaunch(true)
            }

            // Disagreeing records all four consent types as denied, then ends the process, so
            // nothing after the kill runs.
            privacyDialog?.setDisagreeCallback {
                Firebase.let { app ->
                    app.analytics.setAnalyticsCollectionEnabled(false)
                    val analytics = app.analytics
                    val consent = ConsentBuilder().apply {
                        adStorage = ConsentStatus.DENIED
                        analyticsStorage = ConsentStatus.DENIED
                        adUserData = ConsentStatus.DENIED
                        adPersonalization = ConsentStatus.DENIED
                    }
                    analytics.setConsent(consent.asMap())
                }
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        } else {
            val application = BaseApplication.instance
            // In this branch the home tab's first page is preloaded and the launch is counted
            // under today's date.
            if (application.deeplinkEnabled) {
                AppLogger.instance.log("冷启动")
                reportShowType()
                // The tab model is handed to HomePreloader before loadHomeTab runs. drama_tab_id
                // is the last novel tab id for novel users, and "-1" otherwise.
                HomePreloader.setTabModel(homeTabModel)
                val params = mutableMapOf<String, Any>()
                val isNovelUser = LimitConfigPrefs.getBooleanWithDefault(this, "is_novel_user" + userId, false)
                if (isNovelUser) {
                    params["drama_tab_id"] =
                        SharedPrefs.getInt("last_novel_tab_id")
                } else {
                    params["drama_tab_id"] = "-1"
                }
                params["page"] = 1
                HomePreloader.viewModel().loadHomeTab(params)

                // A logged-out user only gets handleFirstLaunch(true) here; no config or daily
                // init is started from this method.
                if (userInfoService?.isLoggedIn() == false) {
                    userInfoService?.handleFirstLaunch(true)
                } else if (intent.data == null) {
                    val eventBean = Gson().toJson(ReportEventBean(0, null, "nature", null, null, null, null, null))
                    reportEvent("openApp", eventBean)
                    uploadDeviceInfo()
                } else {
                    application.adShowing = true
                    val uri = intent.data.toString()
                    // Matching URIs are posted to bind_user_deeplink only while deeplinkHandled is
                    // false. The flag is set first, so later launches skip the post.
                    // handleDailyInit then runs directly, without waiting for config.
                    if ((uri.contains("snackshort.go.link") || uri.contains("snackshow://")) && !application.deeplinkHandled) {
                        application.deeplinkHandled = true
                        LiveEventBus.get<Any>("bind_user_deeplink").post(uri)
                    }
                    handleDailyInit()
                }
                // Same default-locale date key that loadOpenAdConfig reads; on the link path,
                // handleDailyInit above runs before this increment.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val coldNum = SharedPrefs.getInt(date, 0)
                SharedPrefs.putValue(date, coldNum + 1)
            } else {
                AppLogger.instance.log("热启动")
                // Without link data, a notification tap is handled and the splash finishes without
                // opening main. With data, handleDeeplink's result finishes it through the
                // linkData observer.
                if (intent.data == null) {
                    handleNotificationClick()
                    finish()
                } else {
                    handleDeeplink()
                }
            }
        }
    }

    /**
     * Null data reports nothing. position is "app" only when isDirectLink is true, with null
     * treated as w2a. bookAttr 1 gives "original", and any other value gives "interpret".
     */
    private fun reportDeeplink(data: LinkDataBean?) {
        if (data != null) {
            EventTracker.instance.trackEventWithPairs(
                "get_deeplink",
                arrayOf(
                    "method",
                    "is_get",
                    "deeplink_status",
                    "deeplink_value",
                    "sub_value",
                    "deep_link_sub2",
                    "sub2_visitId",
                    "position",
                    "is_original",
                    "book_id",
                    "chapter_id",
                    "pid"

                ),
                arrayOf(
                    data.method,
                    "Yes",
                    true,
                    data.deeplink ?: "",
                    data.linkId ?: "",
                    data.deeplinkSub2 ?: "",
                    data.visitId ?: "",
                    if (data.isDirectLink == true) "app" else "w2a",
                    if (data.bookAttr == 1) "original" else "interpret",
                    data.bookId,
                    data.chapterId,
                    data.pid ?: "",
                )
            )
        }
    }

    /**
     * Public and reachable from the skip, banner, timer and ad callbacks. first_launch is reported
     * on each call while firstLaunch is true.
     */
    fun navigateToMain() {
        if (firstLaunch) {
            EventTracker.instance.trackEventWithPairs("first_launch")
        }
        if (recommendEpisode != null) {
            TheRouter.build("/main/activity_main")
                .withParcelable("recommend_episodes", recommendEpisode)
                .navigation()
        } else {
            TheRouter.build("/main/activity_main").navigation()
        }
        // A notification tapped while the app was not running opens its target over main.
        if (intent.hasExtra("deep_link")) handleNotificationClick()
        finish()
    }

    /**
     * An intent without deep_link reports noti_get_deeplink as No. Otherwise deep_link and task_id
     * are wrapped in a bundle under al_applink_data and handed to PushHandler. A null intent falls
     * into the else branch with null values.
     */
    private fun handleNotificationClick() {
        if (intent != null && !intent.hasExtra("deep_link")) {
            EventTracker.instance.trackEventWithPairs(
                "noti_get_deeplink",
                arrayOf("is_get"),
                arrayOf("No")
            )
        } else {
            val deepLink = intent?.getStringExtra("deep_link")
            val taskId = intent?.getStringExtra("task_id")
            AppLogger.instance.log("notification click $deepLink")
            val bundle = Bundle()
            bundle.putString("target_url", deepLink)
            bundle.putString("target_task_id", taskId)
            // This local intent shadows the activity's intent for the rest of the block.
            val intent = android.content.Intent().apply {
                putExtra("al_applink_data", bundle)
            }
            PushHandler.handlePushIntent(intent)
        }
    }

    /**
     * An empty data string leaves the data key out of the submitted event.
     */
    private fun reportEvent(type: String, data: String) {
        val params = HashMap<String, Any>()
        params["event"] = type
        if (data.isNotEmpty()) {
            params["data"] = data
        }
        viewModel.submitEvent(params)
    }

    /**
     * URIs that do not match, or that arrive after deeplinkHandled is set, fetch nothing. A match
     * marks the app as opened by deep link and sends the JSON-wrapped URI with the install data,
     * with "URI" as the source.
     */
    private fun handleDeeplink() {
        BaseApplication.instance.adShowing = true
        val uri = intent.data.toString()
        if ((uri.contains("snackshort.go.link") || uri.contains("snackshow://")) && !BaseApplication.instance.deeplinkHandled) {
            BaseApplication.instance.deeplinkHandled = true
            val linkDataBean = Gson().toJson(FbDeeplinkBean(uri))
            AppLogger.instance.logWithTag("SplashActivity", "enterPlayerPage -> $linkDataBean")
            if (linkDataBean.isNotEmpty()) {
                BaseApplication.instance.setOpenByDeeplink(true)
                val params = HashMap<String, Any>()
                params["deeplink"] = linkDataBean
                params["installData"] = AnalyticsReportSwitch.instance.installData
                viewModel.fetchLinkData(params, "URI")
            }
        }
    }

    /**
     * SDKs are initialised before the player, and the active event is tracked last.
     */
    private fun reportActive() {
        AppInitializer.instance.initSdks()
        AppInitializer.instance.initPlayer()
        EventTracker.instance.trackEventWithPairs("active")
    }

    /**
     * On API 33 and above, the permission is requested when not granted, and the channel is
     * created later in onRequestPermissionsResult. On 26 to 32, the channel is created here. Below
     * 26, nothing happens.
     */
    private fun requestNotificationPermission() {
        when {
            android.os.Build.VERSION.SDK_INT >= 33 -> {
                if (ContextCompat.checkSelfPermission(
                        this, android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode
                    )
                }
            }

            android.os.Build.VERSION.SDK_INT >= 26 -> {
                val notificationManagerCompat = NotificationManagerCompat.from(this)
                val channel = NotificationChannel(
                    "SnackShort_Firebase_Channel",
                    "SnackShort_Notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManagerCompat.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Creating a channel whose id already exists does not add a second one.
     */
    private fun createNotificationChannelCompat() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                packageManager.getApplicationInfo(
                    packageName, PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                packageManager.getApplicationInfo(packageName, 0)
            }
            val channel = NotificationChannel(
                "SnackShort_Firebase_Channel",
                "SnackShort_Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManagerCompat.createNotificationChannel(channel)
        }
    }

    /**
     * Cancelling all three timers keeps their onFinish from calling navigateToMain after
     * destruction. Errors while releasing the splash images are logged, and super.onDestroy still
     * runs.
     */
    override fun onDestroy() {
        skipTimer?.cancel()
        splashTimer?.cancel()
        fallbackTimer?.cancel()
        try {
            viewModel.config.removeObservers(this)
            binding.bgSplash.setImageDrawable(null)
            binding.imgSlogan.background = null
        } catch (e: Exception) {
            AppLogger.instance.logError(e)
        }

        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return false
        }
        // Keys other than back get default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The event is reported with is_close "No" whatever the grant results are, then the
        // channel is created.
        if (requestCode == permissionRequestCode) {
            EventTracker.instance.trackEventWithPairs(
                "turn_on_notification",
                arrayOf("is_close", "type"),
                arrayOf("No", "launch APP")
            )
            createNotificationChannelCompat()
        }
    }
}
