/*
 * Offers two ways to unlock an episode: a direct unlock and an ad unlock that is limited by a
 * daily count read from the "watchAdConfig" argument. The host registers callbacks through the two
 * setters. Each button dismisses the dialog first and then calls its callback. Showing the dialog
 * and clicking unlock are both reported to AnalyticsTracker.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogUnlockWaysBinding
import com.quatetix.playlet.watchplaylet.model.bean.WatchAdConfig
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class UnlockEpisodeWaysDialog : Hilt_UnlockEpisodeWaysDialog<WatchplayletDialogUnlockWaysBinding>() {
    private var unlockCallback: (() -> Unit)? = null
    private var watchAdCallback: (() -> Unit)? = null
    /**
     * Null when the argument is missing; the count text is then left unchanged and ad clicks do
     * nothing.
     */
    private var adConfig: WatchAdConfig? = null

    override fun getLayoutId(): Int {
        return R.layout.watchplaylet_dialog_unlock_ways
    }

    override fun initListener() {
        super.initListener()
        binding.llUnlock.throttleClick {
            dismiss()
            AnalyticsTracker.getInstance().trackEvent("ad_unlock_click",arrayOf("type"),arrayOf("unlock transition"))
            unlockCallback?.invoke()
        }
        // 今日观看次数未达上限时才可看广告解锁
        binding.llWatchAd.throttleClick {
            // Example: with dayWatched 3 and dayLimit 3 the check fails, so nothing happens and
            // the dialog stays open; with 2 of 3 it dismisses and calls the callback.
            adConfig?.takeIf { it.dayWatched<it.dayLimit }?.let {
                dismiss()
                watchAdCallback?.invoke()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        AnalyticsTracker.getInstance().trackEvent("ad_unlock_show",arrayOf("type"),arrayOf("unlock transition"))
        adConfig = arguments?.getParcelable("watchAdConfig")
        adConfig?.let {
            // Fills the string resource with dayWatched and then dayLimit, in that order.
            binding.dailyCountText.text=  String.format(getString(R.string.watchplaylet_ad_unlock_today),it.dayWatched,it.dayLimit)
        }
    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Cancelable, so back or an outside tap closes it without calling either callback.
        isCancelable = true
    }

    /**
     * Callbacks live only in fields; if one is unset, its button still dismisses the dialog but
     * calls nothing.
     */
    fun setUnlockCallback(callback: () -> Unit) {
        unlockCallback = callback
    }

    fun setWatchAdCallback(callback: () -> Unit) {
        watchAdCallback = callback
    }


}
