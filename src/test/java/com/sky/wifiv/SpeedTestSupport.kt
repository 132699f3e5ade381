package com.sky.wifiv

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import prefs.AppPrefs
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Shared by the speed-test and security-check tests: a local file server set as the app's speed URL,
 * the network state the app reads through blankj, and a bounded real-time wait for jspeedtest's threads.
 * Those screens and jspeedtest all read the real clock, as on a device, so the main looper's clock is
 * moved on with it.
 */
object SpeedTestSupport {

    /**
     * Serves [size] bytes (whole 64 KB chunks, one every [chunkMillis]) at /file.bin on 127.0.0.1 and
     * stores that URL under the "wpa_speed_url" pref.
     */
    fun serveFile(size: Int, chunkMillis: Long = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/file.bin") { exchange ->
            exchange.sendResponseHeaders(200, size.toLong())
            exchange.responseBody.use { body ->
                repeat(size / 65536) { Thread.sleep(chunkMillis); body.write(ByteArray(65536)); body.flush() }
            }
        }
        server.start()
        AppPrefs.prefs.edit()
            .putString("wpa_speed_url", "http://127.0.0.1:${server.address.port}/file.bin").commit()
        return server
    }

    /** Connected with the given ConnectivityManager type, or offline for null. */
    fun network(type: Int?) {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            type?.let {
                ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED
                )
            }
        )
    }

    /**
     * Starts [screen] with the download server stopped and the Wi-Fi link at [linkSpeed] Mbps, and returns the
     * speed that the result page it opens is given.
     */
    fun speedAfterFailedDownload(server: HttpServer, screen: Class<out Activity>, linkSpeed: Int): Long {
        server.stop(0)
        val app = RuntimeEnvironment.getApplication()
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setLinkSpeed(linkSpeed)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        Robolectric.buildActivity(screen).setup()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.getLongExtra("speed", -1)
    }

    /** Runs the main looper, its clock moving on as real time does, until [done], for at most 15 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
