/*
 * Declares the single call for requesting an ad for one space, with optional callbacks for the
 * limit and for a failed load.
 */
package ads

import com.sky.wifiv.ad.SpaceWiFi

interface NativeAdLoader {
    fun loadAd(
        space: SpaceWiFi,
        adLimit: () -> Unit = {},
        loadFailed: () -> Unit = {}
    )
}
