/*
 * Runs the security check screen, SecurityDetectActivity, against the local download server from
 * SpeedTestSupport. It checks the SecurityResultActivity intent and the timing, then renders the
 * result page from a "speed" extra. setUp fixes the Wi-Fi connection info in the WifiManager
 * shadow (SSID, BSSID, 72 Mbps link) and clears AppWiFi.connectedWifiInfo, so the page reads that
 * fixed info. The tier tests map each speed to the four chain icons and the speed text, and check
 * the offline text.
 */
package com.sky.wifiv.securitytest

import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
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
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** Job 7: SecurityDetectActivity measures, SecurityResultActivity shows Wi-Fi info, speed and tier. */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {
    /**
     * The server is restarted in setUp and stopped in tearDown, so every test downloads from its
     * own instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = SpeedTestSupport.serveFile(2 shl 20)
        SpeedTestSupport.network(ConnectivityManager.TYPE_WIFI)
        // Cleared so the result page cannot show connection info left by an earlier test instead
        // of the shadowed info set below.
        AppWiFi.connectedWifiInfo = null
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID("12:34:56:78:9a:bc")
        shadowOf(info).setLinkSpeed(72)
        // Installs the info on the WifiManager shadow, where connectionInfo is read from.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Builds and sets up the result page from the given intent, so a test can pass either the
     * intent the detect screen started or one of its own.
     */
    private fun result(intent: Intent) = Robolectric.buildActivity(SecurityResultActivity::class.java, intent).setup().get()

    private fun result(speed: Long) = result(Intent(app, SecurityResultActivity::class.java).putExtra("speed", speed))

    private fun SecurityResultActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The four chain icons message, Wi-Fi, game, video, each as the drawable it shows. */
    private fun SecurityResultActivity.chain() = listOf(R.id.iv_message, R.id.iv_wifi, R.id.iv_game, R.id.iv_video)
        .map { shadowOf(findViewById<ImageView>(it)!!.drawable).createdFromResId }

    /**
     * The message icon is expected to be enabled in every tier. Only Wi-Fi, game and video change.
     */
    private fun chainOf(wifi: Boolean, game: Boolean, video: Boolean) = listOf(
        R.drawable.ic_message_enable,
        if (wifi) R.drawable.ic_wifi_enable else R.drawable.ic_wifi_disable,
        if (game) R.drawable.ic_game_enable else R.drawable.ic_game_disable,
        if (video) R.drawable.ic_video_enable else R.drawable.ic_video_disable
    )

    @Test
    fun securityCheckFromMainActivityShowsWifiInfoSpeedAndTier() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.securityLayout.performClick()
        val detect = Robolectric.buildActivity(SecurityDetectActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The local download ends at once: the result opens 2 s after it began, before the 6-s wait.
        SpeedTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Expects the result between 2 and 5 s after startTime: after the 2-s minimum, before the
        // 6-s wait.
        assertTrue(System.currentTimeMillis() - detect.startTime in 2_000 until 5_000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SecurityResultActivity::class.java.name, next.component!!.className)
        assertTrue(detect.isFinishing)
        val speed = next.getLongExtra("speed", 0)
        // The local download must measure above 1 MiB/s, so the speed text below uses the MB/s
        // form.
        assertTrue(speed > 1024 * 1024)

        val shown = result(next)
        assertEquals("HomeNet", shown.text(R.id.tv_name))
        assertEquals("72Mbps", shown.text(R.id.tv_link_speed))
        assertEquals("12:34:56:78:9a:bc", shown.text(R.id.tv_mac))
        assertEquals(NetworkUtils.getIPAddress(true), shown.text(R.id.tv_ip))
        // The MB/s figure is an integer division, so any remainder below 1 MiB is dropped.
        assertEquals("${speed / 1024 / 1024}MB/s", shown.text(R.id.tv_speed))
        assertEquals(chainOf(wifi = true, game = true, video = true), shown.chain())
    }

    @Test
    fun failedDownloadWithLinkSpeedZeroOpensResultWithoutSpeed() =
        assertEquals(0L, SpeedTestSupport.speedAfterFailedDownload(server, SecurityDetectActivity::class.java, 0))

    @Test
    fun backFromSecurityCheckOpenedOnVpnResultPageStopsTheResult() {
        val vpnResult = Robolectric.buildActivity(
            VResultActivity::class.java, Intent(app, VResultActivity::class.java).putExtra("name", "Fast Server")
        ).setup().get()
        vpnResult.binding.btnSecurity.performClick()
        val detect = Robolectric.buildActivity(SecurityDetectActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        detect.binding.backIcon.performClick()
        assertTrue(detect.isFinishing)
        // Ten seconds runs past the 6-s wait. No result may start once the screen has finished.
        idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun speedTiersAndSpeedTextAndOffline() {
        // Tier edges: below 10 KB/s all three icons are off; 10 to 80 turns on Wi-Fi; 81 to 120
        // adds game; 121 and up adds video. 1024 B/s still prints in B/s, and 1 MiB/s prints as
        // 1024KB/s.
        val cases = listOf(
            1024L to ("1024B/s" to chainOf(wifi = false, game = false, video = false)),
            9 * 1024L to ("9KB/s" to chainOf(wifi = false, game = false, video = false)),
            10 * 1024L to ("10KB/s" to chainOf(wifi = true, game = false, video = false)),
            80 * 1024L to ("80KB/s" to chainOf(wifi = true, game = false, video = false)),
            81 * 1024L to ("81KB/s" to chainOf(wifi = true, game = true, video = false)),
            120 * 1024L to ("120KB/s" to chainOf(wifi = true, game = true, video = false)),
            121 * 1024L to ("121KB/s" to chainOf(wifi = true, game = true, video = true)),
            1024L * 1024 to ("1024KB/s" to chainOf(wifi = true, game = true, video = true)),
            3L * 1024 * 1024 + 5 to ("3MB/s" to chainOf(wifi = true, game = true, video = true))
        )
        for ((speed, expected) in cases) {
            val shown = result(speed)
            assertEquals(expected.first, shown.text(R.id.tv_speed))
            assertEquals("speed $speed", expected.second, shown.chain())
        }
        SpeedTestSupport.network(null)
        // Offline, the speed text is "No network" even when a speed is passed.
        assertEquals("No network", result(200 * 1024L).text(R.id.tv_speed))
    }
}
