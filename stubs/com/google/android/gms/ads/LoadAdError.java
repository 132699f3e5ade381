// Stand-in for Google Mobile Ads' LoadAdError (loading an ad needs Google's ad servers; see README): the
// error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
