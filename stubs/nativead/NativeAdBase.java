// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): holds
// the native-ad loaded listener type that com.google.android.gms.internal.ads.o00 keeps. Only the type is
// used.
package nativead;

public final class NativeAdBase {
    public interface LoadedListener {
    }
}
