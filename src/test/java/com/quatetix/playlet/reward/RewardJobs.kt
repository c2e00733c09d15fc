/*
 * Runs each Rewards-tab mission end to end through Driver, with one test class per mission so each
 * one starts the app once. RewardsSession opens the tab before every test and waits for the day-1
 * check-in total of 10. The text and tapMission helpers find views by resource-id name or by shown
 * text, and assertShows waits for the total that a claim produces. Each expected total is 10 plus
 * what that mission pays.
 */
package com.quatetix.playlet.reward

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.playlet.common.base.CommonWebActivity
import com.quatetix.playlet.common.di.NetworkModule
import com.quatetix.playlet.reward.ui.activity.WatchH5AdsActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import start.Driver
import start.ProgramTest
import watchplayletdi.WatchPlayletModule

/**
 * The Rewards tab as a new user reaches it: agree to the terms, open Rewards, which checks in (day
 * 1: 10 coins). One class a job, as App's singletons live for the test JVM and so one start each.
 * The tab's total is the server's once the check-in's user info is back; on a slow machine an older
 * answer may come after it (and after a claim) and show an older total until the tab is shown again,
 * so each test starts from the check-in's total with nothing in flight.
 */
abstract class RewardsSession : ProgramTest() {
    protected lateinit var driver: Driver

    @Before
    fun openRewards() {
        // Launches the app, agrees to the terms, then opens Rewards, whose first showing runs the
        // check-in.
        driver = Driver().launch(1000).step("tap btn_agree").waitFor(1500).step("tap layout_tab_reward").waitFor(1500)
        val end = System.currentTimeMillis() + 30_000
        // Retries for up to 30 s. Switching to the profile tab and back shows Rewards again, which
        // reads the total anew, and the loop ends as soon as it reads 10.
        while (text("tv_bonus_num") != "10" && System.currentTimeMillis() < end) {
            driver.waitFor(2000).step("tap layout_tab_profile").step("tap layout_tab_reward").waitFor(1000)
        }
        // One more second lets any late answer land before the starting total is asserted.
        driver.waitFor(1000)
        assertEquals("10", text("tv_bonus_num"))
    }

    /** Asserts the text of the view [text] finds, given up to 30 s to arrive (a slow machine answers late). */
    protected fun assertShows(expected: String, vararg ids: String) {
        // waitUntil only ends the wait. The assertion after it is what fails, with the expected
        // and actual text, if the text never arrived.
        driver.waitUntil { text(*ids) == expected }
        assertEquals(expected, text(*ids))
    }

    protected fun texts() = driver.texts().toString()

    /** The text of the view with the last of [ids], looked up inside the views of the ones before. */
    protected fun text(vararg ids: String): String {
        // Each id is resolved by name in the app's package and searched for inside the view found
        // for the previous id. So ("rl_wallet", "tv_bonus") finds the tv_bonus within rl_wallet,
        // and the last view must be a TextView.
        var view = driver.activity()!!.window.decorView
        for (id in ids) view = view.findViewById(view.resources.getIdentifier(id, "id", view.context.packageName))
        return (view as TextView).text.toString()
    }

