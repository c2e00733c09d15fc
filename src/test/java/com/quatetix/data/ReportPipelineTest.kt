/*
 * Drives the analytics upload pipeline against an in-process backend whose address goes in through
 * a system property used as the API base URL. Most tests register their own named ReportManager
 * with a one-second flush interval. They then run the "report.Worker" loopers by hand and read
 * back what the backend got, checking timing, batches of fifty, order, retry and that each event
 * arrives exactly once.
 */
package com.quatetix.data

import android.app.Application
import app.config2.AppConstants
import backend.BackendServer
import com.quatetix.playlet.common.util.BackupEventReporter
import config.ReportConfig
import java.net.URI
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Events queue in SQLite on the caller's thread and the "report.Worker" posts them in batches. */
@RunWith(RobolectricTestRunner::class)
class ReportPipelineTest {
    private lateinit var server: BackendServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Port 0 lets the server choose a free port; baseUrl() reports the one it chose.
        server = BackendServer.start(0)
        System.setProperty(AppConstants.API_BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        server.stop()
        // Clearing the property keeps one test's address out of the next.
        System.clearProperty(AppConstants.API_BASE_URL_PROPERTY)
    }

    /** Runs what the upload workers have due, `after` ms from now. */
    private fun runWorkers(after: Long = 0) {
        // Every live looper on a thread with that name is run, whichever manager owns it.
        val workers = ShadowLooper.getAllLoopers().filter { it.thread.name == "report.Worker" && it.thread.isAlive }
        // With after > 0 the looper clock moves that far, so delayed posts come due; with 0 only
        // tasks already due run.
        workers.forEach { if (after > 0) shadowOf(it).idleFor(Duration.ofMillis(after)) else shadowOf(it).idle() }
    }

    /**
     * The n field of each analytics report, in arrival order, so order and duplicates both show.
     */
    private fun uploaded() = server.reports("analytics").map { it.get("n").asString }

    private fun manager(name: String): ReportManager {
        // The 1_000 ms interval is the step that runWorkers(after = 1_000) covers.
        NamedReportManager.register(name, app, ReportConfig(flushInterval = 1_000))
        return NamedReportManager.getInstance(name)
    }

    @Test
    fun backupEventsCarryTheRegisteredParamsToTheBackend() {
        ReportManager.init(app, ReportConfig(flushInterval = 1_000))
        BackupEventReporter.reportBackupPublicParams(mapOf("app_version" to "1.2.0", "region" to "US"))
        BackupEventReporter.reportBackupEvent("open_app", mapOf("type" to "push", "region" to "BR", "none" to null))
        // Nothing is due before the interval passes, so the backend has no report yet.
        runWorkers()
        assertEquals(0, server.reports("analytics").size)

        runWorkers(after = 1_000)
        val event = server.reports("analytics").single()
        assertEquals("open_app", event.get("event").asString)
        assertEquals("push", event.get("type").asString)
        assertEquals("1.2.0", event.get("app_version").asString)
        // The event's own region overrides the registered public one, and the null-valued param is
        // dropped.
        assertEquals("BR", event.get("region").asString)
        assertEquals(false, event.has("none"))
    }

    @Test
    fun eventsArePostedInBatchesOfFiftyOnceEach() {
        val reports = manager("batching")
        // 60 events are queued; one interval posts only the first batch of 50, in insertion order.
        repeat(60) { reports.trackEvent("play", JSONObject().put("n", "$it")) }
        runWorkers(after = 1_000)
        assertEquals((0 until 50).map { "$it" }, uploaded())

        // The first flush posts the remaining 10 and the second finds the queue empty; each n
        // appears once, so nothing was sent twice.
        reports.flush()
        runWorkers()
        reports.flush()
        runWorkers()
        assertEquals((0 until 60).map { "$it" }, uploaded())
    }

    @Test
    fun eventsQueuedBeforeTheStartAreStillSent() {
        val reports = manager("start")
        repeat(3) { reports.trackEvent("play", JSONObject().put("n", "$it")) }
        // Events tracked before start() wait in the queue and go out with the first interval.
        reports.start()
        runWorkers(after = 1_000)
        assertEquals(listOf("0", "1", "2"), uploaded())
    }

    @Test
    fun aFailedPostIsRetriedAfterTheBackendIsBack() {
        // The port is kept so the restarted backend comes back at the address the manager already
        // uses.
        val port = URI(server.baseUrl()).port
        server.stop()
        val reports = manager("retry")
        repeat(3) { reports.trackEvent("play", JSONObject().put("n", "$it")) }
        // the one-shot report fails too: it must not take the worker down, and is not sent again
        reports.reportData("{\"event\":\"once\",\"n\":\"x\"}")
        // Posts made while the server is down fail, and the three events stay queued.
        runWorkers(after = 1_000)

        server = BackendServer.start(port)
        reports.trackEvent("play", JSONObject().put("n", "3"))
        reports.flush()
        runWorkers()
        reports.flush()
        runWorkers()
        // Event 3 follows the earlier three, and the one-shot "x" is absent.
        assertEquals(listOf("0", "1", "2", "3"), uploaded())
    }

    @Test
    fun eventsTrackedWhileTheWorkerPostsAreNeitherLostNorSentTwice() {
        val reports = manager("concurrent")
        // a post deletes only the rows it sent, while inserts go on into the open database
        val tracker = Thread { repeat(1000) { reports.trackEvent("play", JSONObject().put("n", "$it")) } }
        tracker.start()
        // Flushing and running the workers while the tracker thread inserts makes posts overlap
        // with inserts.
        while (tracker.isAlive) {
            reports.flush()
            runWorkers()
        }
        // 25 more rounds drain what is left after the tracker ends; 1000 events need at least 20
        // batches of 50.
        repeat(25) {
            reports.flush()
            runWorkers()
        }
        // All 1000 values arrive, in order and once each.
        assertEquals((0 until 1000).map { "$it" }, uploaded())
    }
}
