/*
 * Passes the given URL to the activity's speed tester through a plain, non-suspending call.
 */
package app.networktest

import com.sky.wifiv.networktest.ActivityNetworkTest

class DownloadCoroutine(private val test: ActivityNetworkTest, private val url: String) {
    fun run() {
        // Progress is reported every 1000 ms.
        test.speedTester.startDownload(url, 1000)
    }
}
