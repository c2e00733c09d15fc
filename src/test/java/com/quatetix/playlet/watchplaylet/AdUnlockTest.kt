/*
 * With too few coins for episode 4 of book 101, one watched ad unlocks that episode.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertEquals
import org.junit.Test

class AdUnlockTest : PlayerTestBase() {
    @Test
    fun aWatchedAdUnlocksTheEpisodeWhenCoinsAreShort() {
        unlock(104, 4..10)
        unlock(102, 4..5) // 100 - 70 - 24: 6 coins left
        openHeiressAtEpisode4()
        driver.step("tap \"Watch an ad to unlock (0/5 today)\"")
        until { playing(101, 4) }
        // The balance is 6 both before and after, so the ad costs no coins.
        assertEquals(6, player().bookDetail!!.userCoin)
        assertEquals(1, player().bookDetail!!.watchAdConfig?.dayWatched)
    }
}
