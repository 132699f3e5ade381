// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// task base class that com.google.android.gms.internal.ads.ll1 extends: a() computes the value, e(value)
// takes a result, d(throwable) a failure, f() tells whether the task is done and b() describes it.
package com.google.android.gms.internal.ads;

public abstract class yk1 {
    public abstract boolean f();

    public abstract String b();

    public abstract void d(Throwable th);

    public abstract void e(Object value);

    public abstract Object a() throws Exception;
}
