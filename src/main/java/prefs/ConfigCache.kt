package prefs

import com.sky.wifiv.ad.AdListBean
import com.sky.wifiv.ad.VAdListBean
import com.sky.wifiv.bean.FastCityBean
import com.sky.wifiv.bean.ServiceListBean

/**
 * In-memory overrides of the config; when set, each wins over the stored and built-in JSON.
 */
object ConfigCache {
    var serviceListCache: ServiceListBean? = null
    var fastCityCache: FastCityBean? = null
    var adListCache: AdListBean? = null
    var vAdListCache: VAdListBean? = null
}
