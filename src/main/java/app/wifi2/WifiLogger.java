package app.wifi2;

import android.util.Log;

import com.sky.wifiv.AppWiFi;
import com.thanosfisherman.wifiutils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class WifiLogger implements Logger {

    public static final WifiLogger INSTANCE = new WifiLogger();

    /**
     * Ignores level and tag; every message is logged at info level under WifiPA, prefixed.
     */
    @Override
    public final void log(int level, String tag, String message) {
        AppWiFi app = AppWiFi.instance;
        String logMsg = "---WifiUtils " + message;
        Intrinsics.checkNotNullParameter(logMsg, "msg");
        Log.i("WifiPA", logMsg);
    }
}
