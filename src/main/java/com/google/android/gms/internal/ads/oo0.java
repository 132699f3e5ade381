/*
 * Factory whose a returns a new e11 when the selector is 0 and a new f11 for any other selector.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements wx1 {
    public final int a;


    public oo0(int selector) {
        this.a = selector;
    }

    @Override // com.google.android.gms.internal.ads.wx1
    public final Object a() {
        switch (a) {
            case 0:
                return new e11();
            default:
                return new f11();
        }
    }
}
