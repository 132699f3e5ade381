package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.qr;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Only the first ten arguments reach MediationAdConfiguration; options is not forwarded, so anything needed from it
 * must be read here.
 */
@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, String data, Bundle parameters, Bundle extras, boolean enabled, Location location, int firstOption, int secondOption, String firstLabel, String secondLabel, qr options) {
        super(context, data, parameters, extras, enabled, location, firstOption, secondOption, firstLabel, secondLabel);
    }
}
