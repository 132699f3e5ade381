package app.wifi

import com.sky.wifiv.home.WiFiSignLevel

/**
 * One Wi-Fi network: a row of the scan list, or the connected network (built without a level).
 */
class WiFiUiBean(
    @JvmField val ssid: String?,
    @JvmField val isEncrypted: Boolean = true,
    @JvmField val bssid: String?,
    @JvmField val level: WiFiSignLevel? = null
)
