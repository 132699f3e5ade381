// Stand-in for play-services-ads' MediationAdConfiguration: the class
// com.google.android.gms.ads.mediation.MediationNativeAdConfiguration extends. Only its ten-argument
// constructor is used.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
    }
}
