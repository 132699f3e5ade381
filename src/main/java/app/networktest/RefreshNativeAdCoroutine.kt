package app.networktest

import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.networktest.ActivityNetworkResult
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay

class RefreshNativeAdCoroutine(private val activity: ActivityNetworkResult) {
    suspend fun run() {
        delay(300)
        // Nothing is loaded if the screen stopped being resumed during the wait.
        if (!activity.resumed) return
        var allLoadsFailed = false
        NativeAdManager.loadAd(SpaceWiFi.NETWORK_RESULT) { allLoadsFailed = true }

        // Retries every 200 ms until a view inflates, the screen leaves resumed, or every
        // configured ad fails to load.
        while (activity.resumed && !allLoadsFailed) {
            activity.needsRefresh = false
            val adView = NativeAdManager.inflateNativeAd(
                space = SpaceWiFi.NETWORK_RESULT,
                inflater = activity.layoutInflater,
                layoutId = R.layout.ad_layout_test_result_native
            )
            if (adView == null) {
                delay(200)
                continue
            }

            activity.binding.apply {
                cardView.removeAllViews()
                cardView.addView(adView)
            }

            // Chỉ reload sau khi view inflate xong
            NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME)
            break
        }
    }

}
