/*
 * Opening The Heiress Returns from Home plays episode 1, and the player then goes on to episode 2
 * by itself.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertTrue
import org.junit.Test

class HomeOpeningTest : PlayerTestBase() {
    @Test
    fun dramaOpenedFromHomePlaysAndGoesOnToTheNextEpisode() {
        driver.step("tap \"The Heiress Returns\"")
        assertTrue(driver.texts().contains("The Heiress Returns · EP 1"))
        until { playing(101, 1) }
        until { playing(101, 2) }
        assertTrue(driver.texts().contains("The Heiress Returns · EP 2"))
    }
}
