package app.networktest

import com.sky.wifiv.networktest.ActivityNetworkTest

class DownloadCoroutine(private val test: ActivityNetworkTest, private val url: String) {
    fun run() {
        test.speedTester.apply {
            // The interval is set before the task is enabled and the download starts.
            setInterval(1000)
            task.apply {
                enabled = true
                startDownload(url)
            }
        }
    }
}
