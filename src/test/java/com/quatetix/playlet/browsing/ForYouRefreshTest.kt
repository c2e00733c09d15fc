/*
 * Opens the For You feed, keeps the item it is showing, and pulls down on the first clip to check
 * that a reload replaces the items and returns to index 0.
 */
package com.quatetix.playlet.browsing

import com.bytedance.playerkit.player.volcengine.VolcPlayer
import com.draledor.player.view.ui.video.ShortVideoSceneView
import com.quatetix.playlet.watchplaylet.PlayerTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class ForYouRefreshTest : PlayerTestBase() {
    @Test
    fun pullingDownOnTheFirstClipReloadsTheFeed() {
        VolcPlayer.clipDurationMs = 60_000 // the first clip keeps playing (its end opens the player)
        driver.step("tap \"For You\"").waitFor(1000)
        // pageView() is the feed pager whose current item is compared before and after the swipe.
        val feed = driver.activity()!!.findViewById<ShortVideoSceneView>(R.id.short_video_scene_view).pageView()
        val shown = feed.getCurrentVideoItem()!!

        driver.step("swipe down").waitFor(1000)
        assertNotSame(shown, feed.getCurrentVideoItem()) // the feed's items were replaced by a new load
        // The reloaded feed starts again at its first item.
        assertEquals(0, feed.currentItem)
    }
}
