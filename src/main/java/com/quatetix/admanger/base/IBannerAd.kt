/*
 * Contract for banner ads: exposes a nullable View for the host layout, and a listener that
 * extends the base callbacks with display and click events carrying that view.
 */
package com.quatetix.admanger.base

import android.view.View

/**
 * Banner广告接口：负责Banner条桥接，回调事件与广告类型细分
 */
interface IBannerAd: BaseAd {
    val bannerView: View?
    interface BannerAdInteractionListener : BaseAd.AdInteractionListener {
        /**
         * 当广告显示成功时调用。
         */
        fun onBannerDisplayed(adView: View?)

        /**
         * 当广告被点击时调用。
         */
        fun onBannerClicked(adView: View?)
    }
}
