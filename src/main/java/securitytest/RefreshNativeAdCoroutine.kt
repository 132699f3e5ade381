/*
 * After a 300 ms delay, requests a result-screen native ad and retries inflating it every 200 ms.
 * The loop ends when the ad is placed in cardParent, when the activity stops being resumed, or
 * when the load callback signals a limit. A successful placement also triggers a home ad load.
 */
package securitytest

import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.securitytest.SecurityResultActivity
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay

/**
 * 🔄 刷新 Native Ad
 */
suspend fun refreshNativeAd(activity: SecurityResultActivity) {
    // 先 delay 300ms
    delay(300)
    if (!activity.resumed) return

    var adLimitReached = false
    // The callback sets adLimitReached, which stops the retry loop below without placing an ad.
    NativeAdManager.loadAd(SpaceWiFi.NETWORK_RESULT, {
        adLimitReached = true
    })

    // 重試取得廣告 View，取得後綁定到容器
    while (activity.resumed && !adLimitReached) {
        activity.needsReload = false
        val adView = NativeAdManager.inflateNativeAd(
            SpaceWiFi.NETWORK_RESULT,
            activity.layoutInflater,
            R.layout.ad_layout_test_result_native
        )
        if (adView == null) {
            delay(200)
            continue
        }
        val binding = activity.binding
        binding.cardParent.removeAllViews()
        binding.cardParent.addView(adView)

        // 顯示完成後，立即刷新 main 廣告
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME)
        return
    }
}
