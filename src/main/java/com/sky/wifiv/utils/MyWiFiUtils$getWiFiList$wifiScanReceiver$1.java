package com.sky.wifiv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class MyWiFiUtils$getWiFiList$wifiScanReceiver$1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both arguments are checked before the extra is read. A null one throws.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.getBooleanExtra("resultsUpdated", false);
    }
}
