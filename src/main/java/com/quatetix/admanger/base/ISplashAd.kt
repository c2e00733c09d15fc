package com.quatetix.admanger.base

/**
 * 开屏广告接口，定义了与开屏广告相关的基本操作和事件监听器。
 */
interface ISplashAd :BaseAd{
    /**
     * 展示开屏广告
     *
     */
    fun show()

    /**
     * 开屏广告事件监听器接口，用于处理开屏广告的时间结束、跳过和收益事件。
     */
    interface SplashAdListener: BaseAd.AdInteractionListener{

        /**
         * 当广告时间结束时调用。
         */
        fun onAdTimeOver()

        /**
         * 当用户跳过广告时调用。
         */
        fun onAdSkip()

        /**
         * 当广告获得收益时调用。
         *
         * @param revenue 广告收益
         */
        fun onRevenuePaid(revenue: Double)

    }
}
