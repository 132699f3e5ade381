// Stand-in for Google Mobile Ads' MediaContent (not served on Maven Central): the media of a native ad. The
// stand-in native ads carry none; only the type is used.
package com.google.android.gms.ads;

public interface MediaContent {
}
