/*
 * Each method builds one kind of ad wrapper from the same AdParams, so a caller picks an ad
 * platform once by picking its factory.
 */
package com.quatetix.admanger.base

import com.quatetix.admanger.config.AdParams

/** Makes the ad wrappers of one ad platform. */
interface AdFactory {
    fun createInterstitialAd(adParams: AdParams): IInterstitialAd
    fun createFeedAd(adParams: AdParams): IFeedAd
    fun createSplashAd(adParams: AdParams): ISplashAd
    fun createRewardVideoAd(adParams: AdParams): IRewardVideoAd
    fun createBannerAd(adParams: AdParams): IBannerAd
    fun createDrawFeedAd(adParams: AdParams): IDrawFeedAd
}
