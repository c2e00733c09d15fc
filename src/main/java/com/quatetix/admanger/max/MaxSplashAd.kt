/*
 * Wraps a MAX app-open ad for splash screens and passes its events, including revenue, to a
 * SplashAdListener. loadAd builds a new SDK object from adParams.context, attaches this object as
 * both event and revenue listener, and starts loading. onAdLoaded only reports onAdLoad, so the
 * caller must call show afterwards. destroy runs the base cleanup, then detaches and drops the SDK
 * object.
 */
package com.quatetix.admanger.max

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.BaseAd
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdParams
import errors.AdError

class MaxSplashAd(
    private val adParams: AdParams,
) :AbsAd(adParams.context), MaxAdListener,ISplashAd,MaxAdRevenueListener {

    private var splashListener: ISplashAd.SplashAdListener? = null

    private var appOpenAd: MaxAppOpenAd? = null


    override fun destroy() {
        super.destroy()
        appOpenAd?.destroy()
        appOpenAd?.setListener(null)
        appOpenAd?.setRevenueListener(null)
        appOpenAd = null
    }

    override fun setInteractionListener(adInteractionListener: BaseAd.AdInteractionListener?) {
        // A listener that does not implement SplashAdListener is stored as null and receives no
        // events.
        splashListener = adInteractionListener as? ISplashAd.SplashAdListener
    }

    override fun loadAd() {

        // With no context there is no SDK object, so a later show finds appOpenAd null and does
        // nothing.
        if(adParams.context==null){
            println("necessary param context is null")
            return
        }
        appOpenAd = MaxAppOpenAd(adParams.adUnitId, adParams.context)
        // Both listeners are attached before loadAd starts, so the load result reaches this
        // object.
        appOpenAd?.setListener(this)
        appOpenAd?.setRevenueListener(this)
        appOpenAd?.loadAd()
    }

    /**
     * 广告被点击
     */
    override fun onAdClicked(ad: MaxAd) {
        val revenue = ad.revenue.toString()
        val mediationRit = ad.adUnitId
        val revenuePrecision = ad.revenuePrecision
        // Revenue is sent as text, such as "0.012" for 0.012, with revenuePrecision as the second
        // argument.
        splashListener?.onAdClick(mediationRit,revenuePrecision,revenue)
    }

    /**
     * 广告显示失败
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        splashListener?.onAdError(AdError(
            error.code,
            error.message
        ))
    }

    /**
     * 广告显示成功
     */
    override fun onAdDisplayed(ad: MaxAd) {
        val revenue = ad.revenue.toString()
        val mediationRit = ad.adUnitId
        val revenuePrecision = ad.revenuePrecision
        splashListener?.onAdShow(mediationRit,revenuePrecision,revenue)

    }

    /**
     * 广告被关闭，广告被隐藏
     */
    override fun onAdHidden(ad: MaxAd) {
        splashListener?.onAdClose()
    }

    /**
     * 广告加载失败
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
       splashListener?.onAdError(AdError(
            error.code,
            error.message
        ))
    }

    /**
     * 广告加载成功
     */
    override fun onAdLoaded(ad: MaxAd) {
        splashListener?.onAdLoad()
        // Logs whether the SDK reports the ad as ready at this point.
        Log.d("MaxSplashAd", "onAdLoaded:success:${appOpenAd?.isReady}")
    }

    /**
     * 广告收益回调
     */
    override fun onAdRevenuePaid(p0: MaxAd) {
        splashListener?.onRevenuePaid(p0.revenue)
    }

    override fun show() {
        // A null appOpenAd makes the comparison false, so calling show before a successful load
        // does nothing.
        if (appOpenAd?.isReady == true) {
            appOpenAd?.showAd()
        }

    }
}
