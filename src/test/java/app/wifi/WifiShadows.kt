package app.wifi

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

// Wi-Fi state of the shadowed system services, shared by the main screen and scan tests.

const val WPA = "[WPA2-PSK-CCMP][ESS]"

val wifiManager: WifiManager
    get() = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

fun scan(ssid: String, bssid: String, capabilities: String, level: Int): ScanResult =
    ShadowScanResult.newInstance(ssid, bssid, capabilities, level, 2412)

fun setScanResults(vararg results: ScanResult) = shadowOf(wifiManager).setScanResults(results.toList())

/** The scan broadcast the system sends when a scan ends (the shadow sends none for an empty scan). */
fun sendScanBroadcast() {
    RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    idle()
}

/** Makes Wi-Fi the active network, joined to ssid; null makes mobile data the active network. */
fun connectWifi(ssid: String?, bssid: String? = null) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val type = if (ssid == null) ConnectivityManager.TYPE_MOBILE else ConnectivityManager.TYPE_WIFI
    shadowOf(cm).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
    )
    if (ssid != null) shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID(ssid)
        shadowOf(it).setBSSID(bssid)
    })
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
