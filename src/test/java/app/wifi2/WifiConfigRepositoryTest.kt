/*
 * Checks where WifiConfigRepository takes its servers, fast cities and ad settings from:
 * ConfigCache if set, otherwise JSON stored in AppPrefs, otherwise built-in values. The repository
 * reads prefs only when its class loads, so tests that change prefs use a fresh copy from
 * restartedRepository and call its getters by name through the get operator. reset runs before and
 * after each test, clearing every cache and the prefs so that no state leaks between tests.
 */
package app.wifi2

import com.sky.wifiv.ad.AdBean
import com.sky.wifiv.ad.AdListBean
import com.sky.wifiv.ad.VAdListBean
import com.sky.wifiv.bean.FastCityBean
import com.sky.wifiv.bean.ServiceBean
import com.sky.wifiv.bean.ServiceListBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.ConfigCache

@RunWith(RobolectricTestRunner::class)
class WifiConfigRepositoryTest {

    @Before
    @After
    fun reset() {
        ConfigCache.serviceListCache = null
        ConfigCache.fastCityCache = null
        ConfigCache.adListCache = null
        ConfigCache.vAdListCache = null
        AppPrefs.prefs.edit().clear().commit()
    }

    private fun server(ip: String, city: String) = ServiceBean(ip, "pw", 8388, "aes-256-gcm", "Country", city)

    private fun ad(id: String) = arrayListOf(AdBean("n", 1, "admob", id))

    @Suppress("UNCHECKED_CAST")
    private fun Any.ips(getter: String) = (this[getter] as List<ServiceBean>).map { it.wfpa_ip }

    private fun Any.firstAds(): List<String> {
        val ads = this["getAdConfig"] as AdListBean
        val vAds = this["getVAdConfig"] as VAdListBean
        // Reads the first open ad id, the first VPN home ad id and the two counters as c/s; for
        // example, wpa_c_num 2 and wpa_s_num 5 give "2/5".
        return listOf(ads.wpa_sp[0].wpa_id, vAds.wpa_v_home[0].wpa_id, "${ads.wpa_c_num}/${ads.wpa_s_num}")
    }

    @Test
    fun configComesFromCacheElsePrefsJsonElseBuiltIn() {
        val builtIn = restartedRepository()
        assertEquals(listOf("203.0.113.10", "203.0.113.20"), builtIn.ips("getServices"))
        assertEquals(listOf("203.0.113.10", "203.0.113.20"), builtIn.ips("getServicesInFastCities"))
        assertEquals(listOf("YOUR_SPLASH_AD_UNIT_ID", "YOUR_HOME_NATIVE_AD_UNIT_ID", "15/50"), builtIn.firstAds())

        // Builds a one-element ad array in JSON with the given type and id.
        fun bean(type: String, id: String) = """[{"wpa_t":"$type","wpa_pro":1,"wpa_p":"admob","wpa_id":"$id"}]"""
        // These are the keys the repository reads when it loads; a reloaded copy is needed for it
        // to see them.
        AppPrefs.prefs.edit()
            .putString("wpa_service", """{"wfpa_ser":[""" +
                """{"wfpa_ip":"10.0.0.1","wfpa_pwd":"p","wfpa_pt":1,"wfpa_m":"m","wfpa_cou":"FR","wfpa_ci":"Paris"},""" +
                """{"wfpa_ip":"10.0.0.2","wfpa_pwd":"p","wfpa_pt":1,"wfpa_m":"m","wfpa_cou":"JP","wfpa_ci":"Tokyo"}]}""")
            .putString("wpa_fast_city", """{"wfpa_city":["Tokyo"]}""")
            .putString("wpa_adc", """{"wpa_s_num":5,"wpa_c_num":2,"wpa_sp":${bean("o", "prefs-open")},""" +
                """"wpa_home_n":[],"wpa_popup_n":[],"wpa_result_n":[],"wpa_click_i":[],"wpa_return_i":[]}""")
            .putString("wpa_vpn_adc", """{"wpa_v_home":${bean("n", "prefs-v-home")},"wpa_v_result":[],""" +
                """"wpa_v_connect":[],"wpa_back_i":[]}""")
            .commit()
        val fromPrefs = restartedRepository()
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), fromPrefs.ips("getServices"))
        assertEquals(listOf("10.0.0.2"), fromPrefs.ips("getServicesInFastCities"))
        assertEquals(listOf("prefs-open", "prefs-v-home", "2/5"), fromPrefs.firstAds())

        ConfigCache.serviceListCache = ServiceListBean(arrayListOf(server("10.9.0.1", "Oslo"), server("10.9.0.2", "Rome")))
        ConfigCache.fastCityCache = FastCityBean(arrayListOf("Rome"))
        // The arguments are positional: 9 is wpa_s_num and 3 is wpa_c_num, which is why the result
        // below reads "3/9".
        ConfigCache.adListCache = AdListBean(9, 3, ad("cache-open"), ad("h"), ad("p"), ad("r"), ad("c"), ad("x"))
        ConfigCache.vAdListCache = VAdListBean(ad("cache-v-home"), ad("r"), ad("c"), ad("b"))
        // The copy loaded from prefs now answers from ConfigCache, so the cache is checked on each
        // call, not just at load.
        assertEquals(listOf("10.9.0.1", "10.9.0.2"), fromPrefs.ips("getServices"))
        assertEquals(listOf("10.9.0.2"), fromPrefs.ips("getServicesInFastCities"))
        assertEquals(listOf("cache-open", "cache-v-home", "3/9"), fromPrefs.firstAds())
    }

    @Test
    fun emptyStoredConfigFallsBackToBuiltIn() {
        // Empty strings under every key are treated as absent: the result is the built-in config,
        // and the ad limit is not reached.
        AppPrefs.prefs.edit().putString("wpa_service", "").putString("wpa_fast_city", "")
            .putString("wpa_adc", "").putString("wpa_vpn_adc", "").commit()
        val repository = restartedRepository()
        assertEquals(listOf("203.0.113.10", "203.0.113.20"), repository.ips("getServices"))
        assertEquals(listOf("203.0.113.10", "203.0.113.20"), repository.ips("getServicesInFastCities"))
        assertEquals(listOf("YOUR_SPLASH_AD_UNIT_ID", "YOUR_HOME_NATIVE_AD_UNIT_ID", "15/50"), repository.firstAds())
        assertEquals(false, repository["isAdLimitReached"])
    }

    @Test
    fun fastCitiesKeepOneServerPerListedCityInListOrder() {
        ConfigCache.serviceListCache = ServiceListBean(arrayListOf(server("1", "Paris"), server("2", "London"),
            server("3", "Paris"), server("4", "Tokyo")))
        // Berlin has no server and is skipped. Paris keeps only its first server, "1". Results
        // follow the city list, so London's "2" comes before it.
        ConfigCache.fastCityCache = FastCityBean(arrayListOf("London", "Berlin", "Paris"))
        assertEquals(listOf("2", "1"), WifiConfigRepository.getServicesInFastCities().map { it.wfpa_ip })
    }
}
