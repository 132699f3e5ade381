package app.wifi2;

import android.util.Log;

import com.google.android.gms.internal.ads.xb_2;
import com.sky.wifiv.AppWiFi;

import logging.LogSink;

public final class WifiLogger implements LogSink {

    public static final WifiLogger INSTANCE = new WifiLogger();

    /**
     * Ignores level and tag; every message is logged at info level under WifiPA, prefixed.
     */
    @Override
    public final void log(int level, String tag, String message) {
        AppWiFi app = AppWiFi.instance;
        String logMsg = xb_2.l("---WifiUtils ", message);
        xb_2.e(logMsg, "msg");
        Log.i("WifiPA", logMsg);
    }
}
