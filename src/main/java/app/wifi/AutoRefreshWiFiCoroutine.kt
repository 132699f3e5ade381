/*
 * Sets the view model's rescanPending flag, then forces a scan every five seconds until that flag
 * is cleared.
 */
package app.wifi

import kotlinx.coroutines.delay

class AutoRefreshWiFiCoroutine(private val viewModel: WifiScanViewModel) {

    suspend operator fun invoke() {
        viewModel.rescanPending = true
        delay(5000)
        while (viewModel.rescanPending) {
            viewModel.startScan(true)
            delay(5000)
        }
    }
}
