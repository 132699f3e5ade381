/*
 * Robolectric tests of NativeAdManager. MobileAdsStandIn is switched between fill, which answers
 * requests with an ad carrying the given headline, body and call-to-action, and noFill, while
 * requestedAdUnitIds records each unit id asked for. The tests check five things: a native ad is
 * placed once and the next one preloaded; a space's waterfall goes by priority and stops at the
 * first fill; daily click and show limits block loads; the caller goes on once a full-screen ad
 * ends; and show and click counts are stored under today's date. Each test starts from cleared
 * spaces, counters, cached config and prefs.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.wifi2.WifiConfigRepository
import app.wifi2.get
import app.wifi2.restartedRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAdsStandIn
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sky.wifiv.ad.AdBean
import com.sky.wifiv.ad.AdListBean
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.vpn.SelectedServiceActivity
import com.sky.wifiv.vpn.VResultActivity
import com.wifiprotection.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import prefs.ConfigCache
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class NativeAdManagerTest {

    /**
     * The same list MobileAdsStandIn appends to, so clearing it here also clears what the next
     * request is recorded into.
     */
    private val requested = MobileAdsStandIn.requestedAdUnitIds

    /**
     * Advances the main looper's clock by one second and runs everything due, which is where load
     * and show callbacks land; a load's first request is recorded synchronously, before this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * SpaceWiFi entries, the repository counters and ConfigCache are process-wide and outlive a
     * test, so each is reset here; with both caches null, loads read the config without in-memory
     * overrides.
     */
    @Before
    fun reset() {
        MobileAdsStandIn.noFill()
        requested.clear()
        ConfigCache.adListCache = null
        ConfigCache.vAdListCache = null
        SpaceWiFi.values().forEach { it.isLoading = false; it.adWrap.ad = null }
        WifiConfigRepository.clickCount = 0
        WifiConfigRepository.showCount = 0
        AppPrefs.prefs.edit().clear().commit()
    }

    @Test
    fun resultPageShowsTheLoadedNativeAdOnce() {
        MobileAdsStandIn.fill("Fast and safe", "Browse privately", "Install")
        val page = Robolectric.buildActivity(VResultActivity::class.java, Intent().putExtra("name", "London"))
            .setup().get()
        idle()
        val card = page.binding.cardParent
        assertEquals(1, card.childCount)
        val adView = card.getChildAt(0) as NativeAdView
        assertEquals("Fast and safe", (adView.headlineView as TextView).text.toString())
        assertEquals("Browse privately", (adView.bodyView as TextView).text.toString())
        assertEquals("Install", (adView.callToActionView as TextView).text.toString())
        // one ad placed, then the next one preloaded for the space
        assertEquals(List(2) { "YOUR_VPN_RESULT_NATIVE_AD_UNIT_ID" }, requested)
        // Placing the ad counts as one show; the preload does not add to it.
        assertEquals(1, WifiConfigRepository.showCount)
        // A further idle must neither place a second ad nor request a third, so the page shows its
        // ad only once.
        idle()
        assertEquals(1, card.childCount)
        assertEquals(2, requested.size)
    }

    @Test
    fun waterfallTriesEntriesByPriorityAndStopsAtTheFirstFill() {
        // Priorities are listed out of order (3, 1, 2); requests follow the number ascending, so
        // the ids come out first, second, third.
        val home = arrayListOf(AdBean("o", 3, "admob", "third"), AdBean("n", 1, "admob", "first"),
            AdBean("i", 2, "admob", "second"))
        // The fourth list holds the MAIN_HOME entries; every other list is empty.
        ConfigCache.adListCache = AdListBean(50, 15, arrayListOf(), home, arrayListOf(), arrayListOf(),
            arrayListOf(), arrayListOf())
        var failed = 0
        var limited = 0
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME, { limited++ }, { failed++ })
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME, { limited++ }, { failed++ }) // already loading
        // Only the first entry is requested before idling; the duplicate call adds no request.
        assertEquals(listOf("first"), requested)
        idle()
        assertEquals(listOf("first", "second", "third"), requested)
        // Under noFill all three entries are tried, and one failure is reported for the two calls,
        // with nothing held and no limit hit.
        assertEquals(1, failed)
        assertEquals(0, limited)
        assertNull(SpaceWiFi.MAIN_HOME.adWrap.ad)

        requested.clear()
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME, { limited++ }, { failed++ })
        MobileAdsStandIn.fill("h", "b", "c") // "first" has already been answered with no fill
        idle()
        // The waterfall stops at second, the first entry that fills; third is never requested, and
        // the failure count stays at 1.
        assertEquals(listOf("first", "second"), requested)
        assertTrue(SpaceWiFi.MAIN_HOME.adWrap.ad is InterstitialAd)
        assertEquals(1, failed)
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME, { limited++ }, { failed++ }) // holds an unshown ad
        idle()
        // A space that still holds an unshown ad takes no new request and is not reported as
        // limited.
        assertEquals(2, requested.size)
        assertEquals(0, limited)
    }

    @Test
    fun defaultLimitsStopLoadsAt15ClicksOr50Shows() {
        // Each triple is clicks, shows and the expected limit: 14 and 49 sit just under the
        // defaults and load, while 15 clicks alone or 50 shows alone block.
        for ((clicks, shows, limit) in listOf(Triple(14, 49, false), Triple(15, 0, true), Triple(0, 50, true))) {
            requested.clear()
            WifiConfigRepository.clickCount = clicks
            WifiConfigRepository.showCount = shows
            var limited = false
            var failed = false
            NativeAdManager.loadAd(SpaceWiFi.V_HOME, { limited = true }, { failed = true })
            idle()
            assertEquals("$clicks clicks, $shows shows", limit, limited)
            // A blocked load sends no request and calls only the limit callback; an allowed one
            // requests the V_HOME unit once and, under noFill, calls only the failure callback.
            assertEquals(if (limit) emptyList() else listOf("YOUR_HOME_NATIVE_AD_UNIT_ID"), requested)
            assertEquals(!limit, failed)
        }
    }

    @Test
    fun backShowsTheLoadedFullScreenAdAndTheCallerGoesOnWhenItCloses() {
        MobileAdsStandIn.fill("h", "b", "c")
        // Setting up SelectedServiceActivity loads the V_BACK ad, which after idle is held as an
        // InterstitialAd.
        val page = Robolectric.buildActivity(SelectedServiceActivity::class.java).setup().get()
        idle()
        assertTrue(SpaceWiFi.V_BACK.adWrap.ad is InterstitialAd)
        page.binding.ivBack.performClick()
        // Back with a loaded ad shows it and does not finish at once; the page finishes only after
        // the looper runs, then one show is counted and the space is emptied.
        assertFalse(page.isFinishing)
        idle()
        assertTrue(page.isFinishing)
        assertEquals(1, WifiConfigRepository.showCount)
        assertNull(SpaceWiFi.V_BACK.adWrap.ad)

        MobileAdsStandIn.noFill()
        val noAd = Robolectric.buildActivity(SelectedServiceActivity::class.java).setup().get()
        idle()
        // With no ad loaded, back finishes the page straight away.
        noAd.binding.ivBack.performClick()
        assertTrue(noAd.isFinishing)

        MobileAdsStandIn.fill("h", "b", "c")
        NativeAdManager.loadAd(SpaceWiFi.SPLASH)
        idle()
        val open = SpaceWiFi.SPLASH.adWrap.ad as AppOpenAd
        var after = 0
        // showAd returns true for the held SPLASH AppOpenAd; when the ad fails to show, the
        // after-callback still runs exactly once and the ad is gone, so a second showAd returns
        // false.
        assertTrue(NativeAdManager.showAd(SpaceWiFi.SPLASH, noAd) { after++ })
        open.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "internal"))
        assertEquals(1, after)
        assertFalse(NativeAdManager.showAd(SpaceWiFi.SPLASH, noAd) { after++ })
    }

    @Test
    fun shownAndClickedAdsCountUnderTodayAndReadBackAfterRestart() {
        MobileAdsStandIn.fill("h", "b", "c")
        NativeAdManager.loadAd(SpaceWiFi.MAIN_HOME)
        NativeAdManager.loadAd(SpaceWiFi.MAIN_CLICK)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = activity.layoutInflater
        // inflateNativeAd fills the layout from the held ad and consumes it, so a second call
        // finds nothing and returns null.
        val adView = NativeAdManager.inflateNativeAd(SpaceWiFi.MAIN_HOME, inflater, R.layout.ad_layout_main_native)
        assertEquals("h", (adView!!.headlineView as TextView).text.toString())
        assertNull(NativeAdManager.inflateNativeAd(SpaceWiFi.MAIN_HOME, inflater, R.layout.ad_layout_main_native))
        val click = SpaceWiFi.MAIN_CLICK.adWrap.ad as InterstitialAd
        assertTrue(NativeAdManager.showAd(SpaceWiFi.MAIN_CLICK, activity) {})
        // Firing onAdClicked on the shown interstitial counts one click.
        click.fullScreenContentCallback!!.onAdClicked()
        idle()

        val today = LocalDate.now().toString()
        // The native inflate and the interstitial show make 2 shows; counts are stored under
        // today's ISO date followed by show_num or click_num.
        assertEquals(2, AppPrefs.prefs.getInt(today + "show_num", 0))
        assertEquals(1, AppPrefs.prefs.getInt(today + "click_num", 0))
        // A repository rebuilt from prefs reads the same counts back; 2 shows and 1 click are
        // under the limit, while 15 clicks written through setSPConfig reach it.
        val restarted = restartedRepository()
        assertEquals(2, restarted["getShowCount"])
        assertEquals(1, restarted["getClickCount"])
        assertEquals(false, restarted["isAdLimitReached"])
        AppPrefs.setSPConfig("click_num", 15)
        assertEquals(true, restartedRepository()["isAdLimitReached"])
    }
}
