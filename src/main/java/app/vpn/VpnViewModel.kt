/*
 * Holds the VPN screen's server selection and writes the chosen server into the profile stored at
 * DataStore.profileId. For "Fast Server", all listed servers are pinged in parallel, the three
 * lowest delays are kept and one of them is picked at random; any other name is matched exactly.
 * One start time bounds both the ping wait and the connection-ad wait, and onAdReady tells the
 * caller when the ad can be shown.
 */
package app.vpn

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.bean.ServiceBean
import com.github.shadowsocks.Core
import ads.NativeAdManager
import app.wifi2.WifiConfigRepository
import com.github.shadowsocks.preference.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Random
import prefs.AppPrefs

class VpnViewModel : ViewModel() {
    val titleLiveData = MutableLiveData(AppPrefs.serverName)
    val subtitleLiveData = MutableLiveData(AppPrefs.country)
    var job: Job? = null
    var state = BaseService.State.Idle
    var selectedServerLabel = AppPrefs.serverName
    var selectedService = AppPrefs.serverName
    var selectedSubtitle = AppPrefs.country
    /**
     * Runs on the main dispatcher once the connection ad is available; by default it does nothing.
     */
    var onAdReady: () -> Unit = {}

    fun applyProfile(service: ServiceBean) {
        // Reuses the stored profile, or creates one and records its id, so repeated calls
        // overwrite the same profile instead of adding new ones.
        var profile = ProfileManager.getProfile(DataStore.profileId);
        if (profile == null) {
            profile = Profile()
            ProfileManager.createProfile(profile)
            DataStore.profileId = profile.id
        }
        Log.i("WifiPA", "setProfileV $service  --$profile  --${DataStore.profileId}")
        profile.host = service.wfpa_ip
        profile.remotePort = service.wfpa_pt
        profile.password = service.wfpa_pwd
        profile.name = service.wfpa_cou + "-" + service.wfpa_ci
        profile.method = service.wfpa_m
        ProfileManager.updateProfile(profile)
    }

    /**
     * Cancels any running job; only while stopping or connecting does it roll the pending
     * selection back to the saved server name and country.
     */
    fun resetState() {
        job?.cancel()
        if (state == BaseService.State.Stopping || state == BaseService.State.Connecting) {
            selectedService = AppPrefs.serverName
            selectedSubtitle = AppPrefs.country
        }
    }

    fun preloadAds() {
        NativeAdManager.loadAd(SpaceWiFi.V_CONNECTION)
        NativeAdManager.loadAd(SpaceWiFi.V_RESULT)
    }

    suspend fun selectService(startTime: Long) {
        Log.i("WifiPA", "selectService $selectedService")
        // A named server must match exactly; if no entry matches, the profile is left unchanged.
        if (selectedService != "Fast Server") {
            for (bean in WifiConfigRepository.getServices()) {
                if (bean.name == selectedService) {
                    applyProfile(bean)
                    return
                }
            }
            return
        }
        val list = WifiConfigRepository.getServices()
        val pingedBeans = Collections.synchronizedList(ArrayList<ServiceBean>())
        val jobs = ArrayList<Job>()
        for (i in 0 until list.size) {
            // Each ping runs on IO and appends its bean to the synchronized list, so that list
            // ends up in completion order.
            jobs.add(viewModelScope.launch(Dispatchers.IO) {
                val delay = AppPrefs.ping(list[i].wfpa_ip)
                Log.i("WifiPA", "delay $delay")
                val bean = list[i]
                bean.delay = delay
                pingedBeans.add(bean)
            })
        }
        // Wait up to 2 s from the start for all pings to report back
        withContext(Dispatchers.Default) {
            // If connect() began 500 ms ago, the pings get about 1.5 s more, checked every 200 ms.
            while (pingedBeans.size < list.size && System.currentTimeMillis() - startTime < 2000L) {
                delay(200)
            }
        }
        // Pings still running are cancelled, and their servers are left out of the choice.
        jobs.forEach { it.cancel() }
        // If no ping returned in time, every server becomes a candidate, sorted by whatever delay
        // each bean already holds.
        if (pingedBeans.size == 0) {
            pingedBeans.addAll(list)
        }
        Collections.sort(pingedBeans, DelayComparator())
        val fastBeans = ArrayList<ServiceBean>()
        for (i in 0 until pingedBeans.size) {
            if (i >= 3) {
                break
            }
            fastBeans.add(pingedBeans[i])
        }
        // With three candidates, nextInt(3) gives 0 to 2; with one or none, index 0 is used.
        val randomIndex = if (fastBeans.size > 1) Random().nextInt(fastBeans.size) else 0
        // If indexing fails, the first listed server is applied instead.
        try {
            applyProfile(fastBeans[randomIndex])
        } catch (e: Exception) {
            applyProfile(list[0])
            Log.e("WifiPA", "sel $e")
        }
    }

    suspend fun checkIsLoadFinishConnectionAd(startTime: Long) {
        withContext(Dispatchers.Main) {
            // Keep at least 2 s between start and showing the connection ad
            if (System.currentTimeMillis() - startTime < 2000L) {
                // For example, if 700 ms have passed, this waits the remaining 1300 ms.
                delay(2000 - (System.currentTimeMillis() - startTime))
            }
            // When the ad limit is reached, there is no ad wait and the caller goes on at once.
            if (WifiConfigRepository.isAdLimitReached()) {
                return@withContext
            }
            // Poll for the connection ad until 10 s after start
            while (System.currentTimeMillis() - startTime < 10000L) {
                if (SpaceWiFi.V_CONNECTION.adWrap.getAd() != null) {
                    onAdReady.invoke()
                    return@withContext
                }
                delay(500)
            }
        }
    }

    suspend fun disconnect() {
        // One start time, as in connect(), for the 2 s and 10 s ad timings.
        val startTime = System.currentTimeMillis()
        preloadAds()
        checkIsLoadFinishConnectionAd(startTime)
        Core.stopService()
    }

    /**
     * Sorts by ascending delay, so 40 comes before 120; a null bean counts as Int.MAX_VALUE.
     */
    inner class DelayComparator : Comparator<ServiceBean?> {
        override fun compare(
            o1: ServiceBean?, o2: ServiceBean?
        ): Int {
            return (o1?.delay ?: Int.MAX_VALUE) - (o2?.delay ?: Int.MAX_VALUE)
        }
    }
}
