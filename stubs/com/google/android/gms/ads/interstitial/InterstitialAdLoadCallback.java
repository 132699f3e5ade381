// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (loading an ad needs Google's ad servers; see
// README): the answer to InterstitialAd.load; every method does nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
