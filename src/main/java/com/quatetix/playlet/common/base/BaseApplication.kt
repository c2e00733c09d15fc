/*
 * Sets up process-wide state and third-party SDKs at startup, and runs the app-open ad flow.
 * onCreate gives non-main processes their own WebView data directory and installs a crash handler.
 * It then stores the singleton read through instance and initializes storage, locale, database,
 * analytics, attribution and the ad SDKs: AppLovin on every start, AdMob only when the saved ad
 * config says "admob". AppOpenAdManager caches one ad per network behind shared loading, showing
 * and loaded flags, and reports revenue, impressions and clicks through EventTracker and
 * LiveEventBus. The lifecycle tracker keeps the activity stack and each activity's locale in step.
 */
package com.quatetix.playlet.common.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventSuccess
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.hjq.bar.TitleBar
import com.draledor.base.util.ActivityStackManager
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.interceptor.UrlWhitelist
import com.quatetix.playlet.common.model.AdEcpmBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.CrashRestartHandler
import com.quatetix.playlet.common.util.EventTracker
import com.draledor.base.util.LocaleUtil
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.tencent.mmkv.MMKV

import app.config2.AppConstants

import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.properties.Delegates
import session.UserSession

import unnamed.TheInvisibleMaan

/** 应用程序Application类 */
open class BaseApplication : TheInvisibleMaan(0) {

