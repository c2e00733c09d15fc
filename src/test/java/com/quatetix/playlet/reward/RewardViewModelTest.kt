/*
 * Tests RewardViewModel without any UI. Each step calls a fetch or request method and reads the
 * LiveData it posts to through result, which idles Robolectric's main looper until the value
 * changes. signIn starts a new BackendServer for every test, logs in as a visitor through
 * LoginService on the same Retrofit instance, and builds the view model over RewardModule's
 * service; stop shuts the server down afterwards. TrackingApp stands in as the application so the
 * view model's event tracking finds an app instance, MMKV and a user id.
 */
package com.quatetix.playlet.reward

import android.content.Context
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.login.model.service.LoginService
import com.quatetix.playlet.reward.model.RewardRepository
import com.quatetix.playlet.reward.viewmodel.RewardViewModel
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor
import java.lang.reflect.Proxy
import json.GsonProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rewarddi.RewardModule

/** The Rewards tab's view model, through RewardModule's Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RewardViewModelTest.TrackingApp::class)
class RewardViewModelTest {
    /** Only what the view model's event tracking reads: the app, its store, a user id from the router. */
    class TrackingApp : BaseApplication() {
        override fun onCreate() {
            instance = this
            MMKV.initialize(this)
            // Only IUserinfoService lookups are answered, by a proxy whose every method returns 0.
            // For any other class this interceptor gives null.
            TheRouter.routerInject.addInterceptor(object : Interceptor {
                @Suppress("UNCHECKED_CAST")
                override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
                    if (clazz != IUserinfoService::class.java) null
                    else Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { _, _, _ -> 0 } as T
                override fun initFlowTask(context: Context, digraph: Digraph) {}
            })
        }
    }

    private lateinit var server: BackendServer
    private lateinit var vm: RewardViewModel
    private var token = ""

    @Before
    fun signIn() {
        server = BackendServer.start(0)
        // The interceptor reads token when each request is sent, not when the client is built. So
        // every call after the login line carries the token that login issued.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson())).build()
        // A synchronous visitor login. The two !! fail the setup if the answer has no body or no
        // data.
        token = retrofit.create(LoginService::class.java).syncVisitLogin().execute().body()!!.data!!.accessToken
        // The view model and the login share one Retrofit instance, so its calls go to this test's
        // server with this token.
        vm = RewardViewModel(RewardRepository(RewardModule.provideRewardService(retrofit)))
    }

    @After
    fun stop() = server.stop()

    /** Runs [request] and waits for [data] to change. */
    private fun <T> result(data: LiveData<T>, request: () -> Unit): T {
        // The value before the request is the baseline. Values are compared by identity, so a
        // newly posted object counts as a change even when it equals the old one.
        val before = data.value
        request()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main thread, which is where the view model's answers
            // reach the LiveData.
            ShadowLooper.idleMainLooper()
            // Boolean answers box to the shared TRUE and FALSE, so posting the same Boolean twice
            // is not seen as a change. The email confirmation checks pass because emailConfirm
            // goes from false to true.
            if (data.value !== before) return data.value as T
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun checkInThenTheCheckInAdAndItsExtraBonus() {
        val checkIn = result(vm.checkInInfo) { vm.fetchCheckIn() }
        assertTrue(checkIn.status)
        val adProcess = checkIn.dailyAds!!.processId
        assertTrue(result(vm.dailySigns) { vm.fetchDailySigns() }.first().isCheckIn)

        // the claim comes back tagged with the mission it was asked for
        val claim = result(vm.missionBonus) { vm.requestMissionBonus("dailyWatchAd", hashMapOf("process_id" to adProcess)) }!!
        // The answer must echo the category and process_id it was asked for.
        assertEquals("dailyWatchAd", claim.category)
        assertEquals(adProcess, claim.processId)
        assertTrue(claim.status)
        // This extraProcessId is then used to claim the extra bonus.
        assertNotEquals("0", claim.extraProcessId)

        val extra = hashMapOf<String, Any>("process_id" to claim.extraProcessId!!)
        // The first extra claim pays claim.extraCoin. Asking again with the same process_id posts
        // null, which result sees as a change from the object before.
        assertEquals(claim.extraCoin, result(vm.extraProcessBonus) { vm.requestExtraProcessBonus(extra) }!!.coin)
        assertNull(result(vm.extraProcessBonus) { vm.requestExtraProcessBonus(extra) })
        // The award total is the three payments added together; on the Rewards tab that is 10 + 10
        // + 10 = 30.
        assertEquals(checkIn.coin + claim.coin + claim.extraCoin!!, result(vm.userInfo) { vm.fetchUserInfo() }!!.awardAmount)

        // a second claim of today's check-in ad is refused, and says so
        assertFalse(result(vm.missionBonus) { vm.requestMissionBonus("dailyWatchAd", hashMapOf("process_id" to adProcess)) }!!.status)
    }

    @Test
    fun aBoundEmailFinishesItsMissionOnce() {
        // single fails unless exactly one mission has the category bindEmail. Its status is 1
        // before binding and 2 once the address is bound.
        val mission = result(vm.signMissions) { vm.fetchSignMissions() }.single { it.category == "bindEmail" }
        assertEquals(1, mission.status)
        assertTrue(result(vm.emailCode) { vm.sendEmailCode(hashMapOf("email" to "reader@mail.example")) })
        // A wrong code is refused without spending the right one, which still confirms afterwards.
        assertFalse(result(vm.emailConfirm) { vm.confirmEmail(hashMapOf("code" to "x")) })
        // The backend records the code it sent for each address, and it is read from there.
        val code = server.lastEmailCode("reader@mail.example")!!
        assertTrue(result(vm.emailConfirm) { vm.confirmEmail(hashMapOf("code" to code)) })

        assertEquals(2, result(vm.signMissions) { vm.fetchSignMissions() }.single { it.category == "bindEmail" }.status)
        val params = hashMapOf<String, Any>("process_id" to mission.processId)
        // The claim pays the coin the mission listing showed. A second claim of the same process
        // is refused.
        assertEquals(mission.coin, result(vm.missionBonus) { vm.requestMissionBonus("bindEmail", params) }!!.coin)
        assertFalse(result(vm.missionBonus) { vm.requestMissionBonus("bindEmail", params) }!!.status)
    }
}
