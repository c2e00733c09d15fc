/*
 * Runs the splash screen, which waits for the "applovin_sdk_init" event before deciding what to
 * show. A per-day launch counter kept in SpUtil picks the path: the first launch of a day loads a
 * house banner through the view model, and later launches load a splash ad. The banner is shown
 * for a 5 s countdown, and the ad gets a 10 s load timeout that is replaced by a 6 s display
 * countdown once it shows. All of these share the single countDownTimer field. Skip, timeouts,
 * failures, empty data and ad close all end in cancelCountdown.
 */
package com.quatetix.playlet.main.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import com.draledor.base.util.ActivityUtil
import com.draledor.base.util.ImageLoader
import com.draledor.common.R
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.config.builder.AdRequestBuilder
import com.quatetix.playlet.common.base.BasePlayLetVMActivity
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.SpUtil
import com.quatetix.playlet.main.databinding.MainActivitySplashBinding
import com.quatetix.playlet.main.viewmodel.SplashViewModel
import com.readscape.reader.common.util.ReaderConfig
import com.therouter.TheRouter
import appstate.AppStateChecker
import viewext.throttleClick
import eventbus.EventBus
import adfactory.AdFactory
import aderror.AdError
import java.text.SimpleDateFormat
import java.util.Locale

open class BaseSplashActivity<VM: SplashViewModel> : BasePlayLetVMActivity<MainActivitySplashBinding, VM>(), ISplashAd.SplashAdListener {
    /**
     * The three durations are in seconds, and startCountdown multiplies them by 1000.
     */
    private val adLoadTimeoutSeconds: Long = 10
    private val imageDisplaySeconds: Long = 5
    private val adShowSeconds: Long = 6
    private var countDownTimer: FormattedCountDownTimer? = null
    var splashAd: ISplashAd? = null
    private var banner: AdBannerBean? = null

    override fun getLayoutId(): Int {
        return com.quatetix.playlet.main.R.layout.main_activity_splash
    }

    override fun isSkipBlocked(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()

        // Skip does not navigate here; it only routes through cancelCountdown, the common exit
        // hook.
        binding.tvSkip.throttleClick {
            cancelCountdown()
        }

        binding.imgAd.throttleClick {
            // banner is only assigned by the observer after empty lists are filtered out, so
            // get(0) finds an item; a null list gives empty strings in the event.
            if (banner != null) {
                EventTracker.instance.trackEventWithPairs("banner_click", arrayOf("banner_id", "banner_order", "plate_position", "app_language"),
                    arrayOf(banner!!.id ?: "", banner!!.list?.get(0)?.id ?: "",
                        banner!!.platePosition ?: "", EventTracker.instance.language()))

                // Only the first item is used. "h5" opens the web route with its link, "app"
                // treats the link as a route path, and any other type does nothing.
                when (banner?.list?.get(0)?.type) {
                    "h5" -> {
                        TheRouter.build("/common/web")
                            .withString("webUrl", banner?.list?.get(0)?.link)
                            .navigate()
                    }

                    "app" -> {
                        // This path is not navigated to; an event is posted instead, asking an
                        // already running screen to switch to the reward tab.
                        if (banner?.list?.get(0)?.link == "/rewardVc/main") {
                            EventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
                        } else {
                            TheRouter.build(banner?.list?.get(0)?.link)
                                .navigate()
                        }

                    }
                }

            }
        }
    }

    override fun onAdRevenue(revenue: Double) {
    }

