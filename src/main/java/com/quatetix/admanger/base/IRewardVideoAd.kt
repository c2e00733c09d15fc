/*
 * Contract for rewarded video: requestAd starts loading, and showAd can play once isReady is true.
 * The listener adds revenue, video-complete and reward-granted callbacks to the base ones.
 */
package com.quatetix.admanger.base

/**
 * 激励视频广告接口：负责激励视频组合的初始化、桥接、播放
 */
interface IRewardVideoAd : BaseAd {
    val isReady: Boolean
    fun showAd()

    fun requestAd()

    interface RewardAdInteractionListener : BaseAd.AdInteractionListener {
        /**
         * 当广告获得收益时调用。
         *
         * @param revenue 广告收益
         */
        fun onRevenuePaid(revenue: Double)

        /**
         * 当激励广告视频播放完成时调用。
         */
        fun onVideoComplete()

        /**
         * 当激励广告奖励被授予时调用。
         */
        fun onRewardEarned()
    }
}