    /**
     * Called from attachBaseContext, which runs ahead of onCreate, so every activity created in
     * this process passes through ActivityLifecycleTracker.
     */
    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        registerActivityCallbacks()
    }

    /**
     * Defaults to true and, in this class, changes only through setAllowAccess.
     */
    var adsEnabled = true
    /**
     * Empty until showAdmob or showMax stores "admob" or "max". While it holds any other value,
     * AppOpenAdManager.loadAd requests nothing.
     */
    var adPlatform = ""
    /**
     * Null until onCreate creates it. The show methods below use safe calls, so calling them
     * earlier does nothing.
     */
    var openAdManager: AppOpenAdManager? = null

    var adShowing = false
    var openAdPending = false
    var splashShown = false
    var adLoaded = false

    // Novel mode follows the ad flag: the home feed then shows the novel tab and novel records.
    fun isNovelMode() = adLoaded
    var firstLaunch = true
    /**
     * Set by onDeferredDeeplink on the first non-null link. While it stays true, later deferred
     * links are only logged and are not posted again.
     */
    var deeplinkHandled = false
    /** Set to skip the hot splash once, at the next return to the foreground. */
    var skipHotSplash = false
    /** True until the app first goes to the background: the splash treats the start as cold. */
    var deeplinkEnabled = true
    private var appExit = false
    private var tfNovel = false
    private var openByDeeplink = false
    private var purchasing = false
    private var doingNativeTask = false

    /**
     * 广告展示回调
     */
    interface AdShowCallback {
        fun onAdShown()
        fun onAdDismissed()
        fun onAdLoaded()
    }

    /**
     * Delegates.notNull makes any read of instance before onCreate assigns it throw
     * IllegalStateException.
     */
    companion object AppHolder {
        var instance: BaseApplication by Delegates.notNull()
    }

    /** Whether the settings hide the language entry; this build always offers it. */
    fun isLanguageSettingHidden() = false

    /** Whether the For You tab is hidden; this build always shows it. */
    fun isForYouHidden() = false

    fun setPurchasing(value: Boolean) { purchasing = value }

    fun setDoingNativeTask(value: Boolean) { doingNativeTask = value }

    /** A chapter purchase or a web task is open outside the app. */
    fun isAwayForTask() = purchasing || doingNativeTask

    fun setAppExit(exit: Boolean) { appExit = exit }

    fun setTfNovel(novel: Boolean) { tfNovel = novel }

    fun setOpenByDeeplink(byDeeplink: Boolean) { openByDeeplink = byDeeplink }

    /** The server's allowAccess: whether ads may be shown. */
    fun setAllowAccess(allow: Boolean) { adsEnabled = allow }

    fun isLoggedIn() = UserSession.isLoggedIn()

    /** A paying user is one with a VIP subscription. */
    fun hasPaid() = UserSession.isVip()

    /**
     * Delegates to the manager with the caller's callback. showMaxOpenAd below works the same way
     * for the MAX network.
     */
    fun showAdmobOpenAd(activity: Activity, onShowAdCompleteListener: AdShowCallback) {
        openAdManager?.showAdmob(activity, onShowAdCompleteListener)
    }

    fun showMaxOpenAd(activity: Activity, onShowAdCompleteListener: AdShowCallback) {
        openAdManager?.showMax(activity, onShowAdCompleteListener)
    }

    override fun onCreate() {
        super.onCreate()

        // From API 28 a WebView data directory cannot be shared between processes, so each process
        // other than the one named after the package gets its process name as a suffix. The call
        // has to come before any WebView is used in that process. A null process name skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(this)
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Created first, so the show methods have a manager from here on.
        openAdManager = AppOpenAdManager()

        // Install the global exception handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is handed to CrashRestartHandler so it stays reachable from
        // the new one.
        Thread.setDefaultUncaughtExceptionHandler(CrashRestartHandler(defaultHandler))
        LiveEventBus.config().autoClear(true)
        // From here on, AppHolder.instance returns this object.
        instance = this

        // 添加白名单
        UrlWhitelist.addUrl(AppConstants.getRefreshTokenUrl())
        // Both token-related endpoints are registered in UrlWhitelist before any network code
        // runs.
        UrlWhitelist.addUrl(AppConstants.getVisitLoginUrl())

        // 初始化MMKV
        MMKV.initialize(this)

        // 初始化AppLovin广告SDK
        initAppLovinAsync()
        // AppLovin is started on every launch. AdMob starts only when the saved "ad_config_sdk"
        // value is exactly "admob", so a missing key or any other value leaves AdMob
        // uninitialized.
        if (SharedPrefs.getString("ad_config_sdk") == "admob") {
            AppLogger.log("初始化广告商是AdMob")
            initAdMobAsync()
        }
        //初始化语言环境
        LocaleUtil.initLanguageIndex()

        // 初始化数据库
        ObjectBoxHelper.init(this)

        // 初始化导航栏
        initNoop()
        // Sets a process-wide default, so title bars created afterwards pick up BackButtonStyle.
        initTitleBar()

        // 火山数据上传分析
        initAppLog()
        // Facebook 初始化
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.sdkInitialize(this)

        // adjust
        initAdjust()
    }

    /**
     *  Initialize Adjust
     */
    private fun initAdjust() {
        // Every listener is attached to the config before Adjust.initSdk, so each one is in place
        // when the SDK starts.
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setOnAttributionChangedListener { attribution -> onAdjustAttribution(attribution) }
        config.setOnEventTrackingSucceededListener { eventSuccess -> onAdjustEventSuccess(eventSuccess) }
        // The listener returns onDeferredDeeplink's result, which is always false, so Adjust does
        // not open the link itself. The app handles it through the event bus instead.
        config.setOnDeferredDeeplinkResponseListener { deeplink: Uri? -> onDeferredDeeplink(this, deeplink) }
        Adjust.initSdk(config)
    }

    private fun initAppLog() {
        // Uses the "GooglePlay" channel. Auto-start, auto-tracking, logging and device identifiers
        // (MAC, IMEI, GAID, ICCID, operator) are turned off, and exposure tracking is turned on.
        val initConfig = InitConfig("YOUR_APPLOG_APP_ID", "GooglePlay")
        initConfig.setUriConfig(1)
        initConfig.setAutoStart(false)
        initConfig.setAutoTrackEnabled(false)
        initConfig.setExposureEnabled(true)
        initConfig.setLogEnable(false)
        initConfig.setMacEnable(false)
        initConfig.setImeiEnable(false)
        initConfig.setGaidEnabled(false)
        initConfig.setIccIdEnabled(false)
        initConfig.setOperatorInfoEnabled(false)
        // Set before AppLog.init so that it applies from the first upload.
        AppLog.setEncryptAndCompress(true)
        AppLog.init(this, initConfig)
    }

    private fun initNoop() {
    }

    private fun initTitleBar() {
        TitleBar.setDefaultStyle(BackButtonStyle())
    }

    /**
     * Finds the name of this process by matching its pid against the running app processes. It
     * returns null for a null context, a missing service, an empty process list, no match, or an
     * exception, which is logged.
     */
    private fun getCurrentProcessName(pContext: Context?): String? {
        if (pContext == null) return null
        try {
            val manager = pContext.getSystemService(ACTIVITY_SERVICE) as? ActivityManager
                ?: return null

            val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                manager.runningAppProcesses
            if (runningProcesses.isNullOrEmpty()) return null

            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            AppLogger.log(e.toString())
        }
        return null
    }

    /**
     * Initialize the Google Mobile Ads SDK on a single background thread.
     */
    private fun initAdMobAsync() {
        // Each SDK gets its own single-thread executor that runs one initialization task and is
        // then shut down by that task. initAppLovinAsync below follows the same pattern.
        val backgroundExecutor = Executors.newSingleThreadExecutor()
        backgroundExecutor.execute { initMobileAds(this, backgroundExecutor) }
    }

    /**
     * Initialize the AppLovin SDK on a single background thread.
     */
    private fun initAppLovinAsync() {
        val backgroundExecutor = Executors.newSingleThreadExecutor()
        backgroundExecutor.execute { initAppLovin(this, backgroundExecutor) }
    }

    /**
     *  应用开屏广告
     */
    inner class AppOpenAdManager {
        /**
         * One cached ad per network. A cached ad is reused until it is dismissed, fails to show,
         * or is older than four hours.
         */
        private var admobAd: AppOpenAd? = null
        private var maxAd: MaxAppOpenAd? = null
        /**
         * Shared by both networks, so while a load on one network is in flight, load requests for
         * either network are skipped.
         */
        private var loading = false
        private var maxShowListener: AdShowCallback? = null

        var showing = false
        var loaded = false
        /**
         * Counts failed loads since the last success or loadAd call, across both networks, and
         * limits automatic retries to one.
         */
        private var failCount = 0
        /**
         * Epoch milliseconds of the last successful load. Its starting value of 0 makes the age
         * check fail before any ad has loaded.
         */
        private var loadedTime: Long = 0

        /**
         * Ready means an ad is cached and loaded less than four hours ago. For example, one loaded
         * 14,400,000 ms ago is no longer ready.
         */
        private fun isAdmobReady(): Boolean {
            return admobAd != null && isLoadedWithin(4)
        }

        private fun isMaxReady(): Boolean {
            // MAX also requires the SDK's own isReady, because the ad object is kept after it has
            // been shown.
            return maxAd != null && maxAd!!.isReady && isLoadedWithin(4)
        }

        /**
         * Resets the retry count so each call gets a fresh retry. It then loads for whichever
         * network the last show call recorded, without a callback.
         */
        fun loadAd(context: Activity) {
            failCount = 0
            if (adPlatform == "admob")
                loadAdmobAd(context, listener = null)
            else if (adPlatform == "max")
                loadMaxAd(context, listener = null)
        }

        private fun loadMaxAd(context: Context, listener: AdShowCallback?) {
            // AppLovin initializes on a background thread, so a load requested before
            // initialization finishes is dropped silently.
            if (!AppLovinSdk.getInstance(context).isInitialized) return
            if (!loading && !isMaxReady()) {
                loading = true
                // Note: Be sure to use an App Open Ad Unit ID rather than a Banner Ad Unit ID!
                if (maxAd == null)
                    // The MAX ad object is created once and reused. Each later load replaces its
                    // listeners with ones that capture that call's callback.
                    maxAd = MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID")
                // ad.revenue goes unchanged into both the "ad_cpm" event and the ECPM upload.
                maxAd?.setRevenueListener { ad: MaxAd ->
                    EventTracker.instance
                        .trackEventWithPairs(
                            "ad_cpm",
                            arrayOf("placement", "type", "platform", "cpm"),
                            arrayOf("open_screen", "appopen", "Max", ad.revenue)
                        )
                    // 上传广告ECPM
                    LiveEventBus.get<Any>("request_upload_ecpm").post(
                        AdEcpmBean("open_screen", "Max", ad.revenue)
                    )
                }

                maxAd?.setListener(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        AppLogger.log("App", "onMaxAdLoaded.")
                        listener?.onAdLoaded()
                        failCount = 0
                        loading = false
                        loadedTime = Date().time
                        loaded = true
                    }

                    // The first failure makes failCount 1, which is below 2, so one retry is made.
                    // A second failure makes it 2 and stops retrying. The retry calls maxAd.loadAd
                    // directly, with loading left false.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        AppLogger.log(
                            "App",
                            "onMaxAdFailedToLoad: ${error.message}"
                        )
                        loading = false
                        failCount++
                        if (failCount < 2)
                            maxAd?.loadAd()
                        loaded = false
                    }

                    // The callback passed to showMax takes precedence over the one captured at
                    // load time, because the listener object is only rebuilt when a new load
                    // starts.
                    override fun onAdDisplayed(ad: MaxAd) {
                        AppLogger.log("App", "onMaxAdShown.")
                        LiveEventBus.get<Any>("report_ad_expression").post("")
                        showing = true
                        EventTracker.instance
                            .trackEventWithPairs(
                                "ad_watch_show",
                                arrayOf("placement", "type", "platform"),
                                arrayOf("open_screen", "appopen", "Max")
                            )
                        (maxShowListener ?: listener)?.onAdShown()
                    }

                    // Once the ad closes, the cached ad counts as used up and a replacement is
                    // requested at once, ready for the next show.
                    override fun onAdHidden(ad: MaxAd) {
                        AppLogger.log("App", "onMaxAdHidden.")
                        showing = false
                        (maxShowListener ?: listener)?.onAdDismissed()
                        loaded = false
                        maxAd?.loadAd()
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        EventTracker.instance
                            .trackEventWithPairs(
                                "ad_click",
                                arrayOf("placement", "type", "platform"),
                                arrayOf("open_screen", "appopen", "Max")
                            )
                    }

                    // A failed display is reported to the caller as a dismissal, so the caller
                    // moves on as if the ad had closed.
                    override fun onAdDisplayFailed(
                        ad: MaxAd,
                        error: MaxError
                    ) {
                        AppLogger.log("App", "onMaxAdDisplayFailed: ${error.message}")
                        showing = false
                        loaded = false
                        (maxShowListener ?: listener)?.onAdDismissed()
                        maxAd?.loadAd()
                    }
                })
                maxAd?.loadAd()
            }
        }


        /**
         * Request an admobAd.
         */

        fun loadAdmobAd(context: Activity, listener: AdShowCallback?) {
            // Skips the request while a load for either network is in flight or a fresh AdMob ad
            // is already cached.
            if (!loading && !isAdmobReady()) {
                loading = true
                val request = AdRequest.Builder().build()
                AppOpenAd.load(
                    context,
                    "YOUR_ADMOB_AD_UNIT_ID",
                    request,
                    object : AppOpenAd.AppOpenAdLoadCallback() {

                        override fun onAdLoaded(ad: AppOpenAd) {
                            AppLogger.log(
                                "App",
                                "MobAdLoaded: " + ad.getResponseInfo().getMediationAdapterClassName()
                            )

                            failCount = 0
                            listener?.onAdLoaded()
                            admobAd = ad
                            // AdMob reports revenue in micros, so dividing by 1,000,000 gives
                            // currency units: 2,500 micros becomes 0.0025.
                            admobAd?.setOnPaidEventListener { adValue: AdValue ->
                                val valueMicros = adValue.getValueMicros()
                                val currencyCode = adValue.getCurrencyCode()
                                val precisionType = adValue.getPrecisionType()
                                EventTracker.instance
                                    .trackEventWithPairs(
                                        "ad_cpm",
                                        arrayOf("placement", "type", "platform", "cpm"),
                                        arrayOf(
                                            "open_screen",
                                            "openapp",
                                            "Admob",
                                            adValue.valueMicros.toDouble() / 1000000
                                        )
                                    )
                                LiveEventBus.get<Any>("request_upload_ecpm").post(
                                    AdEcpmBean(
                                        "open_screen",
                                        "Admob",
                                        adValue.valueMicros.toDouble() / 1000000
                                    )
                                )

                                AppLogger.log("App", "onPaidEventListener $valueMicros $currencyCode $precisionType")
                            }
                            // loading and loaded change only after the paid-event listener is
                            // attached.
                            loading = false
                            loadedTime = Date().time
                            loaded = true
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            AppLogger.log(
                                "App",
                                "onMobAdFailedToLoad: ${loadAdError.code} ${loadAdError.message}"
                            )
                            // After two failures failCount stays at 2 or more until a success or a
                            // loadAd call. Later calls from showAdmob still make one request each
                            // but never retry.
                            failCount++
                            // Clear the loading flag first so the retry is not skipped
                            loading = false
                            if (failCount < 2)
                                loadAdmobAd(context, listener)
                            loaded = false
                        }

                    })
            }
        }

        /**
         * Compares elapsed milliseconds with numHours × 3,600,000. For 4 hours the limit is
         * 14,400,000 ms, and an elapsed time equal to the limit counts as too old.
         */
        private fun isLoadedWithin(numHours: Long): Boolean {
            val dateDifference = Date().time - loadedTime
            val numMilliSecondsPerHour = (3600 * 1000).toLong()
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * Records AdMob as the platform for later loadAd calls. If no fresh ad is cached, it
         * starts a load with the caller's callback and returns without showing. The callback then
         * gets onAdLoaded, and the caller has to call again to show.
         */
        fun showAdmob(activity: Activity, listener: AdShowCallback?) {
            adPlatform = "admob"
            if (showing) {
                AppLogger.log("App", "The app open ad is already showing.")
                return
            }
            if (!isAdmobReady()) {
                AppLogger.log("App", "The app open ad is not ready yet.")
                loadAdmobAd(activity, listener)
                return
            }
            AppLogger.log("App", "Will show ad.")
            // The callbacks are installed just before showing. Dismissal and failure both drop the
            // cached ad and request a new one with the same callback.
            admobAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AppLogger.log("App", "onAdDismissedFullScreenContent.")
                    // Set the reference to null so isAdmobReady() returns false.
                    admobAd = null
                    showing = false
                    loaded = false
                    listener?.onAdDismissed()
                    loadAdmobAd(activity, listener)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AppLogger.log(
                        "App",
                        "onAdFailedToShowFullScreenContent: ${adError.message}"
                    )
                    admobAd = null
                    showing = false
                    listener?.onAdDismissed()
                    loadAdmobAd(activity, listener)
                }

                override fun onAdShowedFullScreenContent() {
                    AppLogger.log("App", "onAdShowedFullScreenContent.")
                    LiveEventBus.get<Any>("report_ad_expression").post("")
                    EventTracker.instance
                        .trackEventWithPairs(
                            "ad_watch_show",
                            arrayOf("placement", "type", "platform"),
                            arrayOf("open_screen", "appopen", "Admob")
                        )
                    listener?.onAdShown()
                }
            }
            // Set before show() so that a second call made while the ad is opening returns early.
            showing = true
            admobAd?.show(activity)
        }

        /**
         * Same structure as showAdmob. Here showing is set by the MAX listener once the ad is
         * displayed, and the latest callback is stored so the shared listener reports to it.
         */
        fun showMax(activity: Activity, listener: AdShowCallback?) {
            adPlatform = "max"
            if (showing) {
                AppLogger.log("App", "The app max open ad is already showing.")
                return
            }
            if (!isMaxReady()) {
                AppLogger.log("App", "The app max open ad is not ready yet.")
                loadMaxAd(activity, listener)
                return
            }
            if (!AppLovinSdk.getInstance(activity).isInitialized) return
            AppLogger.log("App", "Will show max ad.")
            maxShowListener = listener
            maxAd?.showAd()
        }
    }

    /** Nested class that handles activity lifecycle callbacks. */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Every new activity gets the saved locale applied and is pushed onto the activity stack.
         * onActivityDestroyed removes it again.
         */
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            LocaleUtil.applyLocale(activity)
            ActivityStackManager.instance.addActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            AppLogger.log(
                "app",
                "onActivityDestroyed " + Utility.getActivityName(
                    activity
                )
            )
            ActivityStackManager.instance.removeActivity(activity)
        }
    }

}

