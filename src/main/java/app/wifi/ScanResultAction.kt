package app.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log

class ScanResultAction(
    val wifiManager: WifiManager,
    val scanCallback: (List<ScanResult>) -> Unit,
    val viewModel: WifiScanViewModel,
    val context: Context
) : () -> Unit {
    override operator fun invoke() {
        var scanResults = wifiManager.scanResults
        Log.i("WifiPA", "WiFiScanBroadcastReceiver--->$scanResults")
        scanCallback(scanResults)
        // Unregisters the receiver once results are delivered, so later scan broadcasts do not
        // rerun the callback.
        viewModel.scanReceiver?.let {
            context.applicationContext.unregisterReceiver(it)
            viewModel.scanReceiver = null
        }
    }
}
