/*
 * Adapts a Callable to yk1's task hooks on behalf of the future v: a runs the callable, e
 * completes v with the result, d fails v with the throwable, f reports whether v is already done,
 * and b describes the task with the callable's toString.
 */
package com.google.android.gms.internal.ads;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ll1 extends yk1 {

    public final ml1 v;

    public final Callable u;

    public ll1(ml1 future, Callable callable) {
        v = future;
        // A null callable fails here with NullPointerException, so a never has to check for it.
        Objects.requireNonNull(callable);
        u = callable;
    }

    @Override // com.google.android.gms.internal.ads.yk1
    public final boolean f() {
        return v.isDone();
    }

    @Override // com.google.android.gms.internal.ads.yk1
    public final String b() {
        return u.toString();
    }

    @Override // com.google.android.gms.internal.ads.yk1
    public final void d(Throwable th) {
        v.n(th);
    }

    @Override // com.google.android.gms.internal.ads.yk1
    public final void e(Object value) {
        v.m(value);
    }

    @Override // com.google.android.gms.internal.ads.yk1
    public final Object a() throws Exception {
        return u.call();
    }
}