/**
 * Initialize the Google Mobile Ads SDK on a background thread.
 */
private fun initMobileAds(app: BaseApplication, ex: ExecutorService) {
    // The completion callback is delivered by the SDK and logs each adapter's state. shutdown lets
    // the executor's thread end once this task returns.
    MobileAds.initialize(app) { initializationStatus: InitializationStatus ->
        logAdapterStatus(
            initializationStatus
        )
    }
    ex.shutdown()
}

/**
 * iterate through the mediation adapters and check each one's status.
 */
private fun logAdapterStatus(initializationStatus: InitializationStatus) {
    // Logs every adapter's description and latency, then prints the success line only if at least
    // one adapter reports READY. If none does, nothing further is logged.
    val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
    for (adapterClass in statusMap.keys) {
        val status = statusMap[adapterClass]
        AppLogger.log(
            "App",
            "Adapter name: " + adapterClass + ", Description:" + status?.description.toString() + ", Latency: " + status?.latency
        )
    }

    // 检查初始化状态
    val hasReadyAdapter = initializationStatus.adapterStatusMap.entries
        .any { it.value.initializationState == AdapterStatus.State.READY }

    if (hasReadyAdapter) {
        AppLogger.log("AdMob SDK initialized!")
    }
}

/**
 * 初始化 AppLovin SDK在后台线程上
 * Initialize the AppLovin's  Ad SDK on a background thread.
 */
