// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): one of
// the two objects com.google.android.gms.internal.ads.oo0.a() builds with the no-arg constructor.
package com.google.android.gms.internal.ads;

public class f11 {
}
