package com.sky.wifiv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.jvm.internal.Intrinsics;

public final class WifiScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both arguments are checked before the extra is read. A null one throws.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
    }
}
