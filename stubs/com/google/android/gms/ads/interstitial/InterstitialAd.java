// Stand-in for Google Mobile Ads' InterstitialAd (loading an ad needs Google's ad servers; see README). load
// answers on the main looper, never inside the call: "no fill" to onAdFailedToLoad, or, after a test's
// MobileAdsStandIn.fill(...), a new InterstitialAd to onAdLoaded. show(activity) displays nothing: it posts
// onAdShowedFullScreenContent, then onAdDismissedFullScreenContent, to the fullScreenContentCallback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAdsStandIn;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        MobileAdsStandIn.answerLoad(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MobileAdsStandIn.showFullScreen(fullScreenContentCallback);
    }
}
