// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// remote ad-loader creator whose z4 (banner), G5 (app open) and T2 (interstitial)
// com.google.android.gms.internal.ads.ll calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface vm {
    Object z4(IObjectWrapper context, al request, String adUnitId, ey adOptions, int version);

    Object G5(IObjectWrapper context, al request, String adUnitId, ey adOptions, int version);

    Object T2(IObjectWrapper context, al request, String adUnitId, ey adOptions, int version);
}
