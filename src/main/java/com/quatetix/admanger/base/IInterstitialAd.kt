package com.quatetix.admanger.base

import android.app.Activity

/**
 * 插页广告接口：负责插页的展示、桥接与控制
 */
interface IInterstitialAd : BaseAd {
    /**
     * 展示广告
     */
    fun showAd(activity: Activity)
}
