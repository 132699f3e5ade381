/*
 * A broadcast receiver whose onReceive reads WifiManager's results-updated boolean extra from the
 * intent, taking false when the extra is absent.
 */
package com.sky.wifiv.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public final class WifiScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
    }
}
