/*
 * Adapts interstitial load results to two lambdas: the loaded InterstitialAd reaches onLoadSuccess
 * typed as Any.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val onLoadFailed: () -> Unit,
    private val onLoadSuccess: (Any) -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        onLoadSuccess(ad)
    }

    /**
     * The LoadAdError is dropped, so onLoadFailed gets no reason.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        onLoadFailed()
    }
}
