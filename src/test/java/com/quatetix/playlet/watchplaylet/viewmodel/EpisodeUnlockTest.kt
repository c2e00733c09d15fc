package com.quatetix.playlet.watchplaylet.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.google.gson.JsonParser
import com.quatetix.playlet.watchplaylet.model.WatchPlayletRepository
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService
import json.GsonProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The player's unlock rules as the episode list and details carry them: a locked episode comes
 * without a play URL, and coins or a watched ad open it with the counts the screen shows kept.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeUnlockTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: WatchPlayletViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val http = OkHttpClient()
        val login = http.newCall(
            Request.Builder().url(server.baseUrl() + "api/v1.0.0/visit/login")
                .header("device-uuid", "unlock-test").post(FormBody.Builder().build()).build()
        ).execute().use { it.body!!.string() }
        val token = JsonParser.parseString(login).asJsonObject.getAsJsonObject("data").get("access_token").asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson())).build()
            .create(WatchPlayletService::class.java)
        viewModel = WatchPlayletViewModel(WatchPlayletRepository(service))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until [data] holds a value that [ready] accepts. */
    private fun <T> await(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ready(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun detail(chapterId: Int): EpisodeDetailBean {
        viewModel.loadEpisodeDetailOnce(mapOf("book_id" to 101, "chapter_id" to chapterId))
        return await(viewModel.getPlayEpisodeLiveData()) { it.chapterInfo.chapterId == chapterId }
    }

    @Test
    fun lockedEpisodesOpenInLineAndForCoins() {
        viewModel.loadEpisodeList(101)
        val episodes = await(viewModel.getEpisodeListLiveData())
        val firstLocked = episodes.indexOfFirst { it.isLock }
        assertTrue(episodes.take(firstLocked).all { it.canUnLock && !it.isLock })
        assertTrue(episodes[firstLocked].canUnLock)
        assertFalse(episodes[firstLocked + 1].canUnLock)

        val locked = detail(episodes[firstLocked].chapterId)
        assertTrue(locked.url.isNullOrEmpty())
        assertTrue(locked.userCoin >= locked.price)

        viewModel.toggleEpisodeLike(101, locked.chapterInfo.chapterId, 0, locked.like + 1, locked.collect)
        val unlocked = await(viewModel.getEpisodeSwitchLiveData())
        assertFalse(unlocked.url.isNullOrEmpty())
        assertEquals(locked.userCoin - locked.price, unlocked.userCoin)
        assertEquals(locked.like + 1, unlocked.like)
        assertEquals(locked.collect, unlocked.collect)
    }

    @Test
    fun aWatchedAdOpensTheEpisodeWithoutCoins() {
        val locked = detail(101005)
        assertTrue(locked.url.isNullOrEmpty())

        viewModel.likeCollect(locked.like, locked.collect + 1, mapOf("book_id" to 101, "chapter_id" to 101005))
        val unlocked = await(viewModel.getEpisodeSwitchLiveData())
        assertFalse(unlocked.url.isNullOrEmpty())
        assertEquals(locked.userCoin, unlocked.userCoin)
        assertEquals(locked.collect + 1, unlocked.collect)
        assertEquals(1, unlocked.watchAdConfig?.dayWatched)
    }
}
