// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// native-ad loaded listener that com.google.android.gms.internal.ads.o00 unwraps; successCallback is the
// one-argument function that receives each loaded native ad.
package adload;

import nativead.NativeAdBase;

public class NativeLoadCallback implements NativeAdBase.LoadedListener {
    public final Object successCallback;

    public NativeLoadCallback(Object successCallback) {
        this.successCallback = successCallback;
    }
}
