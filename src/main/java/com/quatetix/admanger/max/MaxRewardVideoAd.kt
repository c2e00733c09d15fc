/*
 * Wraps a MAX rewarded ad that requestAd creates, and passes SDK events to a listener that must
 * implement RewardAdInteractionListener. Set the listener before requestAd so that onAdLoad
 * reaches it. Then call showAd once isReady is true, because a finished load is only reported and
 * never shown automatically. loadAd only reloads an instance that requestAd already made. After
 * destroy, isReady is false and showAd and loadAd do nothing until requestAd runs again.
 */
package com.quatetix.admanger.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quatetix.admanger.base.AbsAd
import com.quatetix.admanger.base.BaseAd
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.draledor.base.util.ClickGuard
import errors.AdError

class MaxRewardVideoAd(
    private val adParams: AdParams,
) :AbsAd(adParams.activity), IRewardVideoAd, MaxRewardedAdListener,MaxAdRevenueListener {

    /**
     * Null until requestAd succeeds, and null again after destroy.
     */
    private var rewardedAd: MaxRewardedAd? = null
    private var rewardListener: IRewardVideoAd.RewardAdInteractionListener? = null

    override val isReady: Boolean
        get() = rewardedAd?.isReady ?: false

    override fun showAd() {
        if (rewardedAd != null && (rewardedAd?.isReady == true)) {
            rewardedAd?.showAd()
        }
    }

    override fun requestAd() {
        // Without an activity nothing is created, so isReady stays false and showAd does nothing.
        if (adParams.activity == null) {
            println("necessary param activity is null")
            return
        }

        rewardedAd = MaxRewardedAd.getInstance(adParams.adUnitId, adParams.activity)
        rewardedAd?.loadAd()
        rewardedAd?.setListener(this)
    }

    override fun release() {

    }

    override fun destroy() {
        rewardedAd?.destroy()
        rewardedAd?.setListener(null)
        rewardedAd = null
    }

    override fun setInteractionListener(adInteractionListener: BaseAd.AdInteractionListener?) {
        // Safe cast: a listener that is only a BaseAd.AdInteractionListener is stored as null, so
        // even base events such as onAdClose are not delivered.
        this.rewardListener=adInteractionListener as? IRewardVideoAd.RewardAdInteractionListener
    }

    override fun loadAd() {
        rewardedAd?.loadAd()
    }


    /**
     * 广告被点击
     */
    override fun onAdClicked(ad: MaxAd) {
        if(isDestroyed){
            return
        }

        // Here the second argument is ad.revenuePrecision, where the interstitial passes dspName.
        val revenue = ad.revenue.toString()
        val revenuePrecision = ad.revenuePrecision
        val mediationRit = ad.adUnitId
        rewardListener?.onAdClick(mediationRit,revenuePrecision,revenue)
    }

    /**
     * 广告显示失败
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardListener?.onAdError(AdError(
            error.code,
            error.message
        ))
    }

    /**
     * 广告被展示
     */
    override fun onAdDisplayed(ad: MaxAd) {


        // The fast-click check runs before isDestroyed, and either one drops the show event.
        if(ClickGuard.isFastClick(-1,200)){
            return
        }

        val revenue = ad.revenue.toString()
        val revenuePrecision = ad.revenuePrecision
        val mediationRit = ad.adUnitId
        if(isDestroyed){
            return
        }
        rewardListener?.onAdShow(mediationRit,revenuePrecision,revenue)
    }

    /**
     * 广告被关闭，广告被隐藏
     */
    override fun onAdHidden(ad: MaxAd) {
        rewardListener?.onAdClose()
    }

    /**
     * 广告加载失败
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        rewardListener?.onAdError(AdError(
            error.code,
            error.message
        ))
    }

    /**
     * 广告加载成功
     */
    override fun onAdLoaded(ad: MaxAd) {
        rewardListener?.onAdLoad()
    }

    /**
     * 广告收益回调
     */
    override fun onAdRevenuePaid(p0: MaxAd) {
        // Revenue is passed as the raw Double, unlike the text form used for click and show.
        rewardListener?.onRevenuePaid(p0.revenue)
    }

    /**
     * 广告奖励结束
     */
    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    /**
     * 广告奖励开始播放
     */
    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    /**
     * 广告奖励下发
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The reward is withheld once isDestroyed is true.
        if(isDestroyed){
            return
        }
        rewardListener?.onRewardEarned()
    }
}
