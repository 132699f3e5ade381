package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Failures and clicks of a native ad load; the ad itself arrives through AdLoader.Builder.forNativeAd.
 */
class NativeAdListenerAdapter(
    private val onLoadFailed: () -> Unit,
    private val clickCallback: () -> Unit
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        onLoadFailed()
    }

    override fun onAdClicked() {
        clickCallback()
    }
}
