package app.wifi

import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.home.MainActivity
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay

class NativeAdCoroutine(private val activity: MainActivity) {

    suspend operator fun invoke() {
        delay(300)
        if (!activity.resumed) {
            return
        }
        // Polls every 200 ms until an ad view inflates. Polling stops early if the activity is no
        // longer resumed or every configured ad failed to load.
        var allLoadsFailed = false
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME) {
            allLoadsFailed = true
        }
        while (activity.resumed && !allLoadsFailed) {
            val adView = NativeAdManager.inflateNativeAd(SpaceWiFi.MAIN_HOME, activity.layoutInflater, R.layout.ad_layout_main_native)
            if (adView == null) {
                delay(200)
            } else {
                activity.adPending = false
                val homeBinding = activity.binding
                homeBinding.cardParent.removeAllViews()
                homeBinding.cardParent.addView(adView)
                // After a shown ad, MAIN_HOME is loaded again for the next display.
                NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME)
                break
            }
        }
    }
}
