/*
 * Passes a recharge result back into the activity: it clears the ad loading state, then stores the
 * bean, deep link and report exactly as given, nulls included.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.quatetix.playlet.common.model.RechargeBeanV2

internal class RechargeResultHandler(private val activity: WatchPlayLetActivity) : (String?, String?, RechargeBeanV2?) -> Unit {
    override fun invoke(deepLink: String?, report: String?, rechargeBean: RechargeBeanV2?) {
        activity.setAdLoading(false)
        activity.setRechargeBean(rechargeBean)
        activity.setPendingDeepLink(deepLink)
        activity.setPendingReport(report)
    }
}
