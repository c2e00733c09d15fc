/*
 * Collects app analytics events and fans each one out to several reporting SDKs and a backup
 * reporter. The public track methods build a parameter map and pass it to dispatchEvent, which
 * adds common device and user fields and then hands the same map to AppLog, AppsFlyer, Facebook,
 * Firebase and BackupEventReporter in turn. AppsFlyer and Facebook rename some event names to
 * their own names. Adjust purchase and registration tracking and AppLog view exposure are separate
 * paths that skip dispatchEvent. Callers share one instance through the companion, and the user
 * service is resolved lazily on the first dispatch.
 */
package com.quatetix.playlet.common.util

import android.os.Bundle
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.bytedance.applog.exposure.ViewExposureConfig
import com.bytedance.applog.exposure.ViewExposureData
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.therouter.TheRouter
import analytics.FirebaseProvider
import analytics.AnalyticsReportSwitch
import com.draledor.base.ext.android.AppContextHolder
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

/**
 * The SDK handles below are created when the companion instance is first read, so the SDKs and
 * BaseApplication must be ready by then.
 */
class EventTracker {
    private val firebaseAnalytics: FirebaseAnalytics =
        FirebaseProvider.getFirebaseAnalytics(AppContextHolder)
    private val facebookLogger = AppEventsLogger.newLogger(BaseApplication.instance)
    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * Gate read by observeExposure and trackEventWithPairs; it is fixed at true here, so both
     * checks always pass.
     */
    private val enabled = true
    /**
     * Looked up on first use rather than at construction; the !! throws if the router has no
     * IUserinfoService at that moment.
     */
    private val userInfoServiceLazy = lazy { TheRouter.get(IUserinfoService::class.java)!! }

    private val userInfoService: IUserinfoService
        get() = userInfoServiceLazy.value

