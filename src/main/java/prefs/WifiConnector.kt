package prefs

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

/**
 * Joins a Wi-Fi network from the app, which Android allows only below Q. The outcome is reported
 * on the main thread: success once the network is added and enabled, failed otherwise.
 */
class WifiConnector(
    private val context: Context,
    private val success: () -> Unit,
    private val failed: () -> Unit
) {

    @Suppress("DEPRECATION")
    fun connect(ssid: String, bssid: String, password: String) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = WifiConfiguration()
        config.SSID = "\"" + ssid + "\""
        config.BSSID = bssid
        // An empty password joins an open network.
        if (password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        } else {
            config.preSharedKey = "\"" + password + "\""
        }
        val networkId = wifiManager.addNetwork(config)
        val enabled = networkId != -1 && wifiManager.enableNetwork(networkId, true)
        Handler(Looper.getMainLooper()).post {
            if (enabled) success() else failed()
        }
    }
}
