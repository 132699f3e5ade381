/*
 * Robolectric tests of LogPostManager and PublicIpFetcher against local endpoints. A loopback
 * HttpServer records each request as method, path and body in a blocking queue, and answers with
 * the code held in status and no body. The tests check four things: install and session events are
 * posted; the install time is saved only on a 200 answer; a refused connection is posted again ten
 * seconds later on the main looper; and a failed public-IP fetch yields an IPBean of two empty
 * strings. Prefs are cleared before each test and the server is stopped after it.
 */
package app.logpost

import android.os.Looper
import android.os.SystemClock
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// Its own sandbox (instrumentedPackages), so kotlinx.coroutines there reads kotlinx.coroutines.main.delay afresh:
// delay() off the main thread then waits on the main looper's clock, and the 10 s retry follows idleFor.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.logpost"])
class LogPostManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun delayOnMainLooper() {
            // Set before any test runs, so the coroutines library in this class's sandbox reads it
            // when it first loads; it is cleared after the class so later classes do not inherit
            // it.
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }

        @JvmStatic
        @AfterClass
        fun clearDelayOnMainLooper() {
            System.clearProperty("kotlinx.coroutines.main.delay")
        }
    }

    /**
     * Written by the server's handler threads and read by the test thread, hence a blocking queue
     * with a timed poll.
     */
    private val requests = LinkedBlockingQueue<String>()
    /**
     * Read by the handler on each request, so changing it alters the next answer.
     */
    private var status = 200
    private var server: HttpServer? = null
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Port 0 lets the system choose a free port, while a fixed port rebinds one found earlier, as
     * the retry test needs; the bound port is returned for building URLs.
     */
    private fun startServer(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        s.start()
        server = s
        return s.address.port
    }

    /**
     * Returns null after five seconds without a request, so a missing post fails the assertion
     * instead of hanging.
     */
    private fun received() = requests.poll(5, TimeUnit.SECONDS)

    /** Waits until every enqueued call has finished its callback. */
    private fun awaitCallbacks() {
        // A request can reach the server before the client's callback has run and saved anything,
        // so tests wait here before reading prefs; it gives up after five seconds.
        val dispatcher = HttpClientHolder.getClient().dispatcher
        val end = System.currentTimeMillis() + 5000
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            check(System.currentTimeMillis() < end) { "calls still running" }
            Thread.sleep(10)
        }
    }

    @Before
    fun reset() {
        // Clears any saved install time, then runs whatever the main looper already has queued.
        AppPrefs.prefs.edit().clear().commit()
        looper.idle()
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun installEventPostedAndItsTimeSavedOn200AndSessionEventPosted() {
        val port = startServer()
        LogPostManager.instance.postInstallEvent("http://127.0.0.1:$port/install", """{"e":"install"}""", 1234L)
        assertEquals("""POST /install {"e":"install"}""", received())
        awaitCallbacks()
        // A 200 answer stores the time passed to postInstallEvent under install_event_time.
        assertEquals(1234L, AppPrefs.prefs.getLong("install_event_time", 0))

        LogPostManager.instance.postSessionEvent("http://127.0.0.1:$port/session", """{"e":"session"}""")
        assertEquals("""POST /session {"e":"session"}""", received())
    }

    @Test
    fun installTimeIsSavedOnlyOnExactly200() {
        val port = startServer()
        // 201 and 500 are both posted and received, yet neither saves the time: only exactly 200
        // counts.
        for (code in listOf(201, 500)) {
            status = code
            LogPostManager.instance.postInstallEvent("http://127.0.0.1:$port/install", "b", 55L)
            assertEquals("POST /install b", received())
            awaitCallbacks()
            assertFalse("HTTP $code", AppPrefs.prefs.contains("install_event_time"))
        }
    }

    @Test
    fun transportFailureIsPostedAgainAfter10Seconds() {
        for (install in listOf(true, false)) {
            // Binding port 0 and closing the socket at once yields a free port nobody listens on,
            // so the post fails to connect.
            val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort } // nothing listens
            val endpoint = "http://127.0.0.1:$port/log"
            if (install) LogPostManager.instance.postInstallEvent(endpoint, "again", 77L)
            else LogPostManager.instance.postSessionEvent(endpoint, "again")
            val end = System.currentTimeMillis() + 5000
            // The failure arrives on a client thread, so this polls in wall-clock time until the
            // retry is queued on the main looper; nextScheduledTaskTime stays ZERO until then.
            while (looper.nextScheduledTaskTime == Duration.ZERO) {
                check(System.currentTimeMillis() < end) { "no retry scheduled" }
                Thread.sleep(10)
            }
            // The retry is due exactly 10000 ms after the current uptime.
            assertEquals(10_000L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
            // A server bound to that same port, plus the clock advanced by 10 s, lets the retry
            // get through.
            startServer(port)
            looper.idleFor(Duration.ofSeconds(10))
            assertEquals("POST /log again", received())
            awaitCallbacks()
            server!!.stop(0)
        }
        // The install post succeeded on its retry, so its time of 77 was saved.
        assertEquals(77L, AppPrefs.prefs.getLong("install_event_time", 0))
    }

    @Test
    fun publicIpIsTheEmptyBeanWhenTheRequestFails() {
        // The fetch goes to a fixed outside address; a local proxy that refuses the tunnel keeps it here.
        val proxy = ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))
        // The proxy thread logs each tunnel's first request line and answers 403, so the HTTPS
        // fetch fails; accept throws once the proxy closes, which ends the loop.
        val tunnels = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { proxy.accept() }.getOrNull() ?: break
                socket.use {
                    tunnels.add(it.getInputStream().bufferedReader().readLine())
                    it.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
                }
            }
        }
        // The JVM's default proxy selector reads these properties for https URLs.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        try {
            // Before fetching, the client's proxy selector must route api.myip.com to the local
            // proxy, so the fetch cannot leave the machine.
            val route = HttpClientHolder.getClient().proxySelector.select(URI("https://api.myip.com/"))
            val address = route.single().address() as InetSocketAddress
            assertEquals("127.0.0.1:${proxy.localPort}", "${address.hostString}:${address.port}")
            // The refused tunnel makes the fetch fail, which gives an IPBean of two empty strings.
            assertEquals(PublicIpInfo.IPBean("", ""), runBlocking { PublicIpFetcher().getIPBean() })
            // Confirms the fetch went through the proxy as a CONNECT to port 443.
            assertEquals("CONNECT api.myip.com:443 HTTP/1.1", tunnels.poll(5, TimeUnit.SECONDS))
        } finally {
            // Clearing the properties restores direct routing, and closing the proxy also ends its
            // accept loop.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
            proxy.close()
        }
    }
}
