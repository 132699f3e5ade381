// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the ad
// request whose a.t the b0.GrowingArrayUtils helpers read as an s81.
package com.google.android.gms.internal.ads;

public class n81 {
    public Holder a;

    public static class Holder {
        public Object t;
    }
}
