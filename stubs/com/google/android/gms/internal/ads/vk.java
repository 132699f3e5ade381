// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// local ad-loader that com.google.android.gms.internal.ads.ll calls through c(context, request, adUnitId,
// adOptions, format).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface vk {
    Object c(Context context, al request, String adUnitId, ey adOptions, int format);
}
