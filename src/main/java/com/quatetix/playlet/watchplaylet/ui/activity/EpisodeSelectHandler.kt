/*
 * Handles a tap on an episode in the selection list. It switches to that episode, unlocks the
 * current one with coins or sends the user to recharge, or shows a toast when the episode cannot
 * be unlocked. It works on the activity's episode list, current index, book detail and selection
 * dialog.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import android.widget.Toast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.ui.fragment.EpisodeClickListener

internal class EpisodeSelectHandler(private val activity: WatchPlayLetActivity) : EpisodeClickListener {
    override fun onEpisodeClick(episodeItemBean: EpisodeItemBean, index: Int) {
        // index + 1 makes the logged episode number 1-based.
        AppLogger.log("选择了第${index + 1}集")
        if (activity.episodeList[index].canUnLock) {
            // A different episode is tracked as an episode change and shown by moving the scene's
            // page. Tapping the current episode does something only if it is locked.
            if (activity.currentIndex != index) {
                EventTracker.instance.trackEventWithPairs(
                    "play_change_episode",
                    arrayOf("book_name", "chapter_name"),
                    arrayOf(activity.bookDetail?.bookInfo?.bookName ?: "", activity.episodeList[index].chapterName),
                )
                activity.binding.shortVideoScene.pageView().setCurrentItem(index, false)
            } else if (activity.episodeList[activity.currentIndex].isLock) {
                activity.selectEpisodeDialog?.dismiss()
                // Example: userCoin 40 and price 50 open the recharge dialog, while userCoin 50
                // unlocks with coins. A null bookDetail does nothing.
                activity.bookDetail?.let { data ->
                    if (data.userCoin >= data.price) activity.unlockEpisodeWithCoins(data) else activity.showRechargeDialog()
                }
            }
            // Runs for every unlockable tap, including a tap on the current episode when it is
            // already unlocked.
            activity.selectEpisodeDialog?.dismiss()
        } else {
            val toast = activity.createToastWithText(
                activity.getString(R.string.watchplaylet_unlock_tip),
                Toast.LENGTH_SHORT,
                getGravity(),
                getXOffset(),
                getYOffset(),
            )
            toast.show()
        }
    }
}
