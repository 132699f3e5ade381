/*
 * Passes each broadcast that onReceive gets on to the stored Kotlin callback, calling it once per
 * intent with no arguments; the Unit result of the callback is discarded.
 */
package com.sky.wifiv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WiFiScanBroadcastReceiver extends BroadcastReceiver {
    public final Function0<Unit> callback;

    public WiFiScanBroadcastReceiver(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
        callback.invoke();
    }
}
