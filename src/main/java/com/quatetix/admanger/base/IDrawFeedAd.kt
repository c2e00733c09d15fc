/*
 * Contract for draw feed ads: exposes the rendered views, lets the host play or pause video, and
 * asks the listener to build a View for each SDK ad object.
 */
package com.quatetix.admanger.base

import android.view.View

/**
 * Draw信息流广告接口：负责Draw组合的展示、桥接与控制
 */
interface IDrawFeedAd : BaseAd {
    val views: List<View>

    interface IDrawAdInteractionListener : BaseAd.AdInteractionListener{
        /**
         * 获取广告数据对应的视图。
         *
         * @param adData 广告数据，具体类型取决于广告SDK。
         */
        fun getAdView(adData:Any):View?

    }

    fun playVideo()

    fun pauseVideo()
}
