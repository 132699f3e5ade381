/*
 * Drives the VPN screens end to end under Robolectric: VPNMainActivity connecting and
 * disconnecting through the shadowsocks Core, SelectedServiceActivity picking servers, and
 * VResultActivity. reset() fixes the shared state every test depends on: VPN permission, service
 * stopped, four local servers in ConfigCache, no ads loaded, prefs cleared, log emptied. Tests
 * move the fake clock with idle(ms) to pass the 10-s connection-ad poll. untilProfileApplied
 * waits, in real time, for the pings run on real threads. Outcomes are read from the binding
 * texts, ProfileManager, AppPrefs, the logged events, and the intents recorded by the shadows.
 */
package com.sky.wifiv.vpn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.binding.BaseCountryItemBinding
import app.dialog.ConfirmDialog
import app.vpn.ServerAdapter
import app.wifi2.WifiConfigRepository
import com.github.shadowsocks.database.ProfileManager
import com.google.android.gms.ads.MobileAdsStandIn
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.bean.ServiceBean
import com.sky.wifiv.bean.ServiceListBean
import com.sky.wifiv.home.MainActivity
import com.sky.wifiv.networktest.ActivityNetworkTest
import com.sky.wifiv.securitytest.SecurityDetectActivity
import com.wifiprotection.pro.R
import com.github.shadowsocks.Core
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import prefs.AppPrefs
import prefs.ConfigCache
import com.github.shadowsocks.preference.DataStore
import java.time.Duration

