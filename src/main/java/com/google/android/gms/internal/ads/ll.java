/*
 * Holds the factory, context, request, ad unit id and options for one ad format, chosen by b, and
 * implements sl's three hooks by switching on b. Hook a reports the format's label through rl.b
 * and returns a new no. Hook b calls the vm loader method that matches the format. Hook c calls
 * vk.c with a numeric format code. Any b other than 0 or 1 takes the interstitial path in all
 * three hooks.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ll extends sl {
    // Ad format: 0 banner, 1 app open, otherwise interstitial
    public final int b;
    public final rl g;
    public final Context c;
    public final al d;
    public final String e;
    public final ey f;

    public ll(rl adLoaderFactory, Context context, al request, String adUnitId, ey adOptions, int adType) {
        this.b = adType;
        // All three branches store the same five arguments, so adType only affects b; a value of 2
        // ends up on the default path like any other value besides 0 and 1.
        if (adType != 1) {
            if (adType != 2) {
                this.g = adLoaderFactory;
                this.c = context;
                this.d = request;
                this.e = adUnitId;
                this.f = adOptions;
                return;
            }
            this.g = adLoaderFactory;
            this.c = context;
            this.d = request;
            this.e = adUnitId;
            this.f = adOptions;
            return;
        }
        this.g = adLoaderFactory;
        this.c = context;
        this.d = request;
        this.e = adUnitId;
        this.f = adOptions;
    }

    @Override // com.google.android.gms.internal.ads.sl
    public final Object a() {
        switch (this.b) {
            case 0:
                rl.b(this.c, "banner");
                return new no();
            case 1:
                rl.b(this.c, "app_open");
                return new no();
            default:
                rl.b(this.c, "interstitial");
                return new no();
        }
    }

    @Override // com.google.android.gms.internal.ads.sl
    public final Object b(vm loader) {
        switch (this.b) {
            case 0:
                // The context is wrapped with ObjectWrapper before it is handed to vm, and the
                // trailing constant is the same for every format.
                return loader.z4(ObjectWrapper.wrap(this.c), this.d, this.e, this.f, 214106000);
            case 1:
                return loader.G5(ObjectWrapper.wrap(this.c), this.d, this.e, this.f, 214106000);
            default:
                return loader.T2(ObjectWrapper.wrap(this.c), this.d, this.e, this.f, 214106000);
        }
    }

    @Override // com.google.android.gms.internal.ads.sl
    public final Object c() {
        switch (this.b) {
            case 0:
                // g.a is cast to vk without a check, so a factory whose a holds another type
                // throws ClassCastException here; the last argument is 1, 4 or 2 depending on the
                // format.
                return ((vk) this.g.a).c(this.c, this.d, this.e, this.f, 1);
            case 1:
                return ((vk) this.g.a).c(this.c, this.d, this.e, this.f, 4);
            default:
                return ((vk) this.g.a).c(this.c, this.d, this.e, this.f, 2);
        }
    }
}
