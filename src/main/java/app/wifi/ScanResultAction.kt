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
        // Unregisters the receiver before results are delivered, so later scan broadcasts do not
        // rerun the callback, and a retry scan the callback starts keeps its own receiver.
        viewModel.scanReceiver?.let {
            context.applicationContext.unregisterReceiver(it)
            viewModel.scanReceiver = null
        }
        scanCallback(scanResults)
    }
}
