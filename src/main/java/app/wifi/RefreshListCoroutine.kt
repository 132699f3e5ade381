/*
 * Waits 1.5 seconds, asks the view model for a forced refresh, then hides the swipe-to-refresh
 * spinner.
 */
package app.wifi

import app.binding.BaseWifiMainBinding
import com.sky.wifiv.home.MainActivity
import kotlinx.coroutines.delay

class RefreshListCoroutine(private val activity: MainActivity, private val binding: BaseWifiMainBinding) {

    suspend operator fun invoke() {
        delay(1500)
        activity.viewModel.refresh(forceScan = true)
        binding.swipeRefresh.isRefreshing = false
    }
}
