/*
 * Adapts app-open load results to two lambdas: the loaded ad reaches onLoadSuccess typed as Any,
 * and a failure calls onLoadFailed without the error.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdLoadListener(
    private val onLoadFailed: () -> Unit,
    private val onLoadSuccess: (Any) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        onLoadSuccess(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        onLoadFailed()
    }
}
