/*
 * Runs VpnViewModel's server choice under Robolectric, with ShadowPing replacing AppPrefs.ping so
 * that each of five loopback servers answers with a delay the test sets. setUp fills ConfigCache
 * with servers S1 to S5 on ports 1001 to 1005, resets the profile id and clears the prefs. Each
 * test then calls selectService and reads the applied profile back through ProfileManager.
 * ShadowPing's companion state outlives a test, so setUp has to clear the slow set and the ping
 * log before every test.
 */
package app.vpn

import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.sky.wifiv.bean.ServiceBean
import com.sky.wifiv.bean.ServiceListBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import prefs.AppPrefs
import prefs.ConfigCache
import com.github.shadowsocks.preference.DataStore
import java.util.Collections

/** The server-choice rules of VpnViewModel ("Fast Server" pick, named server, resetState). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["prefs"], shadows = [VpnViewModelTest.ShadowPing::class])
class VpnViewModelTest {

    /**
     * AppPrefs.ping runs /system/bin/ping, which this host lacks: here it answers the delay the test
     * gives each address (Int.MAX_VALUE = no answer), after [slowMs] for the addresses in [slow].
     * Nothing is contacted.
     */
    @Implements(AppPrefs::class)
    class ShadowPing {
        @Implementation
        fun ping(ip: String): Int {
            // The address is logged before any sleep, so a ping that is still waiting is already
            // counted. getValue throws for an address that has no delay set.
            pinged += ip
            if (ip in slow) Thread.sleep(slowMs)
            return delays.getValue(ip)
        }

        companion object {
            var delays = mapOf<String, Int>()
            var slow = setOf<String>()
            const val slowMs = 800L
            /**
             * The list is synchronized because ping can be called off the test thread: the
             * slow-server case returns while a ping is still sleeping.
             */
            val pinged: MutableList<String> = Collections.synchronizedList(ArrayList())
        }
    }

    /**
     * Marks a server that never answers, matching ShadowPing's Int.MAX_VALUE convention.
     */
    private val none = Int.MAX_VALUE

    @Before
    fun setUp() {
        ConfigCache.serviceListCache = ServiceListBean(ArrayList((1..5).map {
            ServiceBean("127.0.0.$it", "pw$it", 1000 + it, "aes-256-gcm", "Test", "S$it")
        }))
        DataStore.profileId = 0
        AppPrefs.prefs.edit().clear().commit()
        ShadowPing.slow = emptySet()
        ShadowPing.pinged.clear()
    }

    private fun delays(vararg d: Int) {
        ShadowPing.delays = d.withIndex().associate { "127.0.0.${it.index + 1}" to it.value }
    }

    /**
     * The remote port shows which server was applied, since port 1000 + n belongs to server Sn.
     */
    private fun appliedPort() = ProfileManager.getProfile(DataStore.profileId)!!.remotePort

    @Test
    fun fastServerPicksAmongTheThreeFastestWithUnansweredLast() {
        // S1 and S4 never answer, so the three fastest are S3 (10), S5 (25) and S2 (40), on ports
        // 1003, 1005 and 1002. Twelve picks must stay within these and must not all be the same.
        delays(none, 40, 10, none, 25)
        val vm = VpnViewModel()
        assertEquals("Fast Server", vm.selectedService)
        val picks = (1..12).map {
            runBlocking { vm.selectService(System.currentTimeMillis()) }
            appliedPort()
        }.toSet()
        assertTrue(picks.toString(), setOf(1002, 1003, 1005).containsAll(picks) && picks.size > 1)
        // Every pick pings all five servers, so 12 picks make 12 × 5 = 60 calls.
        assertEquals(12 * 5, ShadowPing.pinged.size)

        // a server that has not answered when the 2 s window ends is left out, however fast
        delays(40, 30, 1, 20, 10)
        ShadowPing.slow = setOf("127.0.0.3")
        val start = System.currentTimeMillis()
        // The argument is the start of the 2 s window. Passing a time 1700 ms ago leaves about 300
        // ms, so S3's 800 ms ping misses the window and the fastest three become S5 (10), S4 (20)
        // and S2 (30).
        runBlocking { vm.selectService(start - 1700) }
        assertTrue(System.currentTimeMillis() - start < ShadowPing.slowMs)
        assertTrue(appliedPort() in setOf(1002, 1004, 1005))
    }

    @Test
    fun namedServerIsAppliedAsItIsWithoutPinging() {
        val vm = VpnViewModel()
        // The name is built as country - city from the ServiceBean fields; the applied profile's
        // name has no spaces.
        vm.selectedService = "Test - S4"
        runBlocking { vm.selectService(System.currentTimeMillis()) }
        val profile = ProfileManager.getProfile(DataStore.profileId)!!
        assertEquals(listOf("127.0.0.4", 1004, "pw4", "aes-256-gcm", "Test-S4"),
            listOf(profile.host, profile.remotePort, profile.password, profile.method, profile.name))
        assertTrue(ShadowPing.pinged.isEmpty())
        // a name no configured server has leaves the stored profile unchanged
        vm.selectedService = "Nowhere - X"
        runBlocking { vm.selectService(System.currentTimeMillis()) }
        assertEquals(1004, appliedPort())
    }

    @Test
    fun resetStateCancelsAndRevertsThePickOnlyWhileConnectingOrStopping() {
        // The stored pick that resetState is expected to restore.
        AppPrefs.serverName = "Test - S1"
        AppPrefs.country = "Test"
        val vm = VpnViewModel()
        // Every state is tried. The job is cancelled in each one, but the shown server and
        // subtitle revert to the stored pick only during Connecting and Stopping.
        for (state in BaseService.State.values()) {
            val job = Job()
            vm.job = job
            vm.state = state
            vm.selectedService = "Test - S2"
            vm.selectedSubtitle = "Other"
            vm.resetState()
            assertTrue(job.isCancelled)
            val midway = state == BaseService.State.Connecting || state == BaseService.State.Stopping
            assertEquals(state.name, if (midway) "Test - S1" else "Test - S2", vm.selectedService)
            assertEquals(state.name, if (midway) "Test" else "Other", vm.selectedSubtitle)
        }
    }
}
