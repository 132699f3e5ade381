// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// native-ad loaded listener base that com.google.android.gms.internal.ads.o00 extends; a1 receives the loaded
// ad.
package com.google.android.gms.internal.ads;

public abstract class gt {
    public abstract void a1(pt loadedAd);
}
