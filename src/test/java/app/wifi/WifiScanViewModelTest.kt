/*
 * Drives WifiScanViewModel against Robolectric's shadowed Wi-Fi and connectivity services, using
 * the WifiShadows helpers to set scan results and the joined network and to deliver scan
 * broadcasts. Each test calls refresh, runs the main looper and reads wifiList or connectedWifi.
 * setUp clears WifiConfigRepository.scanResults and the shadow's results, so no scan carries over
 * from one test to the next.
 */
package app.wifi

import com.sky.wifiv.WiFiScanBroadcastReceiver
import com.sky.wifiv.home.WiFiSignLevel
import app.wifi2.WifiConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The view model times its scans with System.currentTimeMillis(): instrumented, it follows the looper clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.wifi"])
class WifiScanViewModelTest {

    @Before
    fun setUp() {
        WifiConfigRepository.scanResults = null
        setScanResults()
    }

    private fun WifiScanViewModel.names() = wifiList.value!!.map { it.ssid }

    /**
     * Counts the scan receivers still registered with the application, which tells whether a retry
     * scan is still waiting.
     */
    private fun scanReceivers() =
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is WiFiScanBroadcastReceiver }

    @Test
    fun signalBandsOpenNetworksAndConnectedNetworkLeftOut() {
        // The joined network "Home" also appears in the scan and is expected to be left out of the
        // list.
        connectWifi("Home", "aa:aa")
        setScanResults(
            scan("Home", "aa:aa", "[ESS]", -40), scan("A", "01", WPA, -64), scan("B", "02", "", -65),
            scan("C", "03", "[WPA2-PSK][ESS]", -69), scan("D", "04", "[ESS]", -70)
        )
        val vm = WifiScanViewModel()
        vm.refresh(true)
        idle()
        // Expected levels by dBm: -64 is HIGH, -65 and -69 are MIDDLE, -70 is LOW. The WPA entries
        // count as encrypted, while "[ESS]" and the empty capability string do not.
        assertEquals(
            listOf(Triple("A", WiFiSignLevel.HIGH, true), Triple("B", WiFiSignLevel.MIDDLE, false),
                Triple("C", WiFiSignLevel.MIDDLE, true), Triple("D", WiFiSignLevel.LOW, false)),
            vm.wifiList.value!!.map { Triple(it.ssid, it.level, it.isEncrypted) }
        )
        assertEquals("Home", vm.connectedWifi.value!!.ssid)
        // Home counts as open because its scan entry shows only [ESS].
        assertFalse(vm.connectedWifi.value!!.isEncrypted)
    }

    @Test
    fun emptyScanIsRetriedOnceAndClearsTheListOnlyWithoutWifi() {
        connectWifi("Home", "aa:aa")
        val vm = WifiScanViewModel()
        setScanResults(scan("X", "01", WPA, -50))
        vm.refresh(true)
        idle()

        // Empty scan while on Wi-Fi: the list stays, and the retried scan's results arrive.
        setScanResults()
        vm.refresh(true)
        // This broadcast delivers the empty result. The list keeps X while the view model scans
        // once more.
        sendScanBroadcast()
        assertEquals(listOf("X"), vm.names())
        setScanResults(scan("Y", "02", WPA, -50))
        sendScanBroadcast()
        assertEquals(listOf("Y"), vm.names())

        // Empty again, and the retry empty too: no third scan.
        setScanResults()
        vm.refresh(true)
        sendScanBroadcast()
        // One receiver is still waiting for the retry. Once the retry's empty result arrives it
        // unregisters and no further scan starts.
        assertEquals(1, scanReceivers())
        sendScanBroadcast()
        assertEquals(0, scanReceivers())
        assertEquals(listOf("Y"), vm.names())

        // Without Wi-Fi an empty scan replaces the list.
        connectWifi(null)
        vm.refresh(true)
        sendScanBroadcast()
        assertEquals(emptyList<String>(), vm.names())
    }

    @Test
    fun scansAreSixtySecondsApartUnlessForced() {
        val vm = WifiScanViewModel()
        setScanResults(scan("X", "01", WPA, -50))
        vm.refresh(true)
        idle()
        assertEquals(listOf("X"), vm.names())

        setScanResults(scan("X", "01", WPA, -50), scan("Y", "02", WPA, -50))
        idle(59000)
        // Only 59 s have passed since the last scan, so an unforced refresh does nothing, and Y
        // appears only after refresh(true).
        vm.refresh(false)
        idle()
        assertEquals(listOf("X"), vm.names())
        vm.refresh(true)
        idle()
        assertEquals(listOf("X", "Y"), vm.names())

        setScanResults(scan("Z", "03", WPA, -50))
        // More than 60 s have now passed since the forced scan, so an unforced refresh scans
        // again.
        idle(61000)
        vm.refresh(false)
        idle()
        assertEquals(listOf("Z"), vm.names())
    }
}
