// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// base class that com.google.android.gms.internal.ads.ll extends, with its three abstract steps.
package com.google.android.gms.internal.ads;

public abstract class sl {
    public abstract Object a();

    public abstract Object b(vm loader);

    public abstract Object c();
}
