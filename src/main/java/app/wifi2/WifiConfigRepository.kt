/*
 * Supplies server lists, fast-city picks, ad settings and daily ad counters to the rest of the
 * app. Each config prefers a ConfigCache value, checked on every call. Otherwise it uses JSON
 * stored in AppPrefs, parsed with Gson once on first use, and falls back to built-in JSON when the
 * stored value is missing or empty. getServicesInFastCities combines the city list with
 * getServices, and isAdLimitReached compares the counters with limits taken from adConfig.
 */
package app.wifi2

import android.net.wifi.ScanResult

import com.google.gson.Gson
import com.sky.wifiv.ad.AdListBean
import com.sky.wifiv.ad.VAdListBean
import com.sky.wifiv.bean.FastCityBean
import com.sky.wifiv.bean.ServiceBean
import com.sky.wifiv.bean.ServiceListBean

import prefs.AppPrefs
import prefs.ConfigCache

object WifiConfigRepository {

    /**
     * Because this is lazy, the preference is read only once, so a later write to wpa_fast_city is
     * not seen in the same process. A ConfigCache value still overrides it.
     */
    private val fastCityConfig by lazy {
        val defaultJson = """
        {
          "wfpa_city": [
            "New York",
            "London"
          ]
        }
   """
        // getString returns the default when the key is absent, and the Elvis operator covers a
        // null return.
        val json =
            AppPrefs.getDefaultPrefs().getString(
                "wpa_fast_city",
                defaultJson
            ) ?: defaultJson
        // 存储值为空时使用内置默认配置
        Gson().fromJson(json.ifEmpty { defaultJson }, FastCityBean::class.java)
    }


    /**
     * Parsed the same way as fastCityConfig: once, from wpa_service, or from the built-in list
     * when the stored value is absent, null or empty.
     */
    private val serviceListConfig by lazy {
        val defaultJson = """
{
  "wfpa_ser": [
    {
      "wfpa_ip": "203.0.113.10",
      "wfpa_pwd": "YOUR_SERVER_PASSWORD",
      "wfpa_pt": 3292,
      "wfpa_m": "chacha20-ietf-poly1305",
      "wfpa_cou": "United States",
      "wfpa_ci": "New York"
    },
    {
      "wfpa_ip": "203.0.113.20",
      "wfpa_pwd": "YOUR_SERVER_PASSWORD",
      "wfpa_pt": 3292,
      "wfpa_m": "chacha20-ietf-poly1305",
      "wfpa_cou": "United Kingdom",
      "wfpa_ci": "London"
    }
  ]
}
"""
        val json =
            AppPrefs.getDefaultPrefs().getString(
                "wpa_service", defaultJson
            ) ?: defaultJson

        // 存储值为空时使用内置默认配置
        Gson().fromJson(json.ifEmpty { defaultJson }, ServiceListBean::class.java)
    }

    fun getServices(): ArrayList<ServiceBean> {
        // The fallback applies both when the cache object is null and when its wfpa_ser list is
        // null.
        return ConfigCache.serviceListCache?.wfpa_ser ?: serviceListConfig.wfpa_ser
    }

    /**
     * For each fast city, in list order, picks the first service whose wfpa_ci equals that city; a
     * city with no match adds nothing. Example: cities [New York, London] and services [A in New
     * York, B in New York, C in London] give [A, C]. A city listed twice adds its service twice.
     */
    fun getServicesInFastCities(): ArrayList<ServiceBean> {
        val fastCities = ConfigCache.fastCityCache?.wfpa_city ?: fastCityConfig.wfpa_city
        val result = arrayListOf<ServiceBean>()
        val serviceList = getServices()
        fastCities.forEach {
            for (service in serviceList) {
                if (it == service.wfpa_ci) {
                    result.add(service)
                    break
                }
            }
        }
        return result
    }

