/*
 * Wraps a MAX interstitial and passes its SDK callbacks to one optional listener. loadAd registers
 * this object with the SDK and starts a load, and onAdLoaded shows the ad as soon as it is ready,
 * so a load is also a show. After a display failure the ad reloads without showing, and the
 * reloadAfterDisplayFailure flag holds that ad back for a later showAd. Callbacks other than
 * onAdLoaded return early when isDestroyed is true.
 */
package com.quatetix.admanger.max

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.BaseAd
import com.quatetix.admanger.base.IInterstitialAd
import com.quatetix.admanger.config.AdParams
import com.draledor.base.util.ClickGuard
import errors.AdError

class MaxInterstitialAd(
    private val adParams: AdParams,
) : AbsAd(adParams.activity), IInterstitialAd, MaxAdListener {

    private var interstitialAd: com.applovin.mediation.ads.MaxInterstitialAd
    private var interactionListener: BaseAd.AdInteractionListener? = null
    /**
     * Set when a display failure starts a reload and cleared in onAdLoaded; onAdLoadFailed leaves
     * it set.
     */
    private var reloadAfterDisplayFailure = false

    init {
        interstitialAd = com.applovin.mediation.ads.MaxInterstitialAd(adParams.adUnitId,adParams.activity)

    }


    override fun destroy() {
        interstitialAd.destroy()
    }

    /**
     * Shows through the SDK object built with adParams.activity; the activity passed here is only
     * checked for isFinishing.
     */
    override fun showAd(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        interstitialAd.showAd()
    }

    override fun setInteractionListener(adInteractionListener: BaseAd.AdInteractionListener?) {
        this.interactionListener =adInteractionListener
    }

    override fun loadAd() {

        interstitialAd.setListener(this)
        // Cleared so that a load started here always shows itself, even if an earlier failure
        // reload never reached onAdLoaded.
        reloadAfterDisplayFailure = false
        interstitialAd.loadAd()
    }

    /**
     * 广告被点击
     */
    override fun onAdClicked(ad: MaxAd) {
        if(isDestroyed){
            return
        }


        // Revenue is sent as text: 0.0025 becomes "0.0025", and 0.0005 becomes "5.0E-4".
        val revenue = ad.revenue.toString()
        val mediationRit = ad.adUnitId
        val dspName = ad.dspName
        interactionListener?.onAdClick(mediationRit,dspName,revenue)
    }

    /**
     * 广告展示失败
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if(isDestroyed){
            return
        }
        interactionListener?.onAdError(AdError(
            error.code,
            error.message
        ))
        // A failed display starts a new load; that ad is kept ready for the next showAd.
        reloadAfterDisplayFailure = true
        interstitialAd.loadAd()
    }

    /**
     * 广告被展示
     */
    override fun onAdDisplayed(ad: MaxAd) {
        if(isDestroyed){
            return
        }

        // When ClickGuard reports a fast repeat for these arguments, the show event is not
        // forwarded.
        if(ClickGuard.isFastClick(-1,200)){
            return
        }

        val revenue = ad.revenue.toString()
        val mediationRit = ad.adUnitId
        val dspName = ad.dspName
        interactionListener?.onAdShow(mediationRit,dspName,revenue)
    }

    /**
     * 广告被隐藏，广告关闭按钮被点击
     */
    override fun onAdHidden(ad: MaxAd) {
        if(isDestroyed){
            return
        }
        interactionListener?.onAdClose()
    }

    /**
     * 广告加载失败
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if(isDestroyed){
            return
        }
        interactionListener?.onAdError(AdError(
            error.code,
            error.message
        ))
    }

    /*
    * 广告加载成功
    * */
    override fun onAdLoaded(ad: MaxAd) {
        // The flag is used only once, so only the first load after a display failure is held back.
        if (reloadAfterDisplayFailure) {
            reloadAfterDisplayFailure = false
            return
        }
        if (interstitialAd.isReady) {
           interstitialAd.showAd()
        }
    }
}
