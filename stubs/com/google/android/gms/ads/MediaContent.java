// Stand-in for Google Mobile Ads' MediaContent (loading an ad needs Google's ad servers; see README): the
// media of a native ad. The stand-in native ads carry none; only the type is used.
package com.google.android.gms.ads;

public interface MediaContent {
}
