// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// ad-loader factory that com.google.android.gms.internal.ads.ll holds. a is the loader ll casts to vk;
// b(context, format) is called with the ad format's name before a new no is returned, and has no effect
// outside the SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rl {
    public final Object a;

    public rl(Object a) {
        this.a = a;
    }

    public static void b(Context context, String format) {
    }
}
