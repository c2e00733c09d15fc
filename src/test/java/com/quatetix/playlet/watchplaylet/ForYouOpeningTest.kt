/*
 * A For You clip played to its end opens book 101 on episode 2, with Browsing as its source.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertEquals
import org.junit.Test

class ForYouOpeningTest : PlayerTestBase() {
    @Test
    fun forYouClipPlayedToItsEndOpensThePlayerOnTheNextEpisode() {
        driver.step("tap \"For You\"")
        until { playing(101, 2) }
        assertEquals("Browsing", player().from)
    }
}
