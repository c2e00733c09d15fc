/*
 * Unlocks episode 4 of book 101 with coins, then checks that episode 5 is bought on opening, with
 * no unlock prompt.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EpisodeUnlockTest : PlayerTestBase() {
    @Test
    fun coinUnlockWithAutoUnlockBuysTheNextEpisodeOnOpening() {
        openHeiressAtEpisode4()
        assertTrue(driver.texts().containsAll(listOf("Episode 4", "100 Coins + 0 Bonus", "Unlock now")))
        driver.step("tap status_text").step("tap unlock_button")
        until { playing(101, 4) }
        // 100 - 15 = 85. Swiping to episode 5 takes another 15, leaving 70.
        assertEquals(85, player().bookDetail!!.userCoin)

        driver.step("swipe up")
        until { playing(101, 5) }
        assertEquals(70, player().bookDetail!!.userCoin)
        assertFalse(driver.texts().contains("Unlock now"))
    }
}
