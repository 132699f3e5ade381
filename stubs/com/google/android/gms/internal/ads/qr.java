// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// native-ad options parcel that com.google.android.gms.ads.mediation.MediationNativeAdConfiguration receives.
// Only the type is used.
package com.google.android.gms.internal.ads;

public class qr {
}
