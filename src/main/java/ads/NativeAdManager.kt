/*
 * Keeps at most one cached ad per space and fills it by walking that space's configured ad list in
 * ascending wpa_pro order. loadAd checks the loading flag, the cache and the limit, then
 * loadFromConfig starts one request per entry and moves to the next entry on failure. A success
 * stores the ad in space.adWrap.ad and clears isLoading. inflateNativeAd and showAd later use that
 * cache and set it back to null, so the next loadAd fetches again. Show and click counts are
 * written both to AppPrefs and to WifiConfigRepository.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.wifi2.WifiConfigRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.ad.AdBean
import com.sky.wifiv.ad.SpaceWiFi
import com.wifiprotection.pro.R
import prefs.AppPrefs

/**
 * Loads ads for each [SpaceWiFi] from its configured list, one after another until one succeeds,
 * and shows the cached ones.
 */
object NativeAdManager : NativeAdLoader {

    /**
     * Built on first load rather than at object init, so AppWiFi.instance is only read once ads are
     * requested.
     */
    private val adContextLazy = lazy { AdContext(AppWiFi.instance) }

    /**
     * Builds a view only when the cached ad is a NativeAd; a cache holding another type, or
     * nothing, returns null and is left untouched. The layout root must be a NativeAdView, and the
     * headline view must be a TextView, because the casts below assume those types.
     */
    fun inflateNativeAd(
        space: SpaceWiFi,
        inflater: LayoutInflater,
        layoutId: Int
    ): NativeAdView? {
        val wrapCache = space.adWrap.ad
        return when (wrapCache) {
            is NativeAd -> {
                // Inflated with no parent, so the caller attaches the returned view itself.
                val adView = inflater.inflate(layoutId, null) as NativeAdView
                adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.bodyView = adView.findViewById(R.id.ad_body)

                (adView.headlineView as TextView).text = wrapCache.headline

                // Media is optional; without mediaContent the MediaView stays as inflated.
                wrapCache.mediaContent?.let {
                    adView.mediaView?.setMediaContent(it)
                }

                // Missing optional assets are made INVISIBLE rather than GONE, so they keep their
                // space in the layout.
                if (wrapCache.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = wrapCache.body
                }

                if (wrapCache.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = wrapCache.callToAction
                }

                if (wrapCache.icon == null) {
                    adView.iconView?.visibility = View.INVISIBLE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(wrapCache.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                // Called after every asset view has been assigned and filled, so the ad is
                // registered with the complete view.
                adView.setNativeAd(wrapCache)
                logInfo("show ad--> ${space.spaceName}")
                // Clearing the cache lets each loaded native ad be bound once; the next loadAd for
                // this space requests a new one.
                space.adWrap.ad = null
                // Native ads count a show when they are inflated, while full-screen ads count one
                // in onAdShowedFullScreenContent.
                incrementShowCount()
                adView
            }
            else -> null
        }
    }

    /**
     * Returns with no callback while a load is running or an ad is already cached. Only the limit
     * case calls adLimit, and an empty config list only logs, without calling loadFailed.
     */
    override fun loadAd(
        space: SpaceWiFi,
        adLimit: () -> Unit,
        loadFailed: () -> Unit
    ) {
        if (space.isLoading) {
            return
        }

        val cache = space.adWrap.ad
        if (cache != null) {
            logInfo("have ad cache==  ${space.spaceName}")
            return
        }

        val wifiConfig = WifiConfigRepository
        // The limit is checked before any request, so while it is reached no load starts for any
        // space.
        if (wifiConfig.isAdLimitReached()) {
            logError("ad limit --->")
            adLimit.invoke()
            return
        }

        // Has no else branch, so every SpaceWiFi value needs a list here; the V_ spaces read
        // vAdConfig and the others read adConfig.
        val adList = when (space) {
            SpaceWiFi.SPLASH -> wifiConfig.adConfig.wpa_sp
            SpaceWiFi.MAIN_HOME -> wifiConfig.adConfig.wpa_home_n
            SpaceWiFi.MAIN_POPUP -> wifiConfig.adConfig.wpa_popup_n
            SpaceWiFi.NETWORK_RESULT -> wifiConfig.adConfig.wpa_result_n
            SpaceWiFi.MAIN_CLICK -> wifiConfig.adConfig.wpa_click_i
            SpaceWiFi.MAIN_RETURN -> wifiConfig.adConfig.wpa_return_i
            SpaceWiFi.V_HOME -> wifiConfig.vAdConfig.wpa_v_home
            SpaceWiFi.V_RESULT -> wifiConfig.vAdConfig.wpa_v_result
            SpaceWiFi.V_CONNECTION -> wifiConfig.vAdConfig.wpa_v_connect
            SpaceWiFi.V_BACK -> wifiConfig.vAdConfig.wpa_back_i
        }
        // Priority control
        adList.sortBy { it.wpa_pro }
        // Every retry shares this one iterator, so each entry is tried at most once per loadAd
        // call, in sorted order; entries with wpa_pro 3, 1, 2 are tried as 1, 2, 3.
        val adIterator = adList.iterator()
        if (adIterator.hasNext()) {
            // Set before the first request and cleared only by a success or by the last failure,
            // which keeps loads for the same space from overlapping.
            space.isLoading = true
            loadFromConfig(space, adIterator, loadFailed)
        } else {
            logError("no find ad configure ${space.spaceName}")
        }
    }

    /**
     * Needs iterator.hasNext() to be true, since it takes one entry per call and calls itself
     * again from the failure path. With entries A, B and C, if A fails and B loads, then C is
     * never requested.
     */
    fun loadFromConfig(
        space: SpaceWiFi,
        iterator: Iterator<AdBean>,
        loadFailed: () -> Unit
    ) {
        val bean = iterator.next()
        logInfo("load ad ${space.spaceName} --${bean.wpa_pro}---${bean.wpa_id}")
        val context = adContextLazy.value.app
        // On failure the next configured ad is tried; loadFailed runs once the list is exhausted
        val onLoadFailed: () -> Unit = {
            logError("load ad failed ${space.spaceName} --${bean.wpa_pro}---${bean.wpa_id}")
            if (iterator.hasNext()) {
                loadFromConfig(space, iterator, loadFailed)
            } else {
                space.isLoading = false
                loadFailed.invoke()
            }
        }
        // Stored as Any; inflateNativeAd and showAd tell the formats apart by type checks.
        val onLoadSuccess: (Any) -> Unit = { ad ->
            logInfo("load ad success ${space.spaceName} --${bean.wpa_pro}---${bean.wpa_id}")
            space.isLoading = false
            space.adWrap.ad = ad
        }
        // Used only for native ads; clicks on full-screen ads are counted by the callback in
        // showAd.
        val clickCallback: () -> Unit = {
            incrementClickCount()
        }
        // wpa_t picks the format: o is app-open, n is native and i is interstitial. Any other
        // value starts no request.
        when (bean.wpa_t) {
            "o" -> {
                // open ad
                val request =
                    AdRequest.Builder().apply {
                        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    }.build()
                // Requests a portrait app-open ad, with both lambdas handed to AdLoadListener.
                AppOpenAd.load(
                    context,
                    bean.wpa_id,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    AdLoadListener(onLoadFailed, onLoadSuccess)
                )
            }
            "n" -> {
                val vpID = bean.wpa_id
                val builder = AdLoader.Builder(context, vpID)
                // A success arrives through forNativeAd, while a failure or a click comes through
                // the ad listener, so the two are registered separately.
                builder.forNativeAd { ad -> onLoadSuccess(ad) }
                val adListener = NativeAdListenerAdapter(onLoadFailed, clickCallback)
                builder.withAdListener(adListener)

                // Places the AdChoices icon in the top-left corner of the ad view.
                val nativeAdOptions = NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
                builder.withNativeAdOptions(nativeAdOptions)
                val adLoader = builder.build()
                adLoader.loadAd(
                    AdRequest.Builder().apply {
                        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    }.build()
                )
            }
            "i" -> {
                // Interstitial requests are built without the test-device setting that the other
                // two formats add.
                val request = AdRequest.Builder().build()
                val adLoadCallback = InterstitialLoadCallback(onLoadFailed, onLoadSuccess)
                InterstitialAd.load(context, bean.wpa_id, request, adLoadCallback)
            }
        }
    }

    /**
     * Saves the incremented count under click_num and mirrors it in WifiConfigRepository, so the
     * stored and in-memory values stay equal.
     */
    private fun incrementClickCount() {
        val mClickCount = WifiConfigRepository.clickCount + 1
        AppPrefs.setSPConfig("click_num", mClickCount)
        WifiConfigRepository.clickCount = mClickCount
    }

    /**
     * Same pattern under show_num; it is called from inflateNativeAd and from
     * onAdShowedFullScreenContent.
     */
    fun incrementShowCount() {
        val mShowCount = WifiConfigRepository.showCount + 1
        AppPrefs.setSPConfig("show_num", mShowCount)
        WifiConfigRepository.showCount = mShowCount
    }

    /**
     * Both log helpers use the WifiPA-AD tag.
     */
    fun logError(msg: String) {
        Log.e("WifiPA-AD", msg)
    }

    fun logInfo(msg: String) {
        Log.i("WifiPA-AD", msg)
    }

    /**
     * Shows a cached app-open or interstitial ad over activity and returns true. A cached NativeAd
     * is left in place and gives false.
     */
    fun showAd(
        space: SpaceWiFi,
        activity: Activity,
        onClosed: () -> Unit
    ): Boolean {
        // onClosed runs whether the ad is dismissed or fails to show, so the caller continues
        // either way.
        val callback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                incrementClickCount()
            }

            override fun onAdDismissedFullScreenContent() {
                onClosed.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onClosed.invoke()
            }

            // A full-screen show is counted when the SDK reports that the ad is on screen, not
            // when show() is called.
            override fun onAdShowedFullScreenContent() {
                incrementShowCount()
            }
        }
        val ad = space.adWrap.ad
        return when (ad) {
            is AppOpenAd -> {
                // The callback is attached before show(), so the click, show, dismiss and failure
                // events are all received.
                ad.fullScreenContentCallback = callback
                ad.show(activity)
                // The cache is cleared right after show(), so a second call cannot show the same
                // ad and the next loadAd can fetch again.
                space.adWrap.ad = null
                logInfo("show ad -->${space.spaceName}")
                true
            }
            is InterstitialAd -> {
                ad.fullScreenContentCallback = callback
                ad.show(activity)
                space.adWrap.ad = null
                logInfo("show ad -->${space.spaceName}")
                true
            }
            else -> {
                // No full-screen ad is cached, so nothing is shown and onClosed is not
                // called.
                false
            }
        }
    }
}
