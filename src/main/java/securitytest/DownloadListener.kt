/*
 * Feeds speed-test reports into the detect activity. Each progress and completion report stores
 * the transfer rate in measuredSpeed. Completion also launches a coroutine on the activity's
 * lifecycle scope that cancels detectJob and opens the result page. Errors are only logged.
 */
package securitytest

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.sky.wifiv.securitytest.SecurityDetectActivity
import fr.bmartel.speedtest.model.SpeedTestError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener

class DownloadListener(private val activity: SecurityDetectActivity) : ISpeedTestListener {
    override fun onProgress(percent: Float, report: SpeedTestReport) {
        Log.i("WifiPA", "onProgress --$percent ---${report.totalPacketSize}")
        // runCatching swallows any exception from the conversion or assignment, so a bad report
        // only skips this update.
        runCatching {
            activity.measuredSpeed = report.transferRateOctet.toLong()
        }
    }

    override fun onCompletion(report: SpeedTestReport) {
        Log.i(
            "WifiPA",
            "onCompletion --\$ --${report.speedTestMode} ----${report.transferRateOctet}---${report.totalPacketSize} ")
        runCatching {
            activity.measuredSpeed = report.transferRateOctet.toLong()
            activity.lifecycleScope.launch {
                // 距離報告時間滿 2 秒後才進入結果頁
                while (System.currentTimeMillis() - report.startTime < 2000L) {
                    delay(1000)
                }
                // If 2000 ms had already passed since report.startTime, the loop is skipped and
                // this runs at once; otherwise it runs within about a second after the 2000 ms
                // mark.
                activity.detectJob?.cancel()
                activity.openResult()
            }
        }
    }

    override fun onError(errorType: SpeedTestError, errorMessage: String) {
        Log.i("WifiPA", "onError --$errorType  --$errorMessage")
    }
}