    /**
     * Depth-first search, in child order, for the first shown TextView whose whole text equals the
     * given text. A view that is not shown cuts off its whole subtree, so hidden rows with the
     * same title are skipped.
     */
    private fun View.find(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Taps the button of the mission row named [name]. */
    protected fun tapMission(name: String) {
        // The !! fails the test when no shown view carries this text. The climb stops at the
        // RecyclerView's direct child, which is the row's item view, so btn_status is looked up
        // only in this mission's row.
        var row = driver.activity()!!.window.decorView.find(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // performClick runs the button's handler directly rather than through a Driver step, so a
        // fixed wait follows it.
        row.findViewById<View>(row.resources.getIdentifier("btn_status", "id", row.context.packageName)).performClick()
        driver.waitFor(1500)
    }
}

class CheckInTest : RewardsSession() {
    @Test
    fun checkInAdAndItsExtraBonusShowTheWalletTotal() {
        assertTrue(texts(), texts().contains("Checked in today, You got 10 coins"))
        driver.step("tap \"Watch Ad\"").waitFor(1000) // the check-in ad: 10 coins more
        // Each ad pays 10 on top of the check-in's 10, giving 20 and then 30.
        assertShows("20", "tv_bonus_num")
        driver.step("tap \"Watch Ad\"").waitFor(1000) // its extra bonus: 10 more
        assertShows("30", "tv_bonus_num")
        assertTrue(texts(), texts().contains("Congratulations!, +10 coins"))

        driver.step("back").step("tap layout_tab_profile").waitFor(1000)
        // The wallet card on the profile page must show the same 30, read from the tv_bonus inside
        // rl_wallet.
        assertShows("30", "rl_wallet", "tv_bonus")
    }
}

class OfferwallTest : RewardsSession() {
    @Test
    fun offerwallMissionOpensTheOfferwallWithItsChannel() {
        tapMission("Complete offers for coins")
        // The offerwall opens as WatchH5AdsActivity, and this cast fails if the mission opened
        // anything else.
        val page = driver.activity() as WatchH5AdsActivity
        val web = page.findViewById<WebView>(page.resources.getIdentifier("webView", "id", page.packageName))
        assertEquals("https://offerwall.example/wall", shadowOf(web).lastLoadedUrl)
        // The bridge is registered on the WebView under the name Offerwall, and the JSON from its
        // initUser must carry the channel playlet.
        val bridge = shadowOf(web).getJavascriptInterface("Offerwall") as WatchH5AdsActivity.OfferwallBridge
        assertEquals("playlet", JSONObject(bridge.initUser()).getString("channel"))
    }
}

class FollowMissionTest : RewardsSession() {
    @Test
    fun followMissionPaysAfterTheFollowPage() {
        tapMission("Follow us")
        // The first tap only opens the follow page; nothing has been paid yet.
        assertTrue(driver.activity() is CommonWebActivity)
        driver.step("back").waitFor(1000)
        tapMission("Follow us") // now a claim
        // Reaching 30 from the check-in's 10 means the follow mission pays 20.
        assertShows("30", "tv_bonus_num")
    }
}

class EmailMissionTest : RewardsSession() {
    @Test
    fun emailMissionPaysOnceTheAddressIsBound() {
        tapMission("Bind your e-mail")
        driver.step("type ed_input_email reader@mail.example").step("tap btn_get_code").waitFor(500)
        // Types back the code the backend recorded for this address, so the binding is confirmed.
        driver.step("type ed_input_code " + driver.backend.lastEmailCode("reader@mail.example")).step("tap btn_confirm").waitFor(1000)
        tapMission("Bind your e-mail") // now a claim
        // This is the check-in's 10 plus the 30 this mission pays.
        assertShows("40", "tv_bonus_num")
    }
}

class NotificationMissionTest : RewardsSession() {
    @Test
    fun notificationMissionsPayWithNotificationsOn() {
        // The permission is granted before the first tap, so both notification missions find
        // notifications allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        tapMission("Enable notifications")
        assertTrue(texts(), texts().contains("+20 coins"))
        tapMission("Turn on notifications")
        // The two notification missions together add 40 to the check-in's 10.
        assertShows("50", "tv_bonus_num")
    }
}

class AdMissionTest : RewardsSession() {
    @Test
    fun adMissionPaysAfterTheAd() {
        tapMission("Watch an ad (daily)") // once watched, the bracket holds no count: shown plain
        // This is the check-in's 10 plus 10 for the watched ad.
        assertShows("20", "tv_bonus_num")
    }
}

class WatchDramaMissionTest : RewardsSession() {
    @Test
    fun watchDramaMissionSendsHomeAndPaysAStageWatched() {
        tapMission("Watch dramas for 15 minutes")
        assertTrue(texts(), texts().contains("Popular"))
        // five minutes in the player, reported as the player reports them
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer ${UserSession.getTokenBean()?.accessToken}").build())
        }.build()
        // Builds the same service the player module provides, with the session's token added, so
        // the upload counts for this user.
        val player = WatchPlayletModule.provideWatchPlayletService(NetworkModule.provideRetrofit(client))
        // 300 seconds is five minutes, the first stage of the 15-minute mission.
        runBlocking { player.uploadWatchVideoDuration(mapOf("seconds" to 300)) }

        // Showing Rewards again reloads the missions, so the finished stage can be claimed.
        driver.step("tap layout_tab_reward").waitFor(1500)
        tapMission("Watch dramas for 15 minutes") // the 5-minute stage is ready
        assertShows("20", "tv_bonus_num")
    }
}

class SignInMissionTest : RewardsSession() {
    @Test
    fun signInMissionPaysOnceSignedIn() {
        tapMission("Sign in with Google or Facebook")
        driver.step("tap \"Continue with Google\"").waitFor(2000)
        assertTrue(texts(), texts().contains("Rewards"))
        tapMission("Sign in with Google or Facebook") // now a claim
        // This is the check-in's 10 plus the 50 the sign-in mission pays.
        assertShows("60", "tv_bonus_num")
    }
}

class FacebookMissionTest : RewardsSession() {
    @Test
    fun facebookMissionPaysAfterTheFacebookLogin() {
        tapMission("Log in with Facebook")
        driver.step("tap \"Continue with Facebook\"").waitFor(2000)
        // There is no second tap here: the total reaches 60 from the Facebook login alone.
        assertShows("60", "tv_bonus_num")
    }
}
