/*
 * Drives MainActivity under Robolectric through its permission steps, the scanned Wi-Fi list, the
 * timed and pull-to-refresh rescans, the password dialog on both sides of Q, and the side menu.
 * Each test sets the scan results, connection and permissions it needs through the app.wifi
 * helpers and the Robolectric shadows, then builds the activity. It reads the outcome back from
 * the binding, the fragments found by tag, and the intents the shadows record. rows() waits until
 * the list adapter matches the view model before any row is read. pullToRefresh() turns on real
 * view animations, and tearDown turns them off again.
 */
package com.sky.wifiv.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.binding.BaseConnectPwdBinding
import app.dialog.PasswordDialogFragment
import app.wifi.WPA
import app.wifi.connectWifi
import app.wifi.idle
import app.wifi.scan
import app.wifi.setScanResults
import app.wifi.wifiManager
import app.wifi2.WifiConfigRepository
import app.wifi2.WifiListAdapter
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.WebActivity
import com.wifiprotection.pro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers

/**
 * The tests share static state: WifiConfigRepository.scanResults, AppWiFi.showResumeAd, the shadow
 * settings and, in one test, Build.VERSION.SDK_INT. Each test therefore resets or restores what it
 * changes.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both location permissions travel together: start() grants both, and the tests expect the app
     * to request both in this order.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Clears the cached scan results, sets showResumeAd back to true (gpsOffOffersLocationSettings
     * expects it to turn false), and calls setScanResults() with no arguments. Each test then
     * supplies its own networks.
     */
    @Before
    fun setUp() {
        WifiConfigRepository.scanResults = null
        AppWiFi.showResumeAd = true
        setScanResults()
    }

    /**
     * Real view animations are a static switch that pullToRefresh turns on. Switching it off here
     * keeps the next test from starting with it left on.
     */
    @After
    fun tearDown() = ShadowView.setUseRealViewAnimations(false)

    /**
     * Allowing the overlay first skips the "permission" dialog, so setup goes straight to the
     * location step. With grant = false the request stays pending, and a test can answer it
     * through onRequestPermissionsResult.
     */
    private fun start(grant: Boolean = true): MainActivity {
        ShadowSettings.setCanDrawOverlays(true)
        if (grant) shadowOf(app).grantPermissions(*location)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** The rows once the adapter holds the view model's list (its diff runs on a background thread). */
    private fun rows(a: MainActivity): List<View> {
        // Reads the list adapter before the wait, so the comparison below is made against the
        // adapter the RecyclerView actually uses.
        val adapter = a.binding.wifiList.adapter as WifiListAdapter
        idle()
        // Waits at most 200 rounds of 5 ms sleep, about one second of real time. If the lists
        // never match, the loop simply ends and the rows present at that moment are returned
        // without a failure.
        for (i in 0 until 200) {
            // The check is a structural equality of the two lists, so a new but equal list from
            // the view model also ends the wait.
            if (adapter.currentList == a.viewModel.wifiList.value) break
            Thread.sleep(5)
            idle()
        }
        // Gives the RecyclerView a short extra step to lay out its children, because childCount
        // only reflects views already laid out.
        idle(20)
        return (0 until a.binding.wifiList.childCount).map { a.binding.wifiList.getChildAt(it) }
    }

    private fun names(a: MainActivity) = rows(a).map { it.text(R.id.tv_name) }
    /**
     * The !! turns a missing view id into an immediate NullPointerException, not a silent empty
     * text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * If no fragment has the tag, the cast of null fails at once. requireView throws if the dialog
     * has no view yet.
     */
    private fun dialog(a: MainActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /**
     * The row click opens the dialog tagged "connect". The idle() call lets the fragment
     * transaction run before the lookup.
     */
    private fun openRow(a: MainActivity, index: Int): BaseConnectPwdBinding {
        rows(a)[index].performClick()
        idle()
        return (a.supportFragmentManager.findFragmentByTag("connect") as PasswordDialogFragment).binding
    }

    /**
     * Tapping cancel dismisses the message, so a later dialog(a, "dialog") lookup cannot find a
     * stale one.
     */
    private fun assertManualConnectMessage(a: MainActivity) {
        idle()
        val message = dialog(a, "dialog")
        assertTrue(message.text(R.id.tv_tips).startsWith("The current mobile phone system version does not support"))
        message.tap(R.id.tv_cancel)
        idle()
    }

    /** Draws frames as the screen does, on a software canvas, so the drawer and the refresh spinner animate. */
    private fun frames(a: Activity) = repeat(30) {
        idle(16)
        val decor = a.window.decorView
        // View animations take their time from getDrawingTime(), which reads mDrawingTime from the
        // attach info. Without this line the drawer and spinner animations would not advance
        // between frames.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        // Bitmap.createBitmap throws on a zero width or height, so this needs the decor to be laid
        // out first.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
    }

    private fun pullToRefresh(a: MainActivity) {
        // SwipeRefreshLayout reports the refresh when its spinner's view animation ends.
        ShadowView.setUseRealViewAnimations(true)
        // Every event shares the down time t. Their event times are t, t+10, t+20 and t+30, and
        // the up comes at t+50, for a 590 px drag from y=10 to y=600.
        val t = SystemClock.uptimeMillis()
        listOf(10f, 200f, 400f, 600f).forEachIndexed { i, y ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            a.binding.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100f, y, 0))
        }
        a.binding.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 600f, 0))
        // Runs frames so the spinner's animation ends and the layout reports the refresh.
        frames(a)
    }

    @Test
    fun wifiListShowsScanResultsAfterOverlayAndLocationPermission() {
        // Home is the connected network, so the test expects it shown in the header and left out
        // of the list below.
        connectWifi("Home", "aa:aa")
        setScanResults(scan("Home", "aa:aa", WPA, -50), scan("Cafe", "bb:bb", "[ESS]", -67), scan("Office", "cc:cc", WPA, -80))
        // Built without start(), so the overlay is not allowed and the "permission" dialog comes
        // first.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        dialog(a, "permission").tap(R.id.tv_sure)
        val overlay = shadowOf(a).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to 1000, overlay.intent.action to overlay.requestCode)
        // No location request yet: the app asks for location only after the overlay result comes
        // back.
        assertNull(shadowOf(a).lastRequestedPermission)
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_OK, null)
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*location)
        // Grants in the shadow before delivering the result, so any permission check the app makes
        // afterwards also sees them granted.
        a.onRequestPermissionsResult(request.requestCode, location, IntArray(2) { PackageManager.PERMISSION_GRANTED })

        val rows = rows(a)
        assertEquals(listOf("Cafe", "Office"), names(a))
        // The lock is hidden for Cafe (capabilities "[ESS]") and shown for Office (WPA).
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.iv_lock)!!.visibility })
        // Levels -67 and -80 are expected to map to the middle and low signal icons respectively.
        assertEquals(listOf(R.drawable.ic_wifi_sign_middle, R.drawable.ic_wifi_sign_low),
            rows.map { shadowOf(it.findViewById<ImageView>(R.id.iv_sign)!!.drawable).createdFromResId })
        assertEquals("Home", a.binding.nameText.text.toString())
        assertTrue(a.binding.connectedWifiLayout.isShown && a.binding.lockIcon.isShown)
        assertFalse(a.binding.nullListIcon.isShown)
    }

    /**
     * Expected timing: the list is empty after setup; the networks added at 5000 ms are not there
     * at 9900 ms; they appear by 10100 ms.
     */
    @Test
    fun emptyListIsRescannedEvery5sUntilNetworksShowAndPullToRefreshRescans() {
        val a = start()
        assertTrue(rows(a).isEmpty())
        assertTrue(a.binding.nullListIcon.isShown && a.binding.nullListTipsText.isShown)
        idle(5000)
        setScanResults(scan("Cafe", "bb:bb", WPA, -50))
        idle(4900)
        assertTrue(rows(a).isEmpty())
        idle(200)
        assertEquals(listOf("Cafe"), names(a))
        assertFalse(a.binding.nullListIcon.isShown)

        // Bar is added but must not appear after another 10 s: once the list is non-empty, the
        // test expects no further timed rescans. Only the pull-to-refresh brings Bar in.
        setScanResults(scan("Cafe", "bb:bb", WPA, -50), scan("Bar", "dd:dd", WPA, -50))
        idle(10000)
        assertEquals(listOf("Cafe"), names(a))
        pullToRefresh(a)
        idle(1500)
        assertEquals(listOf("Cafe", "Bar"), names(a))
        // The refresh spinner must be cleared once the rescan has delivered.
        assertFalse(a.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun gpsOffOffersLocationSettings() {
        // Both providers are disabled, so neither GPS nor network location is available when the
        // app checks.
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val tips = dialog(start(), "tips")
        assertTrue(tips.text(R.id.tv_tips).contains("GPS"))
        tips.tap(R.id.tv_sure)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The tip's confirm button turns off the resume ad before the settings screen opens; setUp
        // had set it to true.
        assertFalse(AppWiFi.showResumeAd)
    }

    @Test
    fun permissionDeniedForGoodOffersAppSettingsAndAsksAgainOnReturn() {
        // With grant = false, start() leaves the location request pending, and
        // lastRequestedPermission holds it.
        val a = start(grant = false)
        val request = shadowOf(a).lastRequestedPermission
        a.onRequestPermissionsResult(request.requestCode, location, IntArray(2) { PackageManager.PERMISSION_DENIED })
        val settings = shadowOf(a).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings intent targets this app's own package, and the test expects request code
        // 1025.
        assertEquals("package:" + app.packageName to 1025, settings.intent.dataString to settings.requestCode)
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // Returning from settings must issue a new request object, not leave the denied one as the
        // last request.
        assertNotSame(request, shadowOf(a).lastRequestedPermission)
    }

    @Test
    fun connectOnQAndAboveShowsManualConnectMessage() {
        setScanResults(scan("Cafe", "bb:bb", WPA, -50))
        val a = start()
        val b = openRow(a, 0)
        assertEquals("Cafe", b.ssidText.text.toString())
        b.pwdEdit.setText("secret")
        b.pwdToggleIcon.performClick()
        // A null transformation method shows the password in plain text. The second tap restores
        // PasswordTransformationMethod.
        assertNull(b.pwdEdit.transformationMethod)
        b.pwdToggleIcon.performClick()
        assertTrue(b.pwdEdit.transformationMethod is PasswordTransformationMethod)
        b.clearIcon.performClick()
        assertEquals("", b.pwdEdit.text.toString())
        b.connectText.performClick()
        assertManualConnectMessage(a)
        // On this path no WifiConfiguration is added.
        assertTrue(wifiManager.configuredNetworks.isEmpty())

        // Cancel also leads to the same manual-connect message.
        openRow(a, 0).cancelText.performClick()
        assertManualConnectMessage(a)
    }

    @Test
    fun passwordDialogShowingWhenTheScreenIsRecreatedCloses() {
        setScanResults(scan("Cafe", "bb:bb", WPA, -50))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(*location)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        openRow(screen.get(), 0)
        screen.recreate()
        idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("connect"))
    }

    @Test
    fun connectBelowQJoinsTheNetworkAndPrefillsThePassword() {
        // Only SDK 35 is at hand: the app's below-Q branches read Build.VERSION.SDK_INT.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            setScanResults(scan("Cafe", "bb:bb", WPA, -50), scan("Office", "cc:cc", WPA, -60))
            val a = start()
            // Without the overlay permission blankj's ToastUtils shows a plain Toast.
            ShadowSettings.setCanDrawOverlays(false)
            var b = openRow(a, 0)
            assertEquals("", b.pwdEdit.text.toString())
            b.pwdEdit.setText("secret")
            b.connectText.performClick()
            // The status text switches to loading at the moment of the click. The toast only comes
            // after the next 100 ms.
            assertEquals("loading...", a.binding.statusText.text.toString())
            idle(100)
            assertEquals("Connection succeeded", ShadowToast.getLatestToast().view!!.text(android.R.id.message))
            val joined = wifiManager.configuredNetworks.single()
            // WifiConfiguration stores the SSID and the pre-shared key in double quotes, so both
            // compare with quotes.
            assertEquals("\"Cafe\"" to "\"secret\"", joined.SSID to joined.preSharedKey)
            assertTrue(shadowOf(wifiManager).isNetworkEnabled(joined.networkId))

            b = openRow(a, 0)
            // Reopening the same row pre-fills the password saved by the successful join.
            assertEquals("secret", b.pwdEdit.text.toString())
            b.cancelText.performClick()
            assertManualConnectMessage(a)

            connectWifi("Cafe", "bb:bb")
            idle(1000)
            assertEquals("Cafe", a.binding.nameText.text.toString())
            // Once Cafe is connected it moves to the header and leaves the list, so Office is now
            // row 0.
            assertEquals(listOf("Office"), names(a))

            shadowOf(wifiManager).setAddNetworkFailure()
            // With addNetwork made to fail, connecting to Office (row 0) must end in the failure
            // dialog.
            openRow(a, 0).connectText.performClick()
            idle()
            assertTrue(dialog(a, "dialog").text(R.id.tv_tips).startsWith("Failed to connect to Wi-Fi"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun sideMenuOpensDrawerPrivacyPageAndIntents() {
        val a = start()
        a.binding.menuIcon.performClick()
        // The drawer opens by animation, so frames must be drawn before isDrawerOpen turns true.
        frames(a)
        assertTrue(a.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        a.binding.privacyText.performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val url = a.getString(R.string.privacy_url)
        assertEquals(url, web.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
        page.binding.ivBack.performClick()
        assertTrue(page.isFinishing)

        a.binding.shareText.performClick()
        val share = shadowOf(app).nextStartedActivity
        val storeLink = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must end with "id=" plus the package name. The same link is then
        // expected as the upgrade intent's data.
        assertEquals(Intent.ACTION_SEND to true, share.action to storeLink.endsWith("id=" + app.packageName))
        a.binding.upgradeText.performClick()
        val upgrade = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to storeLink, upgrade.action to upgrade.dataString)
        a.binding.contactUsText.performClick()
        val contact = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:" + a.getString(R.string.contact_email), contact.action to contact.dataString)
    }
}
