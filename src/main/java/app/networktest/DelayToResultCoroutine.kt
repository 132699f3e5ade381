/*
 * Polls once a second until six seconds have passed since startTime, then calls launchResult.
 */
package app.networktest

import com.sky.wifiv.networktest.ActivityNetworkTest
import kotlinx.coroutines.delay

class DelayToResultCoroutine(private val test: ActivityNetworkTest) {
    suspend fun run() {
        while (System.currentTimeMillis() - test.startTime < 6000) {
            delay(1000)
        }
        ActivityNetworkTest.launchResult(test)
    }

}
