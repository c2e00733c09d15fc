/*
 * Runs when the episode dialog closes: unless playback is blocked, it resumes playback and hides
 * the video info, then leaves full-screen system bar mode.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoPageView
import session.UserSession

internal class DismissEpisodeDialogAction(
    private val activity: WatchPlayLetActivity,
    private val pageView: WatchPlayletVideoPageView,
) : () -> Unit {
    override fun invoke() {
        if (!activity.isPlaybackBlocked()) {
            // With lock enabled and the current episode not free, this return also skips the
            // system bar reset below.
            if (UserSession.isLockEnabled() && !activity.episodeList[activity.currentIndex].isFree) {
                return
            }
            AppLogger.logWithTag("WatchPlayActivity", "SelectEpisodeDialog Dismiss")
            activity.binding.shortVideoScene.pageView().resume()
            pageView.hideVideoInfo()
        }
        activity.systemBarConfig().fullScreen(false).init()
    }
}
