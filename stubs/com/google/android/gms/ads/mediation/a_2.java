// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// mediation ad configuration that com.google.android.gms.ads.mediation.e_2 extends. Only its ten-argument
// constructor is used.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public a_2(Context context, String data, Bundle parameters, Bundle extras, boolean enabled, Location location, int firstOption, int secondOption, String firstLabel, String secondLabel) {
    }
}
