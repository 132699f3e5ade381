/*
 * Fills the main screen's ad card with a home native ad. It waits 300 ms, then starts a load whose
 * callback flags the limit, then polls inflation until a view is available. That view replaces the
 * contents of cardParent, needsRefresh is cleared, and another load is started.
 */
package app.vpn

import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.vpn.VPNMainActivity
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay

suspend fun refreshNativeAd(activity: VPNMainActivity) {

    // A lambda, so each check reads the current resumed flag, since the activity can pause during
    // either delay.
    val activityResumed = {
        with(activity) {
            resumed
        }
    }

    delay(300L)

    if (!activityResumed()) {
        return
    }

    var adLimitReached = false
    NativeAdManager.loadAd(SpaceWiFi.V_HOME, {
        adLimitReached = true
    })
    // Retries every 200 ms until a view inflates, the activity stops being resumed, or the
    // daily ad limit blocks loading.
    while (activityResumed() && !adLimitReached) {

        val nativeAdView = NativeAdManager.inflateNativeAd(SpaceWiFi.V_HOME, activity.layoutInflater, R.layout.ad_layout_v_main_native)

        if (nativeAdView == null) {
            delay(200L)
        } else {

            activity.needsRefresh = false
            with(activity.binding) {
                cardParent.removeAllViews()
                cardParent.addView(nativeAdView)
            }
            // Starts another load for the same slot right after showing one; this call passes no
            // limit callback.
            NativeAdManager.loadAd(SpaceWiFi.V_HOME)

            break

        }
    }

}
