// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// native ad that com.google.android.gms.internal.ads.o00 builds around each loaded pt.
package com.google.android.gms.internal.ads;

public class n00 {
    private final pt ad;

    public n00(pt ad) {
        this.ad = ad;
    }
}