    companion object {
        const val ACTION_RECHARGE = "action_recharge"
        const val RECHARGE_SUCCEEDED = "recharge_succeeded"
        const val ACTIVE = "active"
        const val FIRST_LAUNCH = "first_launch"
        const val LOGIN = "login"
        const val REGISTRATION = "registration"

        /**
         * SYNCHRONIZED lazy means concurrent first reads still build exactly one tracker.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventTracker() }

        val instance: EventTracker
            get() = instanceLazy.value
    }

    fun getLanguageName(): String {
        // The default of 1 means an unset preference reports English; any index outside 0..11,
        // such as 12, also falls through to English.
        val code = SharedPrefs.getInt("user_language_index", 1)
        return when (code) {
            0 -> "Chinese_Traditional"
            1 -> "English"
            2 -> "Indonesian"
            3 -> "Korean"
            4 -> "Spanish"
            5 -> "Japanese"
            6 -> "Portuguese"
            7 -> "Thai"
            8 -> "French"
            9 -> "Tagalog"
            10 -> "Arabic"
            11 -> "German"
            else -> "English"
        }
    }

    /**
     * Only String, Int, Long, Double, Float and Boolean values are copied; any other value type is
     * silently dropped, and a null map yields an empty Bundle.
     */
    private fun toBundle(map: Map<String, Any>?): Bundle {
        val bundle = Bundle()
        map?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                // 可添加其他类型支持（如 ArrayList<String>）
            }
        }
        return bundle
    }

    /**
     * The caller's map is changed in place, so keys such as "os" or "user_id" supplied by a caller
     * are overwritten. Every sink then receives the same enriched map. The default argument builds
     * a fresh map for each call.
     */
    private fun dispatchEvent(eventName: String, map: MutableMap<String, Any> = mutableMapOf()) {
        // The first call here triggers the lazy router lookup for the user service.
        val userId = userInfoService.getUserId()
        map["os"] = "Android"
        map["user_id"] = userId
        map["is_wifi"] = if (NetworkStateUtils.INSTANCE.isWifiConnected(BaseApplication.instance)) "yes" else "no"
        map["device_id"] = DeviceInfo.getAndroidId(BaseApplication.instance)
        map["app_version"] = DeviceInfo.getVersionName()
        map["region"] = Locale.getDefault().country

        logAppLogEvent(eventName, map)

        // Only AppsFlyer and Facebook are behind the report switch; AppLog, Firebase and the
        // backup reporter are always called.
        if (AnalyticsReportSwitch.isAppsFlyerEnabled()) {
            logAppsFlyerEvent(eventName, map)
        }

        if (AnalyticsReportSwitch.isFacebookEnabled()) {
            logFacebookEvent(eventName, map)
        }

        logFirebaseEvent(eventName, map)
        BackupEventReporter.reportBackupEvent(eventName, map)
    }

    private fun logAppLogEvent(eventName: String, map: Map<String, Any>) {
        AppLog.onEventV3(eventName, toBundle(map))
    }

    /**
     * Internal names for checkout, purchase, registration and login become AppsFlyer names; every
     * other event is sent under its own name with the full map.
     */
    private fun logAppsFlyerEvent(eventName: String, map: MutableMap<String, Any>?) {
        when (eventName) {
            ACTION_RECHARGE -> {
                appsFlyer.logEvent(BaseApplication.instance, "af_initiated_checkout", map)
            }

            RECHARGE_SUCCEEDED -> {
                val purchaseEventName = "af_purchase"
                val purchaseParams = mutableMapOf<String, Any>()
                if (map != null) {
                    // "price" must be present as a String, or this cast throws. For example,
                    // "0.99" parses to 0.99, which is below 1, so nothing is logged. "abc" parses
                    // to 0 and is skipped the same way, while "4.99" is reported.
                    val price = map["price"] as String
                    val f = price.toFloatOrNull() ?: 0f
                    // 金额低于 1 的充值不上报
                    if (f < 1f) return
                    // productId, transactionId, local_currency and local_value must also be
                    // present Strings, or these casts throw before anything is logged.
                    purchaseParams["af_content_id"] = map["productId"] as String
                    purchaseParams["af_revenue"] = map["price"] as String        // 价格
                    // The currency is always labelled USD, whatever local_currency holds; the
                    // local amount travels separately.
                    purchaseParams["af_purchase_currency"] = "USD"                        // 美元
                    purchaseParams["af_receipt_id"] = map["transactionId"] as String        // 订单ID
                    purchaseParams["local_currency"] = map["local_currency"] as String        // 本地货币种类
                    purchaseParams["local_value"] = map["local_value"] as String        // 本地货币价格
                    appsFlyer.logEvent(BaseApplication.instance, purchaseEventName, purchaseParams)
                }
            }

            REGISTRATION -> {
                appsFlyer.logEvent(BaseApplication.instance, "af_complete_registration", map)
            }

            LOGIN -> {
                appsFlyer.logEvent(BaseApplication.instance, "af_login", map)
            }

            else -> {
                appsFlyer.logEvent(BaseApplication.instance, eventName, map)
            }
        }

    }

    /**
     * The bundle carries every field from the enriched map, and Facebook-specific keys are added
     * on top. FIRST_LAUNCH and LOGIN have no case, so they pass through under their own names.
     */
    private fun logFacebookEvent(eventName: String, map: Map<String, Any>?) {
        val bundle = toBundle(map)
        val price = map?.get("price") as? String ?: ""
        val productId = map?.get("productId") as? String ?: ""

        when (eventName) {
            ACTION_RECHARGE -> {
                bundle.putString("fb_currency", "USD")
                bundle.putString("fb_content_type", "Android")
                bundle.putString("fb_content", productId)

                facebookLogger.logEvent(
                    "fb_mobile_initiated_checkout",
                    price.toDoubleOrNull() ?: 0.0,
                    bundle
                )
            }

            ACTIVE -> {
                facebookLogger.logEvent("fb_mobile_activate_app", bundle)
            }

            REGISTRATION -> {
                bundle.putString("fb_currency", "USD")
                // Registration is always logged with a value of 1.0.
                facebookLogger.logEvent("fb_mobile_complete_registration", 1.0, bundle)
            }

            RECHARGE_SUCCEEDED -> {
                // 充值成功不上报到 Facebook
            }

            else -> {
                facebookLogger.logEvent(eventName, bundle)
            }
        }
    }

    /** 日志埋点Firebase,data请按Firebase规则传递, 没有可传入null  */
    fun logFirebaseEvent(event: String, data: Map<String, Any>?) {
        val bundle = toBundle(data)
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * A single config object is shared by every exposure observation.
     */
    private val exposureConfig = ViewExposureConfig(
        0.5f,
        false,
        200L
    )

    /**
     * The exposure event is raised later by AppLog itself, so it never passes through
     * dispatchEvent and gets neither the common fields nor the other sinks.
     */
    fun observeExposure(eventName: String, view: View, properties: JSONObject) {
        val exposureData = ViewExposureData(
            eventName,
            properties,
            exposureConfig
        )
        if (enabled) {
            AppLog.getViewExposureManager().observeViewExposure(view, exposureData)
        }
    }

    /**
     * Both keys used below are present, so the lookups return tokens and not null.
     */
    private val adjustEventTokens: Map<String, String> = mutableMapOf(
        "CompleteRegistration" to "ADJUST_REGISTRATION_EVENT_TOKEN",
        "Purchase" to "ADJUST_PURCHASE_EVENT_TOKEN"
    )

    /**
     * Goes only to Adjust, with the revenue and a UserId callback parameter; none of the
     * dispatchEvent sinks see it.
     */
    fun trackPurchase(userId: String, amount: Double, currency: String) {
        val event = AdjustEvent(adjustEventTokens["Purchase"]).apply {
            setRevenue(amount, currency)
            addCallbackParameter("UserId", userId)
        }
        Adjust.trackEvent(event)
    }

    fun trackRegistration(userId: String) {
        val event = AdjustEvent(adjustEventTokens["CompleteRegistration"]).apply {
            addCallbackParameter("UserId", userId)
        }
        Adjust.trackEvent(event)
    }

    fun trackEvent(eventName: String, eventParams: MutableMap<String, Any>) {
        // Because dispatchEvent mutates eventParams, the log line that follows shows the common
        // fields as well.
        dispatchEvent(eventName, eventParams)
        AppLogger.log("数据上报 -> 事件名称:$eventName|$eventParams")
    }

    fun trackVideoExpose(
        bookName: String,
        chapterName: String,
        from: String?,
        tab: String?,
        code: String?,
        banner: String?,
        plate: String?,
        unlockMethod: String,
        videoId: Int,
        timeSinceStartup: Long,
        playNumberSinceStartup: Int,
        isVipEpisodes: Boolean, // 是否是vip剧
        epNum: Int,             // 第几集
        watchTime: Int,          // 观看时长
        effectiveTime: Int       // 有效观看时长
    ) {
        // A null from becomes "Home" and the other nullable strings become "". time_since_startup
        // uses integer division: for example, 12345 becomes "12". videoid_epnum joins the two
        // numbers, so video 7 episode 3 gives "7_3".
        dispatchEvent(
            "video_expose", mutableMapOf(
                "book_name" to bookName,
                "chapter_name" to chapterName,
                "from" to (from ?: "Home"),
                "tab" to (tab ?: ""),
                "code" to (code ?: ""),
                "app_language" to getLanguageName(),
                "banner_order" to (banner ?: ""),
                "plate_name" to (plate ?: ""),
                "video_id" to videoId,
                "time_since_startup" to (timeSinceStartup / 1000).toString(),
                "play_number_since_startup" to playNumberSinceStartup,
                "is_VIP_episode" to if (isVipEpisodes) 1 else 0,
                "unlock_method" to unlockMethod,
                "watch_time" to watchTime,
                "effective_time" to effectiveTime,
                "episode_num" to epNum,
                "videoid_epnum" to "${videoId}_${epNum}",

            )
        )
    }

    fun trackVideoPlay(
        bookName: String,
        chapterName: String,
        from: String?,
        tab: String?,
        code: String?,
        banner: String?,
        plate: String?,
        unlockWay: String,
        bannerTitle: String?, //banner 传入banner文本
        chapterIsOriginal: Boolean, //原著
        chapterIsShort: Boolean,  //是否是短剧
        adIndex: Int,
        videoId: Int,
        timeSinceStartup: Long,
        playNumberSinceStartup: Int,
        isVipEpisodes: Boolean, // 是否是vip剧
        epNum: Int,             // 第几集
    ) {
        // The index is reported 1-based. For example, "AD" with adIndex 0 gives "ad1", and any
        // other unlock way gives "".
        val adIndexString = if (unlockWay == "AD") "ad" + (adIndex + 1) else ""
        dispatchEvent(
            "video_play", mutableMapOf(
                "book_name" to bookName,
                "chapter_name" to chapterName,
                "from" to (from ?: "Home"),
                "tab" to (tab ?: ""),
                "code" to (code ?: ""),
                "app_language" to getLanguageName(),
                "banner_order" to (banner ?: ""),
                "plate_name" to (plate ?: ""),
                "way" to unlockWay,
                "banner" to (bannerTitle ?: ""),
                "is_original" to if (chapterIsOriginal) "original" else "interpret",
                "is_long" to if (chapterIsShort) "no" else "yes",
                "ad" to adIndexString,
                "video_id" to videoId,
                "time_since_startup" to (timeSinceStartup / 1000).toString(),
                "play_number_since_startup" to playNumberSinceStartup,
                "is_VIP_episode" to if (isVipEpisodes) 1 else 0,
                "episode_num" to epNum,
                "videoid_epnum" to "${videoId}_${epNum}"
            )
        )
    }

    fun trackVideoExit(
        bookName: String,
        chapterName: String,
        from: String?,
        tab: String?,
        code: String?,
        banner: String?,
        plate: String?,
        unlockMethod: String,
        videoId: Int,
        timeSinceStartup: Long,
        playNumberSinceStartup: Int,
        isVipEpisodes: Boolean, // 是否是vip剧
        epNum: Int,             // 第几集
        watchTime: Int,          // 观看时长
        effectiveTime: Int,       // 有效观看时长
        exitPercentageNode: String,
        exitNode: String,
        exitType: String
    ) {
        // The explicit <String, Any> types make the map match dispatchEvent's MutableMap<String,
        // Any> parameter.
        val map = mutableMapOf<String, Any>(
            "book_name" to bookName,
            "chapter_name" to chapterName,
            "from" to (from ?: "Home"),
            "tab" to (tab ?: ""),
            "code" to (code ?: ""),
            "app_language" to getLanguageName(),
            "banner_order" to (banner ?: ""),
            "plate_name" to (plate ?: ""),
            "video_id" to videoId,
            "time_since_startup" to (timeSinceStartup / 1000).toString(),
            "play_number_since_startup" to playNumberSinceStartup,
            "is_VIP_episode" to if (isVipEpisodes) 1 else 0,
            "unlock_method" to unlockMethod,
            "watch_time" to watchTime,
            "effective_time" to effectiveTime,
            "episode_num" to epNum,
            "videoid_epnum" to "${videoId}_${epNum}",
            "exit_percentage_node" to exitPercentageNode,
            "exit_node" to exitNode,
            "exit_type" to exitType
        )

        // Only the percentage node is logged, before the event is sent.
        AppLogger.logEvent("send event $exitPercentageNode")
        dispatchEvent(
            "video_exit",
            map
        )
    }

    /**
     * Keys and values are paired by index. eventValue must be at least as long as eventKey or the
     * loop throws, and extra values are ignored. When a key repeats, the later value wins in the
     * map, but both pairs still appear in the log string.
     */
    fun trackEventWithPairs(
        eventName: String,
        eventKey: Array<String> = arrayOf(),
        eventValue: Array<Any> = arrayOf()
    ) {
        if (!enabled) return
        val stringBuffer = StringBuilder()
        val map = mutableMapOf<String, Any>()
        // With no keys, dispatch uses its own fresh default map, so only the common fields are
        // sent.
        if (eventKey.isEmpty()) {
            dispatchEvent(eventName)
            AppLogger.log("数据上报 -> 事件名称:$eventName")
        } else {
            for (i in eventKey.indices) {
                map[eventKey[i]] = eventValue[i]
                stringBuffer.append(eventKey[i])
                stringBuffer.append(":")
                stringBuffer.append(eventValue[i])
                // Separators go only between pairs. For example, keys ["a","b"] with values
                // [1,"x"] log "a:1 | b:x".
                if (eventKey.size - 1 != i) {
                    stringBuffer.append(" | ")
                }
            }
            dispatchEvent(eventName, map)
            AppLogger.log("数据上报 -> 事件名称:$eventName|$stringBuffer")
        }
    }
}
