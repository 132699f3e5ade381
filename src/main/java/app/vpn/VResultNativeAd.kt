/*
 * After a 300 ms pause, fills the result screen's ad card, retrying every 200 ms while the
 * activity stays resumed until an ad view inflates or the ad-limit callback fires. Once an ad is
 * shown, the next one is requested.
 */
package app.vpn

import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.vpn.VResultActivity
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay

suspend fun VResultActivity.refreshNativeAd() {
    delay(300)
    if (!resumed) {
        return
    }
    var adLimitReached = false
    NativeAdManager.loadAd(
        SpaceWiFi.V_RESULT, {
            // This callback ends the retry loop once the daily ad limit blocks loading.
            adLimitReached = true
        }
    )
    while (resumed && !adLimitReached) {
        needsRefresh = false
        val nativeAdView = NativeAdManager.inflateNativeAd(
            SpaceWiFi.V_RESULT, layoutInflater, R.layout.ad_layout_v_result_native
        )
        if (nativeAdView == null) {
            delay(200)
            continue
        }
        binding.cardParent.removeAllViews()
        binding.cardParent.addView(nativeAdView)
        // Starts loading another ad for this space after the current one is placed.
        NativeAdManager.loadAd(SpaceWiFi.V_RESULT)
        return
    }
}