    override fun initObservers() {
        super.initObservers()
        // A null banner or an empty list ends the splash right away. Otherwise the banner is
        // stored and its first image is shown, and a missing image also ends the splash.
        viewModel.bannerData
            .observe(this) { loadBean: AdBannerBean? ->
                if (loadBean == null) {
                    cancelCountdown()
                } else if (loadBean.list != null && loadBean.list!!.isEmpty()) {
                    cancelCountdown()
                } else {
                    // 保存图片信息
                    banner = loadBean
                    val image = loadBean.list?.get(0)?.image
                    if (image != null) {
                        EventTracker.instance.trackEventWithPairs(
                            "banner_show",
                            arrayOf("banner_id", "banner_order", "plate_position", "app_language"),
                            arrayOf(
                                loadBean.id ?: "",
                                banner?.id ?: "",
                                loadBean.platePosition ?: "",
                                EventTracker.instance.language()
                            )
                        )
                        //加载图片
                        ImageLoader.load(
                            this@BaseSplashActivity,
                            image
                        ) { resource: Drawable? ->
                            binding.imgAd.background = resource
                            binding.layoutAd.visibility = View.VISIBLE
                            // The 5 s countdown starts only in the image callback, so the time
                            // spent loading the image is not counted against the display time.
                            startCountdown(false, imageDisplaySeconds)
                        }
                    } else {
                        cancelCountdown()
                    }
                }
            }
        // 监听 AppLovin Done
        EventBus.with("applovin_sdk_init").observe(this, { unused: Unit? ->
            if(!AppStateChecker.instance.isBlocked){
                // When AppStateChecker reports the app as blocked, neither the banner nor the ad
                // is requested here.
                showSplashForToday()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from running against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * 加载开屏廣告逻辑
     */
    private fun loadSplashAd() {
        // 判断廣告开关
        if (!ReaderConfig.Companion.instance.isAdEnabled) {
            // With ads switched off, the splash ends at once without creating an ad.
            cancelCountdown()
            return
        }
        // 加载開屏廣告，根据廣告位ID和廣告渠道平台加载
        splashAd = AdFactory.create(
            AdRequestBuilder()
                .placementId("YOUR_MAX_AD_UNIT_ID")
                .adType(AdType.splash)
                .activity(this)
                .platform(AdPlatform.max)
                .build()
        ) as? ISplashAd
        // 设置廣告监听
        splashAd?.setAdListener(this)
        // 加载廣告
        splashAd?.loadAd()
        // The timeout is started after loadAd. If neither failure nor show arrives within 10 s,
        // onFinish ends the splash.
        startCountdown(true, adLoadTimeoutSeconds)
    }


    /**
     * Example: on the first call of a new day the stored date differs, so the count is reset to 1
     * and the date saved. It reads 1, the banner loads, and 2 is stored. The next call that day
     * reads 2, which is greater than 1, so the ad loads and 3 is stored.
     */
    private fun showSplashForToday() {
        SpUtil.INSTANCE.also { sp ->
            val currentData = SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH
            ).format(System.currentTimeMillis())
            if (currentData != sp.getString(this, "today_init_date")) {
                sp.putInt(this, "today_init_count", 1)
                sp.putString(this, "today_init_date", currentData)
            }
            val today_init_count = sp.getInt(this, "today_init_count", 1)
            if (today_init_count > 1) {
                loadSplashAd()
            } else {
                viewModel.loadBanner()
            }
            sp.putInt(this, "today_init_count", today_init_count + 1)
        }

    }


    private fun startCountdown(isLoadingAd: Boolean, millSeconds: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // The interval is seconds times 1000 with 1000 ms ticks, so 5 becomes 5000 ms.
        countDownTimer = FormattedCountDownTimer(
            millSeconds * 1000,
            1000,
            object : DownloadCallback {
                override fun onDownloadReady(
                    hour: String,
                    minute: String,
                    second: String,
                    millisecond: String,
                    millisUntilFinished: Long
                ) {
                    // Only the banner countdown writes the skip label. millisUntilFinished / 1000
                    // is integer division, so 4999 ms shows as 4.
                    if (!isLoadingAd) {
                        binding.tvSkip.text =
                            String.format(getString(R.string.common_skip), millisUntilFinished / 1000)
                    }
                }

                override fun onFinish() {
                    val currentTopActivity: Activity? = ActivityUtil.instance().topActivity()
                    // An ad still on screen when the timer ends is closed by finishing the top
                    // activity, found by its simple class name "AppLovinFullscreenActivity".
                    if (currentTopActivity?.javaClass?.simpleName == "AppLovinFullscreenActivity") {
                        ActivityUtil.instance().finish(currentTopActivity)
                    }
                    cancelCountdown()
                }
            })
        countDownTimer!!.start()
    }

    /**
     * 加载开屏廣告成功的回调
     */
    override fun onAdLoaded() {
        EventTracker.instance.trackEventWithPairs("ad_load_success", arrayOf("type"), arrayOf("open screen"))
        // The ad is shown as soon as it loads. The load timer keeps running until onAdShow
        // replaces it.
        splashAd?.show()
    }

    /**
     * 加载开屏廣告失败的回调
     */
    override fun onAdLoadFailed(adError: AdError?) {
        EventTracker.instance.trackEventWithPairs("ad_load_fail", arrayOf("type"), arrayOf("open screen"))
        AppLogger.log("AdError" + adError?.message)
        // A failed load ends the splash at once instead of waiting for the 10 s timeout.
        cancelCountdown()
    }

    /**
     * 广告展示回调
     */
    override fun onAdShow(adId: String?, adPlatformName: String?, ecpm: String?) {
        AppLogger.log("BaseSplashActivity->onAdShow")
        // This replaces the load-timeout timer with the 6 s display timer, because startCountdown
        // cancels the previous one first.
        startCountdown(true, adShowSeconds)
    }

    /**
     * 开屏跳过的回调
     */
    override fun onAdSkip() {
        AppLogger.log("BaseSplashActivity->onAdSkip")
    }

    /**
     * 广告点击回调
     * @param adId       广告Id
     * @param adPlatformName 广告平台
     * @param ecpm        广告出价
     */
    override fun onAdClicked(adId: String, adPlatformName: String?, ecpm: String?) {
        AppLogger.log("BaseSplashActivity->onAdClicked")
    }

    /**
     * 广告展示倒计时结束
     */
    override fun onAdTimeOver() {
        AppLogger.log("BaseSplashActivity->onAdTimeOver")
    }

    /**
     * 广告展示关闭的回调
     */
    override fun onAdClose() {
        AppLogger.log("BaseSplashActivity->onAdClose")
        // Closing the ad ends the splash without waiting for the display timer.
        cancelCountdown()
    }


    /**
     * Every exit path in this class and the timer's onFinish call this open method. Here it only
     * stops the timer.
     */
    open fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * 控制退出键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is not passed to super.onKeyDown, so the activity's default back
            // handling is skipped on key down.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


}
