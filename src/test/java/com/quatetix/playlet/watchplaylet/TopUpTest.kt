/*
 * With 6 coins left, tapping the 4.99 product on episode 4's unlock dialog ends in a cancel toast.
 * The dialog stays and the episode stays locked.
 */
package com.quatetix.playlet.watchplaylet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TopUpTest : PlayerTestBase() {
    @Test
    fun aProductTappedWhenCoinsAreShortEndsWithTheBillingAnswerUnpaid() {
        unlock(104, 4..10)
        unlock(102, 4..5) // 100 - 70 - 24: 6 coins left
        openHeiressAtEpisode4()
        assertTrue(driver.texts().containsAll(listOf("6 Coins + 0 Bonus", "USD $ 4.99")))
        driver.step("tap \"USD $ 4.99\"").waitFor(1000)
        assertEquals("user cancel pay", driver.toast())
        assertTrue(driver.texts().contains("USD $ 4.99")) // the dialog stays for another try
        // An empty url means episode 4 was never unlocked.
        assertTrue(player().bookDetail!!.url.isNullOrEmpty())
    }
}
