/*
 * Setup and helpers shared by the player tests. agree sets the clip length and starts the app.
 * until polls for a condition, playing reads the open WatchPlayLetActivity, unlock buys episodes
 * over HTTP, and openHeiressAtEpisode4 moves through Home to the first paid episode.
 */
package com.quatetix.playlet.watchplaylet

import com.bytedance.playerkit.player.volcengine.VolcPlayer
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Before
import session.UserSession
import start.Driver
import start.ProgramTest

/**
 * A new visitor past the privacy dialog on Home, against the backend stand-in, with clips of 11 s
 * (the player's overlay shows for clips over 10 s). One test a class: App's singletons live for a
 * process.
 */
abstract class PlayerTestBase : ProgramTest() {
    protected lateinit var driver: Driver

    @Before
    fun agree() {
        // Set before launch, so every clip the player creates has this length.
        VolcPlayer.clipDurationMs = 11_000
        driver = Driver().launch(1000).step("tap btn_agree").waitFor(3000)
    }

    protected fun player() = driver.activity() as WatchPlayLetActivity

    /** Lets the program run until [done] (20 s at most). */
    protected fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) driver.waitFor(200)
        // Checks once more after the deadline, so a condition met on the last poll still passes.
        // On failure, the screen's texts are the message.
        assertTrue(driver.texts().toString(), done())
    }

    /** The player shows this episode of this drama open and playing. */
    protected fun playing(book: Int, order: Int): Boolean {
        // Returns false while another activity or another book is showing. player() is reached
        // only after the order matched, and that needs a WatchPlayLetActivity detail, so its cast
        // holds there.
        val detail = (driver.activity() as? WatchPlayLetActivity)?.takeIf { it.bookId == book }?.bookDetail
        return detail?.chapterInfo?.chapterOrder == order && !detail.url.isNullOrEmpty()
            && (player().pageView().getDuration() ?: 0) > 0
    }

    /** Buys episodes for coins straight from the backend, as the signed-in visitor. */
    protected fun unlock(book: Int, orders: IntRange) {
        val http = OkHttpClient()
        for (order in orders) {
            // A chapter id is book * 1000 + order, so book 102's episode 4 is 102004.
            val form = FormBody.Builder().add("book_id", "$book").add("chapter_id", "${book * 1000 + order}").build()
            http.newCall(
                Request.Builder().url(driver.backend.baseUrl() + "api/v1.0.0/book_subscribe")
                    .header("Authorization", "Bearer ${UserSession.getTokenBean()!!.accessToken}").post(form).build()
            ).execute().close()
        }
    }

    /** Opens The Heiress Returns (3 free episodes, then 15 coins each) from Home on episode 4. */
    protected fun openHeiressAtEpisode4() {
        driver.step("tap \"The Heiress Returns\"").waitFor(1000)
        // Episode 1 opens first, and three swipes up reach episode 4.
        repeat(3) { driver.step("swipe up") }
        driver.waitFor(1000)
    }
}
