// Stand-in test switch for the Google Mobile Ads stand-ins in this package (loading an ad needs Google's ad
// servers; see README). Not part of the SDK. By default every load (AppOpenAd.load, InterstitialAd.load,
// AdLoader.loadAd) answers "no fill" through its failure callback, posted to the main looper.
// A test calls MobileAdsStandIn.fill(headline, body, callToAction): from then on every load fills, with a new
// AppOpenAd / InterstitialAd, or a NativeAd carrying those three texts. MobileAdsStandIn.noFill() goes back
// to the default. The switch is read when load is called; the answer is still posted. Every load adds its ad
// unit id to requestedAdUnitIds, in call order (a test clears it).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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

    public static NativeAd nativeAd() {
        return new NativeAd(headline, body, callToAction);
    }

    /**
     * One load of adUnitId: records it, reads the switch now and posts the answer to the main looper,
     * onFill when filling, else onNoFill with the "no fill" error (3, the SDK's no-fill code).
     */
    public static void answerLoad(String adUnitId, Runnable onFill, Consumer<LoadAdError> onNoFill) {
        requestedAdUnitIds.add(adUnitId);
        final boolean fill = filling;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
            } else {
                onNoFill.accept(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** show(activity) of a full-screen ad: displays nothing, posts shown, then dismissed. */
    public static void showFullScreen(FullScreenContentCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
