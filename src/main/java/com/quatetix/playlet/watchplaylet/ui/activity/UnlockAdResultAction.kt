/*
 * Shows loading, then requests an unlock ad by posting a type on the event bus.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.jeremyliao.liveeventbus.LiveEventBus

internal class UnlockAdResultAction(private val activity: WatchPlayLetActivity) : (Int) -> Unit {
    override fun invoke(adType: Int) {
        activity.showLoading()
        // Type 1 stays 1; any other value, such as 0 or 3, becomes 2.
        val watchAdType = when (adType) {
            1 -> 1
            else -> 2
        }
        LiveEventBus.get<Any>("request_watch_unlock_ad").post(watchAdType)
    }
}
