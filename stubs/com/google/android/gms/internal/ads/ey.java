// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the ad
// options object that com.google.android.gms.internal.ads.ll passes on. Only the type is used.
package com.google.android.gms.internal.ads;

public class ey {
}
