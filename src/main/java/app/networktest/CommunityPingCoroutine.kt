/*
 * Pings host1 once on the IO dispatcher, with a three-second deadline, and stores the result in
 * delay3.
 */
package app.networktest

import com.sky.wifiv.networktest.ActivityNetworkTest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.delayTest

class CommunityPingCoroutine(private val test: ActivityNetworkTest) {
    suspend fun run() {
        val host = test.host1
        val latency = Ref.IntRef().apply { element = Int.MAX_VALUE }
        test.delay3 = withContext(Dispatchers.IO) {
            delayTest("/system/bin/ping -c 1 -w 3 $host", latency)
        }
        // Caps the stored value, so a result of 4500 becomes 3000.
        if (test.delay3 > 3000) test.delay3 = 3000
    }
}
