/*
 * Shows an app-open ad on warm start and closes itself when the ad is dismissed or the countdown
 * ends. Each resume restarts the countdown. If an ad is shown, its callback cancels the countdown
 * so the page stays until dismissal. While the countdown runs, each tick checks the shared
 * adShowing flag on BaseApplication; if the flag is set, the tick clears it and finishes.
 */
package com.quatetix.playlet.main.ui

import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.main.R
import com.quatetix.playlet.main.databinding.MainActivityHotSplashBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 热启动广告页面
 */
@AndroidEntryPoint
class HotSplashActivity : Hilt_HotSplashActivity<MainActivityHotSplashBinding>() {
    /**
     * Acts as a fallback timeout: it finishes the page if no ad reports being shown before the
     * countdown ends.
     */
    private val countDownTimer = FormattedCountDownTimer(3000, 1000, object : DownloadCallback {
        override fun onDownloadReady(
            hour: String,
            minute: String,
            second: String,
            millisecond: String,
            remainingMillis: Long
        ) {
            // Resetting the flag here means one set flag causes one close.
            if (BaseApplication.instance.adShowing) {
                BaseApplication.instance.adShowing = false
                finish()
            }
        }

        override fun onFinish() {
            AppLogger.log("App", "HotSplashActivity ad finish")
            finish()
        }

    })

    override fun showAd() {
        super.showAd()
        // Any platform value other than admob goes to the Max path; both paths use the same
        // callback logic.
        if (BaseApplication.instance.adPlatform == "admob") {
            BaseApplication.instance.openAdManager?.showAdmob(
                this,
                object : BaseApplication.AdShowCallback {
                    override fun onAdLoaded() {}

                    override fun onAdShown() {
                        AppLogger.log("App", "HotSplashActivity Mob show")
                        // Stops the timeout so the ad is not closed under the user while it is on
                        // screen.
                        countDownTimer.cancel()
                    }

                    override fun onAdDismissed() {
                        AppLogger.log("App", "HotSplashActivity Mob skip")
                        finish()
                    }
                })
        } else {
            BaseApplication.instance.openAdManager?.showMax(
                this,
                object : BaseApplication.AdShowCallback {
                    override fun onAdLoaded() {}

                    override fun onAdShown() {
                        AppLogger.log("App", "HotSplashActivity Max show")
                        countDownTimer.cancel()
                    }

                    override fun onAdDismissed() {
                        AppLogger.log("App", "HotSplashActivity Max skip")
                        finish()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log("App", "HotSplashActivity onResume")
        // Cancelling first makes each resume restart the countdown from the beginning.
        countDownTimer.cancel()
        countDownTimer.start()
        EventTracker.instance.trackEventWithPairs("hot_active")
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_hot_splash
    }
}
