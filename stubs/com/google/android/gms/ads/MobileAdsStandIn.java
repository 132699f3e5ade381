// Stand-in test switch for the Google Mobile Ads stand-ins in this package (the SDK is not served on Maven
// Central). Not part of the SDK. By default every load (AppOpenAd.load, InterstitialAd.load,
// AdLoader.loadAd) answers "no fill" through its failure callback, posted to the main looper.
// A test calls MobileAdsStandIn.fill(headline, body, callToAction): from then on every load fills, with a new
// AppOpenAd / InterstitialAd, or a NativeAd carrying those three texts. MobileAdsStandIn.noFill() goes back
// to the default. The switch is read when load is called; the answer is still posted. Every load adds its ad
// unit id to requestedAdUnitIds, in call order (a test clears it).
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsStandIn {

    private static boolean filling;
    private static String headline;
    private static String body;
    private static String callToAction;

    public static final List<String> requestedAdUnitIds = new ArrayList<>();

    private MobileAdsStandIn() {
    }

    public static void fill(String headline, String body, String callToAction) {
        MobileAdsStandIn.headline = headline;
        MobileAdsStandIn.body = body;
        MobileAdsStandIn.callToAction = callToAction;
        filling = true;
    }

    public static void noFill() {
        filling = false;
    }

    public static boolean isFilling() {
        return filling;
    }

    public static NativeAd nativeAd() {
        return new NativeAd(headline, body, callToAction);
    }

    public static LoadAdError noFillError() {
        // 3 is the SDK's documented "no fill" error code.
        return new LoadAdError(3, "No fill.");
    }
}
