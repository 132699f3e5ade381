// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// settable future that com.google.android.gms.internal.ads.ll1 completes: m(value) sets its value,
// n(throwable) fails it, isDone() tells whether either happened.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class ml1 extends CompletableFuture<Object> {
    public boolean m(Object value) {
        return complete(value);
    }

    public boolean n(Throwable th) {
        return completeExceptionally(th);
    }
}
