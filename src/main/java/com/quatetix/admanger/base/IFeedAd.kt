/*
 * Contract for feed ads: exposes views, which may contain nulls, and video play and pause, with
 * listener callbacks for view building, exposure, video start and end, and item clicks by
 * position.
 */
package com.quatetix.admanger.base

import android.view.View

/**
 * 信息流广告接口：负责信息流组合的展示、桥接与控制
 */
interface IFeedAd :BaseAd{

    interface IFeedAdInteractionListener : BaseAd.AdInteractionListener{
        fun getAdView(adData:Any):View?

        fun onVideoStarted()
        fun onAdExposed()
        fun onVideoEnded()
        fun onItemClicked(position: Int)
    }
    val views: List<View?>


    fun pauseVideo()

    fun playVideo()

}
