/*
 * Stores the pay type to show by default, then applies the page offset to the activity.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

internal class PlaybackIndexUpdater(private val activity: WatchPlayLetActivity) : (Int, Int) -> Unit {
    override fun invoke(payType: Int, pageOffset: Int) {
        activity.defaultShowPayType = payType
        activity.setPageOffset(pageOffset)
    }
}
