/*
 * Singleton WifiUtils logger that writes every message at info level under one fixed tag, ignoring
 * the level and tag passed in.
 */
package app.wifi2;

import android.util.Log;

import com.thanosfisherman.wifiutils.Logger;

public final class WifiLogger implements Logger {

    public static final WifiLogger INSTANCE = new WifiLogger();

    @Override
    public final void log(int level, String tag, String message) {
        Log.i("WifiPA", "---WifiUtils " + message);
    }
}
