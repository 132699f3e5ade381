// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// request configuration whose d holds the request details (wk) that b0.GrowingArrayUtils reads.
package com.google.android.gms.internal.ads;

public class s81 {
    public wk d;
}
