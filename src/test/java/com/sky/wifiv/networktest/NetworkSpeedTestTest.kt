/*
 * Runs the speed test screen, ActivityNetworkTest, against a local HTTP server from
 * SpeedTestSupport, with the connectivity type faked as Wi-Fi. The tests check the
 * ActivityNetworkResult intent it starts and when it starts it. They also build
 * ActivityNetworkResult directly from hand-made extras to check the ping verdict, the delay texts
 * and the video band for each speed range. waitUntil polls in real time, because the download and
 * the pings run on real threads. Each test starts with a fresh server, and tearDown stops it.
 */
package com.sky.wifiv.networktest

import android.content.Intent
import app.binding.BaseNetworkResultBinding
import android.net.ConnectivityManager
import android.os.Looper
import com.sky.wifiv.SpeedTestSupport
import com.sky.wifiv.home.MainActivity
import com.sky.wifiv.vpn.VResultActivity
import com.sun.net.httpserver.HttpServer
import com.wifiprotection.pro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 6: ActivityNetworkTest measures, ActivityNetworkResult shows delays, verdict and video band. */
@RunWith(RobolectricTestRunner::class)
class NetworkSpeedTestTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One test replaces the server with a slower one, so this is reassigned and tearDown stops
     * whichever is current.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // 2 shl 20 is 2,097,152 bytes, a 2 MiB file for the download.
        server = SpeedTestSupport.serveFile(2 shl 20)
        SpeedTestSupport.network(ConnectivityManager.TYPE_WIFI)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * speed is in bytes per second (the band test passes KB times 1024). Any delay pairs become
     * Int extras under their keys.
     */
    private fun result(vararg delays: Pair<String, Int>, speed: Long = 0): BaseNetworkResultBinding {
        val intent = Intent(app, ActivityNetworkResult::class.java).putExtra("speed", speed)
        delays.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(ActivityNetworkResult::class.java, intent).setup().get().binding
    }

    /**
     * A null delay adds no extra at all, so the result page falls back to its default for that key
     * instead of receiving a value.
     */
    private fun verdict(d1: Int?, d2: Int?, d3: Int?) = result(
        *listOfNotNull(d1?.let { "delay1" to it }, d2?.let { "delay2" to it }, d3?.let { "delay3" to it })
            .toTypedArray()
    ).resultText.text.toString()

    @Test
    fun speedTestFromMainActivityOpensResultWithDelaysVerdictAndBand() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.networkTestLayout.performClick()
        val test = Robolectric.buildActivity(ActivityNetworkTest::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The local download ends at once: the result opens 2 s after it began, before the 6-s timer.
        // Both pings fail at once (no /system/bin/ping here) and are capped at 3000.
        SpeedTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Expects the result between 2 and 5 s after startTime: after the 2-s minimum, before the
        // 6-s timer.
        assertTrue(System.currentTimeMillis() - test.startTime in 2_000 until 5_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivityNetworkResult::class.java.name, next.component!!.className)
        assertTrue(test.isFinishing)
        val delay1 = next.getIntExtra("delay1", -1)
        // Only the first delay is expected to be a small real value. The other two are the 3000
        // cap shown below.
        assertTrue(delay1 in 1..9)
        // At least 900 KB/s is required, and the result below is expected to recommend 4K.
        assertTrue(next.getLongExtra("speed", 0) / 1024 >= 900)

        val shown = Robolectric.buildActivity(ActivityNetworkResult::class.java, next).setup().get().binding
        assertEquals("${delay1}ms", shown.routerResultText.text.toString())
        assertEquals("3000ms", shown.gameResultText.text.toString())
        assertEquals("3000ms", shown.communityResultText.text.toString())
        assertEquals("The game can be played normally", shown.resultText.text.toString())
        assertEquals("According to your speed , We recommend 4K videos", shown.videoSuggestionText.text.toString())
    }

    @Test
    fun downloadStillRunningAtSixSecondsOpensResultAtTheTimerWithTheSpeedSoFar() {
        server.stop(0)
        server = SpeedTestSupport.serveFile(2 shl 20, chunkMillis = 300)
        val test = Robolectric.buildActivity(ActivityNetworkTest::class.java).setup().get()
        SpeedTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // With the slow server, the download is still running when the 6-s timer fires.
        assertTrue(System.currentTimeMillis() - test.startTime >= 6_000)
        // 64 KB every 0.3 s, as jspeedtest's progress reports measured it.
        assertTrue(shadowOf(app).nextStartedActivity.getLongExtra("speed", 0) / 1024 in 1..400)
    }

    @Test
    fun failedDownloadWithUnknownLinkSpeedOpensResultWithoutSpeed() =
        assertEquals(0L, SpeedTestSupport.speedAfterFailedDownload(server, ActivityNetworkTest::class.java, -1))

    @Test
    fun backFromSpeedTestOpenedOnVpnResultPageStopsTheResult() {
        val vpnResult = Robolectric.buildActivity(
            VResultActivity::class.java, Intent(app, VResultActivity::class.java).putExtra("name", "Fast Server")
        ).setup().get()
        vpnResult.binding.btnNetworkTest.performClick()
        val test = Robolectric.buildActivity(ActivityNetworkTest::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        test.binding.backIcon.performClick()
        assertTrue(test.isFinishing)
        // Ten seconds runs past the 6-s timer. No result may start once the screen has finished.
        idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun verdictEdgesWithMissingDelaysAsMinusOne() {
        val excellent = "The game can be played excellent"
        val fluent = "The game can be played flunet"
        val normal = "The game can be played normally"
        // The pairs trace the thresholds for delays 2 and 3: below 40 and 30 gives excellent;
        // reaching 40 or 30 drops to fluent; fluent holds until both reach 60 and 70, which gives
        // normal.
        assertEquals(excellent, verdict(5, 39, 29))
        assertEquals(fluent, verdict(5, 40, 29))
        assertEquals(fluent, verdict(5, 39, 30))
        assertEquals(normal, verdict(5, 60, 70))
        assertEquals(fluent, verdict(5, 59, 70))
        assertEquals(fluent, verdict(5, 60, 69))
        // A missing delay is -1: never fast, counted as slow.
        assertEquals(fluent, verdict(5, null, 10))
        assertEquals(normal, verdict(5, null, null))
        // When delay1 is missing, the verdict is "Network Error!" whatever the other delays are.
        assertEquals("Network Error!", verdict(null, null, null))
        // With no extras, each delay text shows the default -1 with the "ms" unit.
        assertEquals("-1ms", result().gameResultText.text.toString())
        SpeedTestSupport.network(null)
        // Offline, even measured delays give "Network Error!".
        assertEquals("Network Error!", verdict(5, 100, 100))
    }

    @Test
    fun videoBandBySpeedAndOfflineErrorLayout() {
        val bands = listOf("360P", "720P", "1080P", "4K")
        // KB/s to band index: 99 gives 360P; 100 to 400 give 720P; 401 to 900 give 1080P; 901
        // gives 4K. Each boundary is tested on both sides.
        for ((kbPerSecond, band) in listOf(99 to 0, 100 to 1, 400 to 1, 401 to 2, 900 to 2, 901 to 3)) {
            val shown = result(speed = kbPerSecond * 1024L)
            assertEquals(
                "According to your speed , We recommend ${bands[band]} videos",
                shown.videoSuggestionText.text.toString()
            )
            val icons = listOf(shown.icon360, shown.icon720, shown.icon1080, shown.icon4k)
            // Only the recommended band's icon is expected to show ic_recommend_video_p.
            assertEquals(R.drawable.ic_recommend_video_p, shadowOf(icons[band].drawable).createdFromResId)
        }
        SpeedTestSupport.network(null)
        val offline = result()
        assertEquals("The current network is error!", offline.videoSuggestionText.text.toString())
        // Offline, the error text replaces the recommendation and the 360P icon shows the disabled
        // drawable.
        assertEquals(R.drawable.bg_video_disable_p, shadowOf(offline.icon360.drawable).createdFromResId)
    }
}
