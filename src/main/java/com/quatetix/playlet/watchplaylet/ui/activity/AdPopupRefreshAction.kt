/*
 * Refreshes the current video page's user info with type true, fetching the page view from the
 * activity's scene on each call.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoPageView

internal class AdPopupRefreshAction(
    private val dayWatched: Int?,
    private val thirdConfigCount: Int?,
    private val activity: WatchPlayLetActivity,
) : () -> Unit {
    override fun invoke() {
        // Null counts or a third threshold of 0 skip the update; the cast throws if the scene's
        // page view is another type.
        if (dayWatched != null && thirdConfigCount != null && thirdConfigCount != 0) {
            (activity.binding.shortVideoScene.pageView() as WatchPlayletVideoPageView).updateUserInfo(
                true,
                dayWatched,
                thirdConfigCount,
                "${activity.bookDetail?.userPopCoins ?: "0"}",
                "${activity.bookDetail?.userBonus ?: "0"}",
            )
        }
    }
}
