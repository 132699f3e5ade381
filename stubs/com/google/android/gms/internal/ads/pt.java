// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// loaded native ad handed to com.google.android.gms.internal.ads.gt.a1. Only the type is used.
package com.google.android.gms.internal.ads;

public class pt {
}
