/*
 * AdFactory for the AppLovin MAX platform: each create call wraps the given AdParams in a new
 * MAX-backed interstitial, splash or rewarded video object. None of these objects loads anything
 * until the caller invokes its own load or request method.
 */
package com.quatetix.admanger.max

import com.quatetix.admanger.base.AdFactory
import com.quatetix.admanger.base.IBannerAd
import com.quatetix.admanger.base.IDrawFeedAd
import com.quatetix.admanger.base.IFeedAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams

class MaxAdFactory :AdFactory {
    override fun createInterstitialAd(adParams: AdParams): IInterstitialAd {
        return MaxInterstitialAd(adParams)
    }

    override fun createFeedAd(adParams: AdParams): IFeedAd {
        TODO("Not yet implemented")
    }

    /**
     * Splash uses adParams.context, and MaxSplashAd.loadAd returns without loading when it is
     * null.
     */
    override fun createSplashAd(adParams: AdParams): ISplashAd {
        return MaxSplashAd(adParams)
    }

    override fun createRewardVideoAd(adParams: AdParams): IRewardVideoAd {
       return MaxRewardVideoAd(adParams)
    }

    override fun createBannerAd(adParams: AdParams): IBannerAd {
        TODO("Not yet implemented")
    }

    override fun createDrawFeedAd(adParams: AdParams): IDrawFeedAd {
        TODO("Not yet implemented")
    }
}
