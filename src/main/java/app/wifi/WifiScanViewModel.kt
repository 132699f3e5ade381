/*
 * Keeps LiveData for the connected Wi‑Fi network and for the list of other nearby networks.
 * refresh reads the connection first and then calls startScan, which registers a
 * WiFiScanBroadcastReceiver wrapping a ScanResultAction; either that action or startScan's
 * fallback path passes results to scanCallback, which caches them in WifiConfigRepository and
 * calls updateResults. scanReceiver is shared with ScanResultAction, which unregisters and clears
 * it. connectedWifi must be current before updateResults runs, because its bssid decides which
 * result is left out of wifiList.
 */
package app.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wifi2.WifiConfigRepository
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.WiFiScanBroadcastReceiver
import com.sky.wifiv.home.WiFiSignLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WifiScanViewModel: ViewModel() {

    /**
     * Set once a retry after an empty result is launched, and cleared only by a non-empty result,
     * so repeated empty results start at most one retry until then.
     */
    var rescanPending = false
    var rescanJob: Job? = null
    /**
     * Updated only on non-empty results; starting at 0 makes the first endDuration exceed
     * refreshInterval, so the first scan always runs.
     */
    var lastScanTime = 0L
    var scanReceiver: WiFiScanBroadcastReceiver? = null

    val connectedWifi = MutableLiveData<WiFiUiBean?>(null)

    val wifiList = MutableLiveData<ArrayList<WiFiUiBean>>(arrayListOf())

    /**
     * 60000 ms between unforced scans.
     */
    private val refreshInterval = 60 * 1000
    private val essCapabilities = "[ESS]"

    init {
        refreshConnectedInfo()
        // Runs after refreshConnectedInfo, so cached results already exclude the connected
        // network.
        WifiConfigRepository.scanResults?.let { updateResults(it) }
    }

    /**
     * @param forceScan true 即使距离上次刷新不足[refreshInterval]，也强制进行刷新
     */
    fun refresh(forceScan: Boolean){
        Log.i("WifiPA", "msg= refresh $forceScan")
        refreshConnectedInfo()
        startScan(forceScan)
    }

    fun refreshConnectedInfo() {
        if (NetworkUtils.isWifiConnected()){
            val wifiMM = AppWiFi.instance.applicationContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val wiFiInfo = wifiMM?.connectionInfo
            Log.i("WifiPA",wiFiInfo.toString())
            Log.i("WifiPA", "refreshCurConnectedWiFiInfo $wiFiInfo")
            AppWiFi.connectedWifiInfo = wiFiInfo
            if (wiFiInfo != null) {
                var ssid = wiFiInfo.ssid
                if (!TextUtils.isEmpty(ssid)) {
                    // Strips surrounding quotes, e.g. "\"Home\"" becomes "Home"; the empty check
                    // keeps ssid[0] from failing on an empty string.
                    if (ssid[0] == '"' && ssid[ssid.length - 1] == '"')
                        ssid = ssid.substring(1, ssid.length - 1)
                }
                connectedWifi.setValue(
                    WiFiUiBean(
                        ssid = ssid,
                        bssid = wiFiInfo.bssid
                    )
                )
            } else {
                connectedWifi.setValue(null)
            }
        }else {
            AppWiFi.connectedWifiInfo = null
            connectedWifi.setValue(null)
        }

    }

    /**
     * <p>如果上次刷新距离现在超过1分钟，进行刷新，否则不刷新</p>
     * <p> forceScan == true时，即使不满足1分钟间隔，也进行刷新</p>
     */
    fun startScan(forceScan: Boolean) {
        // Example: a last non-empty scan 30000 ms ago gives 30000, not above 60000, so nothing
        // happens unless forceScan is true.
        if (endDuration() > refreshInterval || forceScan) {
            val context = AppWiFi.instance.applicationContext
            val scanCallback: (List<ScanResult>) -> Unit = { list ->
                if (list.isEmpty()) {
                    // 没有扫描到wifi 时重新扫描一次
                    if (!rescanPending) {
                        // The retry calls startScan(true), so it skips the interval check and
                        // replaces scanReceiver with its own receiver.
                        rescanJob = viewModelScope.launch {
                            rescanPending = true
                            startScan(true)
                        }
                    }
                    // While Wi‑Fi is connected, an empty result is not published and the previous
                    // list stays shown.
                    if (!NetworkUtils.isWifiConnected()) {
                        WifiConfigRepository.scanResults = list
                        updateResults(list)
                    }
                } else {
                    lastScanTime = System.currentTimeMillis()
                    rescanPending = false
                    WifiConfigRepository.scanResults = list
                    updateResults(list)
                }
            }
            val wifiManager: WifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val wifiScanIntentFilter = IntentFilter()
            wifiScanIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)

            // Drops any earlier receiver so that only one receiver is registered and only one
            // callback fires per scan.
            scanReceiver?.let {
                context.applicationContext.unregisterReceiver(it)
                scanReceiver = null
            }
            scanReceiver = WiFiScanBroadcastReceiver(
                ScanResultAction(
                    wifiManager,
                    scanCallback,
                    this@WifiScanViewModel,
                    context
                )
            )
            context.applicationContext.registerReceiver(scanReceiver, wifiScanIntentFilter)
            // startScan() 如果返回true 等待回调
            if (!wifiManager.startScan()) {
                // startScan() 如果返回false
                // 直接根据接口手动获取scanResult
                var scanResults = wifiManager.scanResults
                Log.i("WifiPA", "Success --->$scanResults")
                // Results are passed to scanCallback here, so the receiver is removed first, and a
                // retry scan the callback starts keeps its own receiver.
                scanReceiver?.let {
                    context.applicationContext.unregisterReceiver(it)
                    scanReceiver = null
                }
                scanCallback(scanResults)
            }
        }
    }

    fun updateResults(list: List<ScanResult>) {
        Log.i("WifiPA", "--->${list.size}")
        val wifiList = ArrayList<WiFiUiBean>()
        list.filter {
            !TextUtils.isEmpty(it.SSID)
        }.forEach {
            // The connected network is left out of the list, but isEncrypted still runs so an
            // open connected network gets isEncrypted cleared.
            if (it.BSSID != connectedWifi.value?.bssid) {
                // Checked in order, so -64 is HIGH; -65 to -69 is MIDDLE; e.g. -70 or any positive
                // level falls to LOW.
                val signLevel = if ((0 downTo -64).contains(it.level)) WiFiSignLevel.HIGH
                else if ((-64 downTo -69).contains(it.level)) WiFiSignLevel.MIDDLE
                else WiFiSignLevel.LOW
                wifiList.add(WiFiUiBean(
                    ssid = it.SSID,
                    isEncrypted = isEncrypted(it),
                    bssid = it.BSSID,
                    level = signLevel
                ))
            } else {
                isEncrypted(it)
            }
        }
        // Publishes a new list that replaces the previous one in full.
        this.wifiList.value = wifiList
    }

    /**
     * Milliseconds since the last non-empty scan.
     */
    private fun endDuration() = System.currentTimeMillis() - lastScanTime

    fun isEncrypted(result: ScanResult): Boolean {
        try {
            val capabilities: String? = result.capabilities
            // Only a capabilities string of exactly "[ESS]", or an empty or null one, counts as
            // open; "[WPA2-PSK-CCMP][ESS]" returns true.
            if (capabilities == essCapabilities || TextUtils.isEmpty(capabilities)) {
                // Side effect: when this result is the connected network and it was marked
                // encrypted, connectedWifi is replaced with a copy built with false.
                if (result.BSSID == connectedWifi.value?.bssid && connectedWifi.value?.isEncrypted == true) {
                    connectedWifi.value =
                        WiFiUiBean(connectedWifi.value?.ssid, false, connectedWifi.value?.bssid)
                }
                return false
            }
        } catch (t: Throwable) {
            // 出错时按加密处理
        }
        // Reached for any other capabilities string and after a caught error, so both cases are
        // treated as encrypted.
        return true
    }
}