private fun initAppLovin(app: BaseApplication, ex: ExecutorService) {

    // 创建初始化配置
    val initConfigBuilder = AppLovinSdkInitializationConfiguration
        .builder("YOUR_APPLOVIN_SDK_KEY", app).apply {
            // Sets MAX as the mediation provider. The do-not-sell flag below is set before
            // initialize, so it is in place when the SDK starts.
            setMediationProvider("max")
        }

    // 设置隐私设置
    AppLovinPrivacySettings.setDoNotSell(true, app)

    // 初始化SDK
    AppLovinSdk.getInstance(app).initialize(initConfigBuilder.build()) { configuration ->
        onAppLovinInitialized(configuration)
    }
    // Shuts down the executor once the initialize call returns. Completion is reported separately
    // through onAppLovinInitialized.
    ex.shutdown()
}

private fun onAppLovinInitialized(configuration: AppLovinSdkConfiguration) {
    AppLogger.log("AppLovin SDK initialized!")
}

/**
 * On Adjust attribution  information changes
 */
private fun onAdjustAttribution(attribution: AdjustAttribution?) {
    AppLogger.log("Adjust--->>>Attribution-$attribution")
}

private fun onAdjustEventSuccess(eventSuccessResponseData: AdjustEventSuccess?) {
    AppLogger.log("Adjust--->>>tracking succeeded $eventSuccessResponseData")
}

/**
 * A null link is only logged. The first non-null link marks deeplinkHandled and posts its string
 * on "bind_user_deeplink", and later links are ignored while the flag stays set. The function
 * always returns false.
 */
private fun onDeferredDeeplink(
    application: BaseApplication,
    deeplink: Uri?
): Boolean {
    AppLogger.log("Adjust--->>> fetch Adjust DeferredDeeplink: $deeplink")
    if (deeplink != null) {
        if (!application.deeplinkHandled) {
            application.deeplinkHandled = true
            LiveEventBus.get<Any>("bind_user_deeplink")
                .post(deeplink.toString())
        }
    }
    return false
}
