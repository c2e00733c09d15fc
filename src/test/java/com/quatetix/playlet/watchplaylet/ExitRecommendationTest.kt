/*
 * Plays Midnight Contract (book 102) to its last episode and checks that the player moves on to
 * episode 1 of the next drama. It then checks that leaving the player offers The Heiress Returns
 * (book 101) and opens it.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertTrue
import org.junit.Test

class ExitRecommendationTest : PlayerTestBase() {
    @Test
    fun lastEpisodeEndOpensTheNextDramaAndTheExitPopupOpensTheRecommendedOne() {
        // Episodes 4 to 10 are bought first, so nine swipes from episode 1 reach episode 10
        // without a lock.
        unlock(102, 4..10)
        driver.step("tap \"Midnight Contract\"").waitFor(1000)
        repeat(9) { driver.step("swipe up") }
        until { playing(102, 10) }
        until { driver.texts().contains("This is the last episode of Midnight Contract") }
        until { playing(103, 1) } // the next drama not yet started
        assertTrue(driver.texts().contains("Wolf Moon Rising · EP 1"))

        driver.step("back").waitFor(1000)
        // the most watched drama other than this one and those already watched
        assertTrue(driver.texts().containsAll(listOf("The Heiress Returns", "Watch now")))
        driver.step("tap \"Watch now\"")
        until { playing(101, 1) }
    }
}
