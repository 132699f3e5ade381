package com.sky.wifiv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import functional.ZeroArgFunction;

import com.google.android.gms.internal.ads.xb_2;

import core.SuspendUnit;

/**
 * Runs callback on every broadcast it receives.
 */
public final class WiFiScanBroadcastReceiver extends BroadcastReceiver {
    public final ZeroArgFunction<SuspendUnit> callback;

    public WiFiScanBroadcastReceiver(ZeroArgFunction<SuspendUnit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        xb_2.e(context, "context");
        xb_2.e(intent, "intent");
        // The resultsUpdated value does not decide anything, so callback runs whether or not scan
        // results changed.
        intent.getBooleanExtra("resultsUpdated", false);
        callback.invoke();
    }
}
