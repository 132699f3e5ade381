package prefs

import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test

/** delayTest runs the command and reads the ping summary; the command here is echo of a known output. */
class DelayTestTest {
    private fun latency(start: Int) = Ref.IntRef().apply { element = start }

    @Test
    fun parsesMinimumOfSummaryElseKeepsPreviousValue() {
        assertEquals(13, delayTest("echo rtt min/avg/max/mdev = 12.6/15.0/18.2/2.1 ms", latency(Int.MAX_VALUE)))
        assertEquals(77, delayTest("echo 1 packets transmitted, 0 received, 100% packet loss", latency(77)))
        assertEquals(77, delayTest("echo rtt min/avg/max/mdev = timeout", latency(77)))
        assertEquals(Int.MAX_VALUE, delayTest("/nonexistent/ping -c 1 -w 3 127.0.0.1", latency(Int.MAX_VALUE)))
    }
}
