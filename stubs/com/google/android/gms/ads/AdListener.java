// Stand-in for Google Mobile Ads' AdListener (loading an ad needs Google's ad servers; see README): the
// native-ad load listener; every method does nothing unless overridden. The stand-in AdLoader reports a
// failed load here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