    /**
     * This falls back to the built-in JSON when the read returns null or an empty string.
     */
    private val defaultAdConfig by lazy {
        val json =
            AppPrefs.getDefaultPrefs().getString(
                "wpa_adc", """
{
    "wpa_s_num": 50,
    "wpa_c_num": 15,
    "wpa_sp": [
        {
            "wpa_t": "o",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_SPLASH_AD_UNIT_ID"
        }
    ],
    "wpa_home_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_HOME_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_popup_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_POPUP_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_result_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_RESULT_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_click_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_CLICK_INTERSTITIAL_AD_UNIT_ID"
        }
    ],
    "wpa_return_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_RETURN_INTERSTITIAL_AD_UNIT_ID"
        }
    ]
}
"""
            )
        // Only a null or empty string is swapped for the built-in JSON; a stored string that is
        // not valid JSON reaches Gson unchanged.
        Gson().fromJson(
            json?.ifEmpty { null } ?: """
{
    "wpa_s_num": 50,
    "wpa_c_num": 15,
    "wpa_sp": [
        {
            "wpa_t": "o",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_SPLASH_AD_UNIT_ID"
        }
    ],
    "wpa_home_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_HOME_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_popup_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_POPUP_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_result_n": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_RESULT_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_click_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_CLICK_INTERSTITIAL_AD_UNIT_ID"
        }
    ],
    "wpa_return_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_RETURN_INTERSTITIAL_AD_UNIT_ID"
        }
    ]
}
""",
            AdListBean::class.java
        )
    }

    /**
     * Checked on every read, so a ConfigCache value set after first use replaces the parsed
     * default at once.
     */
    val adConfig: AdListBean
        get() = ConfigCache.adListCache ?: defaultAdConfig

    /**
     * Built the same way as defaultAdConfig, but from wpa_vpn_adc and into VAdListBean.
     */
    private val defaultVAdConfig by lazy {
        val json =
            AppPrefs.getDefaultPrefs().getString(
                "wpa_vpn_adc", """
{
    "wpa_s_num": 50,
    "wpa_c_num": 15,
    "wpa_v_home": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_HOME_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_v_result": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_RESULT_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_v_connect": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_CONNECT_INTERSTITIAL_AD_UNIT_ID"
        }
    ],
    "wpa_back_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_BACK_INTERSTITIAL_AD_UNIT_ID"
        }
    ]
}
"""
            )
        Gson().fromJson(
            json?.ifEmpty { null } ?: """
{
    "wpa_s_num": 50,
    "wpa_c_num": 15,
    "wpa_v_home": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_HOME_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_v_result": [
        {
            "wpa_t": "n",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_RESULT_NATIVE_AD_UNIT_ID"
        }
    ],
    "wpa_v_connect": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_CONNECT_INTERSTITIAL_AD_UNIT_ID"
        }
    ],
    "wpa_back_i": [
        {
            "wpa_t": "i",
            "wpa_pro": 1,
            "wpa_p": "admob",
            "wpa_id": "YOUR_VPN_BACK_INTERSTITIAL_AD_UNIT_ID"
        }
    ]
}
""",
            VAdListBean::class.java
        )
    }

    /**
     * Like adConfig, this consults the cache on each read.
     */
    val vAdConfig: VAdListBean
        get() = ConfigCache.vAdListCache ?: defaultVAdConfig

    /**
     * Null until some caller stores a scan.
     */
    var scanResults: List<ScanResult>? = null

    /**
     * Both counters are read once, when the object is first used, from keys prefixed with
     * AppPrefs.today, so each value of today has its own count starting at 0. Nothing here writes
     * them back.
     */
    var clickCount = AppPrefs.getDefaultPrefs().getInt(AppPrefs.today + "click_num", 0)
    var showCount = AppPrefs.getDefaultPrefs().getInt(AppPrefs.today + "show_num", 0)

    /**
     * Returns true once either counter reaches its limit. With the built-in limits of 15 clicks
     * and 50 shows, 15 clicks and 3 shows gives true, while 14 clicks and 49 shows gives false.
     */
    fun isAdLimitReached(): Boolean {
        val clickLimit = adConfig.wpa_c_num
        val showLimit = adConfig.wpa_s_num
        return clickCount >= clickLimit || showCount >= showLimit
    }
}
