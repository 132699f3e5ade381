// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// provider interface that com.google.android.gms.internal.ads.oo0 implements; a() gives a new object.
package com.google.android.gms.internal.ads;

public interface wx1 {
    Object a();
}
