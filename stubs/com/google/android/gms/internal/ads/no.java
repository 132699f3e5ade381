// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// object com.google.android.gms.internal.ads.ll.a() returns, built with its no-arg constructor.
package com.google.android.gms.internal.ads;

public class no {
}
