/*
 * Decides what follows an ad popup that closed without a skip: show the ad-unlock dialog again, or
 * refresh the page view's user info. It compares the product section's daily watched count with
 * its second and third popup thresholds.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoPageView

internal class AdPopupAction(
    private val productSection: ProductSectionBean?,
    private val activity: WatchPlayLetActivity,
    private val pageView: WatchPlayletVideoPageView,
) : (Boolean) -> Unit {
    override fun invoke(isSkip: Boolean) {
        if (isSkip) return
        // A null section, dayWatched or secondAdPopUnlockCount ends the call with no effect.
        productSection?.let { section ->
            section.dayWatched?.let { watched ->
                val watchedCount = watched.toInt()
                section.secondAdPopUnlockCount?.let { second ->
                    val secondCount = second.toInt()
                    // Example: watched 3 and second 5 give 3 < 5, so the dialog opens with the raw
                    // section values. Watched 5, or a second threshold of 0, falls through to the
                    // third threshold.
                    if (watchedCount < secondCount && secondCount != 0) {
                        activity.showAdUnlockDialog(
                            section.dayWatched,
                            section.secondAdPopUnlockCount,
                            section.thirdAdPopUnlockCount,
                        )
                    } else {
                        section.thirdAdPopUnlockCount?.let {
                            // A third threshold of 0 gives type false and sets paused2 true; any
                            // other value gives type true and paused2 false. Coins and bonus
                            // default to "0" when missing.
                            val type: Boolean = it.toInt() != 0
                            activity.paused2 = it.toInt() == 0
                            pageView.updateUserInfo(
                                type,
                                watchedCount,
                                it.toInt(),
                                "${activity.bookDetail?.userPopCoins ?: "0"}",
                                "${activity.bookDetail?.userBonus ?: "0"}",
                            )
                        }
                    }
                }
            }
        }
    }
}