/**
 * Jobs 8-10: VPN connect/disconnect, server choice and the result page, on the shadowsocks stand-in.
 * app.vpn is instrumented so VpnViewModel's ping window and connection-ad wait follow the fake clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.vpn"])
class VpnFlowTest {

    /**
     * A getter, so every use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** The events the app logged (its own "event X" lines, tag FunctionManagement), in order. */
    private val events get() = ShadowLog.getLogsForTag("FunctionManagement")
        .map { it.msg }.filter { it.startsWith("event ") }.map { it.removePrefix("event ") }

    /**
     * Resets state that survives between tests: the Core callbacks and service, the chosen profile
     * id, the server list, every ad slot, the ad counters, the prefs and the VPN flag.
     */
    @Before
    fun reset() {
        // the VPN permission is already granted: StartContract answers true at once
        ShadowVpnService.setPrepareResult(null)
        Core.callbacks.clear()
        Core.stopService()
        DataStore.profileId = 0
        ConfigCache.serviceListCache = ServiceListBean(arrayListOf(server("A", 1000), server("B", 1001),
            server("C", 1002), server("D", 1003)))
        SpaceWiFi.values().forEach { it.adWrap.ad = null; it.isLoading = false }
        WifiConfigRepository.showCount = 0
        WifiConfigRepository.clickCount = 0
        MobileAdsStandIn.noFill()
        // commit() writes synchronously, so the cleared prefs hold before the next line runs.
        AppPrefs.prefs.edit().clear().commit()
        AppWiFi.isVpnConnected = false
        // Runs the tasks queued by stopService before the log is cleared. Without this, their log
        // lines could show up as events in the test itself.
        idle(0)
        ShadowLog.clear()
    }

    /**
     * The name shown for each server is "Test - " plus the city, as the list assertions expect.
     */
    private fun server(city: String, port: Int) = ServiceBean("127.0.0.1", "pw$city", port, "aes-256-gcm", "Test", city)

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the pings (real threads) finish while the fake clock moves in small steps. */
    private fun untilProfileApplied() {
        // At most 200 rounds of 10 ms real sleep plus 10 ms on the fake clock, so about 2 s of
        // each before failing.
        repeat(200) {
            if (ProfileManager.getProfile(DataStore.profileId) != null) return
            Thread.sleep(10)
            idle(10)
        }
        throw AssertionError("no profile applied")
    }

    /**
     * Opens the VPN screen the way MainActivity does: by reusing the intent its vpnLayout click
     * started. That intent is expected to start an auto-connect.
     */
    private fun openVpn(): ActivityController<VPNMainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.vpnLayout.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VPNMainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VPNMainActivity::class.java, intent).setup().also { idle(0) }
    }

    /** VPNMainActivity with the intent MainActivity sends while the VPN is up (no auto-connect). */
    private fun vpnScreen() = Robolectric.buildActivity(VPNMainActivity::class.java,
        Intent(app, VPNMainActivity::class.java).putExtra("isAutoConnectV", false)).setup().also { idle(0) }

    /**
     * The 100 ms lets the server list fill before rows are read.
     */
    private fun serverList() = Robolectric.buildActivity(SelectedServiceActivity::class.java).setup().get().also { idle(100) }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which makes
     * the cast fail. Every row must therefore be on screen.
     */
    private fun rows(sel: SelectedServiceActivity): List<BaseCountryItemBinding> = sel.binding.rvList.let { rv ->
        (0 until rv.adapter!!.itemCount).map { (rv.findViewHolderForAdapterPosition(it) as ServerAdapter.ServerViewHolder).binding }
    }

    private fun checked(sel: SelectedServiceActivity) = rows(sel).map { it.checkedIcon.visibility == View.VISIBLE }

    /** Sends a tap to the middle of [view] through the activity; true when the view saw it. */
    private fun touchReaches(activity: Activity, view: View): Boolean {
        var seen = false
        view.setOnTouchListener { _, _ -> seen = true; true }
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
            xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0)
        activity.dispatchTouchEvent(down)
        view.setOnTouchListener(null)
        return seen
    }

    private fun assertResultPage(name: String): Intent {
        // Consumes the next started activity, so each call checks a new intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VResultActivity::class.java.name, intent.component!!.className)
        assertEquals(name, intent.getStringExtra("name"))
        return intent
    }

    @Test
    fun connectFromMainReachesConnectedAndResultPage() {
        val vpn = openVpn().get()
        val b = vpn.binding
        // isAutoConnectV: the first reported state (Stopped) is followed by Connecting at once
        assertEquals("Connecting\u2026", b.tvConnection.text)
        assertEquals(View.VISIBLE, b.lottieAnimation.visibility)
        // The server icon must not receive touches while connecting.
        assertFalse(touchReaches(vpn, b.ivService))
        untilProfileApplied()
        val profile = ProfileManager.getProfile(DataStore.profileId)!!
        // every ping fails here (no ping binary), so all four tie for the three fastest
        assertEquals("127.0.0.1", profile.host)
        assertTrue(profile.remotePort in 1000..1003)
        // no connection ad comes: the code polls for it up to 10 s before starting the service
        idle(7000)
        assertEquals("Connecting\u2026", b.tvConnection.text)
        idle(3500)
        assertEquals("Connected", b.tvConnection.text)
        assertEquals(View.GONE, b.lottieAnimation.visibility)
        assertTrue(touchReaches(vpn, b.ivService))
        assertTrue(AppWiFi.isVpnConnected)
        assertEquals("Fast Server", AppPrefs.serverName)
        assertEquals("Fast Server", AppPrefs.country)
        // The only event logged is the success event.
        assertEquals(listOf("wp_vpn_succ"), events)
        assertResultPage("Fast Server")
    }

    @Test
    fun disconnectReachesStoppedAndDisconnectionPage() {
        // Starts the service and sets the flag before opening, so the screen opens as Connected.
        Core.startService()
        AppWiFi.isVpnConnected = true
        idle(0)
        val vpn = openVpn().get()
        val b = vpn.binding
        assertEquals("Connected", b.tvConnection.text)
        b.cardConnection.performClick()
        idle(0)
        assertEquals("Disconnecting\u2026", b.tvConnection.text)
        assertEquals(View.VISIBLE, b.lottieAnimation.visibility)
        assertFalse(touchReaches(vpn, b.ivService))
        // Disconnecting also lasts past 9 s and ends by 10.5 s.
        idle(9000)
        assertEquals("Disconnecting\u2026", b.tvConnection.text)
        idle(1500)
        assertEquals("Connect", b.tvConnection.text)
        assertFalse(AppWiFi.isVpnConnected)
        assertEquals(listOf("wp_vpn_dis"), events)
        val result = Robolectric.buildActivity(VResultActivity::class.java, assertResultPage("Fast Server")).setup().get()
        assertEquals("Fast Server", result.binding.tvName.text)
        assertEquals("Successful Disconnection", result.binding.tvStatus.text)
    }

    @Test
    fun serverPickReturnsItAndStartsConnectingToIt() {
        // The saved pick is Test - B, so the screen shows it and the list is expected to mark it
        // as checked.
        AppPrefs.serverName = "Test - B"
        AppPrefs.country = "Test"
        val vpn = vpnScreen().get()
        assertEquals("Test - B", vpn.binding.tvServiceName.text)
        vpn.binding.ivService.performClick()
        val request = shadowOf(vpn).nextStartedActivityForResult
        assertEquals(1000, request.requestCode)
        val sel = Robolectric.buildActivity(SelectedServiceActivity::class.java, request.intent).setup().get()
        idle(100)
        // The list starts with the "Fast Server" entry, then the four servers in order. Index 2 is
        // therefore Test - B and index 3 is Test - C.
        assertEquals(listOf("Fast Server", "Test - A", "Test - B", "Test - C", "Test - D"),
            rows(sel).map { it.countryText.text.toString() })
        assertEquals(listOf(R.drawable.flag_fast_server) + List(4) { R.drawable.flag_default },
            rows(sel).map { shadowOf(it.countryIcon.drawable).createdFromResId })
        assertEquals(listOf(false, false, true, false, false), checked(sel))
        // The VPN is not connected, so picking Test - C finishes at once with no confirm dialog.
        rows(sel)[3].root.performClick()
        assertTrue(sel.isFinishing)
        val answer = shadowOf(sel).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(sel).resultCode)
        assertEquals("Test - C", answer.getStringExtra("name"))
        assertEquals("Test", answer.getStringExtra("country"))

        // Delivering the pick starts connecting to it. The port 1002 checked below proves that C
        // was used.
        shadowOf(vpn).receiveResult(request.intent, Activity.RESULT_OK, answer)
        idle(0)
        assertEquals("Connecting\u2026", vpn.binding.tvConnection.text)
        untilProfileApplied()
        idle(10500)
        assertEquals("Connected", vpn.binding.tvConnection.text)
        assertEquals("Test - C", vpn.binding.tvServiceName.text)
        assertEquals(1002, ProfileManager.getProfile(DataStore.profileId)!!.remotePort)
        assertEquals("Test - C", AppPrefs.serverName)
        assertResultPage("Test - C")
    }

    @Test
    fun resultPageShowsStateAndButtonsLeadOn() {
        AppWiFi.isVpnConnected = true
        // With the flag set, the page is expected to show the Connected status.
        val page = Robolectric.buildActivity(VResultActivity::class.java,
            Intent(app, VResultActivity::class.java).putExtra("name", "Test - A")).setup().get()
        assertEquals("Test - A", page.binding.tvName.text)
        assertEquals("Connected", page.binding.tvStatus.text)
        page.binding.btnNetworkTest.performClick()
        assertEquals(ActivityNetworkTest::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page.binding.btnSecurity.performClick()
        assertEquals(SecurityDetectActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page.binding.ivBackArrow.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun pauseMidwayRollsBackUnlessTheConnectionAdShows() {
        val connecting = vpnScreen()
        val vpn = connecting.get()
        vpn.binding.ivService.performClick()
        val request = shadowOf(vpn).nextStartedActivityForResult
        shadowOf(vpn).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("name", "Test - C").putExtra("country", "Test"))
        idle(0)
        shadowOf(app).clearNextStartedActivities()
        // While the connection ad is flagged as showing, a pause leaves the connection alone.
        vpn.isShowConnectionAd = true
        connecting.pause()
        assertEquals("Connecting\u2026", vpn.binding.tvConnection.text)
        connecting.resume()
        vpn.isShowConnectionAd = false
        // A pause without the ad interrupts the connection.
        connecting.pause()
        // Connecting -> Stopped, logged as a failure, the pick reverts to the saved server
        assertEquals("Connect", vpn.binding.tvConnection.text)
        assertEquals(listOf("wp_vpn_fail"), events)
        // The pick rolls back to the saved server, "Fast Server", not Test - C.
        assertEquals("Fast Server", vpn.viewModel.selectedService)
        connecting.resume()
        // After 12 s nothing has reconnected and no result page has opened.
        idle(12000)
        assertEquals("Connect", vpn.binding.tvConnection.text)
        assertFalse(AppWiFi.isVpnConnected)
        assertNull(shadowOf(app).nextStartedActivity)
        connecting.pause().stop().destroy()

        // Stopping -> Connected again, without a success event, and the tunnel stays up
        Core.startService()
        idle(0)
        val stopping = vpnScreen()
        stopping.get().binding.cardConnection.performClick()
        idle(0)
        assertEquals("Disconnecting\u2026", stopping.get().binding.tvConnection.text)
        // Pausing while disconnecting turns the state back to Connected.
        stopping.pause()
        assertEquals("Connected", stopping.get().binding.tvConnection.text)
        stopping.resume()
        idle(12000)
        assertEquals("Connected", stopping.get().binding.tvConnection.text)
        assertTrue(AppWiFi.isVpnConnected)
        // The events list still holds only the earlier failure, so this rollback logged nothing
        // new.
        assertEquals(listOf("wp_vpn_fail"), events)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun confirmDialogOnlyWhenConnectedAndThePickDiffers() {
        // Connected, with Test - A (row 1) saved.
        AppWiFi.isVpnConnected = true
        AppPrefs.serverName = "Test - A"
        val same = serverList()
        // Picking the current server finishes without asking.
        rows(same)[1].root.performClick()
        assertTrue(same.isFinishing)
        assertEquals("Test - A", shadowOf(same).resultIntent.getStringExtra("name"))

        val sel = serverList()
        // A different server (row 2, Test - B) opens the ConfirmDialog tagged "dialog" instead of
        // finishing.
        rows(sel)[2].root.performClick()
        idle(0)
        var dialog = sel.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialog
        assertFalse(sel.isFinishing)
        dialog.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        idle(100)
        assertNull(sel.supportFragmentManager.findFragmentByTag("dialog"))
        assertFalse(sel.isFinishing)
        // After cancel, the check mark stays on the saved server.
        assertEquals(listOf(false, true, false, false, false), checked(sel))

        rows(sel)[2].root.performClick()
        idle(0)
        dialog = sel.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialog
        dialog.requireView().findViewById<View>(R.id.tv_sure)!!.performClick()
        assertTrue(sel.isFinishing)
        assertEquals("Test - B", shadowOf(sel).resultIntent.getStringExtra("name"))

        val recreated = Robolectric.buildActivity(SelectedServiceActivity::class.java).setup()
        idle(100)
        rows(recreated.get())[2].root.performClick()
        idle(0)
        // After recreate() the confirm dialog must not be restored.
        recreated.recreate()
        idle(100)
        assertNull(recreated.get().supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun backShowsTheLoadedBackAdThenFinishes() {
        // With an ad filled, back shows it first: the screen finishes only after the looper runs,
        // and showCount goes to 1.
        MobileAdsStandIn.fill("h", "b", "c")
        val sel = serverList()
        sel.binding.ivBack.performClick()
        assertFalse(sel.isFinishing)
        idle(0)
        assertTrue(sel.isFinishing)
        assertEquals(1, WifiConfigRepository.showCount)

        // With no fill, back finishes at once and showCount stays at 1.
        MobileAdsStandIn.noFill()
        val plain = serverList()
        plain.binding.ivBack.performClick()
        assertTrue(plain.isFinishing)
        assertEquals(1, WifiConfigRepository.showCount)
    }
}
