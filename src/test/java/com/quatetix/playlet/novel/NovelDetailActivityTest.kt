/*
 * Tests the scrolling novel reader. It checks both the screen and what the backend reports
 * afterwards, through a separate Retrofit service that sends the session's access token. Each test
 * signs in a visitor first; open() builds the activity for a novel id, and settle() pumps the main
 * looper until the list has content. One test unlocks chapters 2 and 3 and checks the progress
 * saved on pause; the other collects a novel and finds it in My List.
 */
package com.quatetix.playlet.novel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.playlet.common.di.NetworkModule
import com.quatetix.playlet.login.di.UserServiceImpl
import com.quatetix.playlet.novel.model.service.NovelService
import com.quatetix.playlet.novel.ui.activity.NovelDetailActivity
import com.quatetix.playlet.novel.ui.adapter.NovelShortChapterAdapter
import kotlinx.coroutines.runBlocking
import noveldi.NovelModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import session.UserSession
import start.Driver
import start.ProgramTest

/** The scrolling chapter reader against the backend stand-in: unlocking, reading progress, My List. */
class NovelDetailActivityTest : ProgramTest() {
    /** The backend as the signed-in user sees it, to check what the screen did. */
    private val service: NovelService by lazy {
        // The interceptor reads the token on every request, so calls made after sign-in carry it
        // although the service is built only once.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = UserSession.getTokenBean()?.accessToken
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        NovelModule.provideNovelService(NetworkModule.provideRetrofit(client))
    }

    @Before
    fun signInAsVisitor() {
        Driver() // the app's start-up providers (router, lifecycle)
        UserServiceImpl.getInstance().handleFirstLaunch(false)
        // settle gives up after 5 s without failing, so a sign-in that never finishes shows up
        // later in the test, not here.
        settle { UserSession.getTokenBean() != null }
    }

    /** Requests run on IO threads and answer on the main looper: runs it until [done] (5 s at most). */
    private fun settle(done: () -> Boolean) {
        // 100 rounds of 50 ms make the 5 s cap; the condition is checked right after each idle, so
        // a result already posted returns without sleeping.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun open(novelId: Int): ActivityController<NovelDetailActivity> {
        val controller = Robolectric.buildActivity(NovelDetailActivity::class.java)
        controller.get().novelId = novelId // the route's extra
        return controller.setup().also { c -> settle { c.get().binding.rvNovel.adapter!!.itemCount > 1 } }
    }

    /**
     * Collects the texts of visible TextViews depth first in child order; a view that is not
     * visible hides its whole subtree.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose whole text equals text, depth first, whatever its
     * visibility.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Scrolls to the end, where the unlock row of the next, locked chapter waits, and taps Unlock with [balance]. */
    private fun unlockAtTheEnd(list: RecyclerView, balance: String) {
        // Waits until the ConcatAdapter holds more than the chapter adapter at index 0 before
        // scrolling to the last position.
        settle { (list.adapter as ConcatAdapter).adapters.size > 1 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // scrollToPosition takes effect on a later layout pass, so the Unlock button is polled
        // for.
        settle { list.find("Unlock") != null }
        // The balance is checked before the tap: 100 before chapter 2 and 95 before chapter 3,
        // each unlock costing 5.
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("5 Pop Coins", balance)))
        list.find("Unlock")!!.performClick()
    }

    @Test
    @Config(qualifiers = "w320dp-h160dp")
    fun readingOnUnlocksEachLockedChapterWithCoinsAndProgressFollowsTheChapterOnScreen() {
        val controller = open(201)
        val list = controller.get().binding.rvNovel
        val layout = list.layoutManager as LinearLayoutManager
        val chapters = (list.adapter as ConcatAdapter).adapters[0] as NovelShortChapterAdapter
        // Index of the heading row (item type 0) whose content is the chapter's order, such as
        // "02". It stays -1 until that chapter is appended, which is why the checks use > 0.
        val heading = { order: String -> chapters.items.indexOfFirst { it.itemType == 0 && it.content == order } }
        // chapter 1 is free; chapter 2 (5 coins) waits behind the unlock row at the end
        unlockAtTheEnd(list, "100 Pop Coins")
        settle { heading("02") > 0 }
        assertTrue("chapter 2 is appended once unlocked", heading("02") > 0)

        // reading on into chapter 2 asks for chapter 3, which waits behind an unlock row again
        layout.scrollToPositionWithOffset(heading("02") + 1, 0)
        list.smoothScrollBy(0, list.height / 2, null, 100)
        unlockAtTheEnd(list, "95 Pop Coins")
        settle { heading("03") > 0 }
        assertTrue("chapter 3 is appended once unlocked", heading("03") > 0)
        // Asking the backend for chapter 201004 reports the balance left after two unlocks: 100 -
        // 5 - 5 = 90.
        val next = runBlocking { service.novelDetail(mapOf("novel_id" to 201, "chapter_id" to 201004)).data!! }
        assertEquals(90, next.payInfo!!.userBalance)

        // with chapter 2's heading at the top, the progress is chapter 2 from its start
        val secondHeading = heading("02")
        layout.scrollToPositionWithOffset(secondHeading, 0)
        settle { layout.findFirstVisibleItemPosition() == secondHeading }
        assertEquals(secondHeading, layout.findFirstVisibleItemPosition())
        // Pausing is what the test expects to save the progress; the poll waits until the backend
        // stops reporting chapter 201001.
        controller.pause()
        val resumed = { runBlocking { service.novelDetail(mapOf("novel_id" to 201)).data!!.currentChapter!! } }
        settle { resumed().chapterId != 201001 }
        assertEquals(201002, resumed().chapterId)
        assertEquals(0, resumed().readLines)
    }

    @Test
    fun collectAddsTheNovelToMyList() {
        val screen = open(202).get()
        screen.binding.cbCollect.performClick()
        val favorites = {
            runBlocking { service.myListData(mapOf("tab" to "favorite", "type" to "novel", "page" to 1, "limit" to 20)) }.data!!.data
        }
        // The list is polled because the collect request answers asynchronously.
        settle { favorites().isNotEmpty() }
        assertEquals(listOf(202), favorites().map { it.id })
        assertEquals(View.GONE, screen.binding.btnCollect.visibility)
    }
}
