/*
 * Callback interface with two methods: i receives an AdT, zza_4 takes nothing.
 */
package com.google.android.gms.internal.ads;

public interface l11<AdT> {
    void i(AdT ad);

    void zza_4();
}
