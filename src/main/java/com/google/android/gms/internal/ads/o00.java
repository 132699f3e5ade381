/*
 * Bridges a gt load callback to a NativeAdBase listener: a1 wraps the loaded pt in an n00 and
 * passes it to the listener's success function.
 */
package com.google.android.gms.internal.ads;

import adload.NativeLoadCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import nativead.NativeAdBase;

public final class o00 extends gt {

    public final NativeAdBase.LoadedListener s;

    /**
     * The listener must be a NativeLoadCallback whose successCallback is a Function1.
     */
    public o00(NativeAdBase.LoadedListener listener) {
        s = listener;
    }

    @Override // com.google.android.gms.internal.ads.gt
    public final void a1(pt loadedAd) {
        NativeAdBase.LoadedListener listener = s;
        n00 nativeAd = new n00(loadedAd);
        // Both casts are unchecked, so any other listener or callback type throws
        // ClassCastException before the Kotlin checks run.
        Function1 loadSuccess = (Function1) ((NativeLoadCallback) listener).successCallback;
        // This throws if successCallback is null; the nativeAd check always passes because the
        // object was created two lines earlier.
        Intrinsics.checkNotNullParameter(loadSuccess, "$loadSuccess");
        Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
        loadSuccess.invoke(nativeAd);
    }
}
