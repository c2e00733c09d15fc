/*
 * initSdks starts AppsFlyer and the ReportManager once, behind a flag, and initPlayer installs the
 * engine's player factory. init runs both, and startTracking starts AppsFlyer's tracking
 * separately.
 */
package com.quatetix.playlet.common.util

import com.appsflyer.AppsFlyerLib
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.volcengine.VolcPlayerFactory
import com.quatetix.data.ReportManager
import com.quatetix.playlet.common.base.BaseApplication
import config.ReportConfig

/**
 * Starts what waits for the user's privacy consent: the AppsFlyer attribution and the analytics
 * upload, once per process, and its session tracking.
 */
object AppInitializer {
    private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    private var sdksStarted = false

    val instance: AppInitializer get() = this

    fun initSdks() {
        if (sdksStarted) return
        // The flag is set before the SDKs start, so a second call returns at once even if a start
        // below threw.
        sdksStarted = true
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, BaseApplication.instance)
        ReportManager.init(BaseApplication.instance, ReportConfig())
        ReportManager.getInstance().start()
    }

    /** Players of the video pages (`PlaybackController()`) come from the engine's factory. */
    fun initPlayer() = Player.Factory.Default.set(VolcPlayerFactory(BaseApplication.instance))

    /** Main's start: the SDKs when neither App (consent stored) nor the splash (consent given) started them. */
    fun init() {
        initSdks()
        // Each call installs a new VolcPlayerFactory as the default, replacing the previous one.
        initPlayer()
    }

    /**
     * AppsFlyer's start acts on an SDK that init, through initSdks, has already set up.
     */
    fun startTracking() = AppsFlyerLib.getInstance().start(BaseApplication.instance)
}
