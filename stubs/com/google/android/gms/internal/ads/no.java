// Stand-in for an obfuscated internal of play-services-ads (not served): the object
// com.google.android.gms.internal.ads.ll.a() returns, built with its no-arg constructor.
package com.google.android.gms.internal.ads;

public class no {
}
