// Stand-in for WifiUtils' logger interface (io.github.thanosfisherman.wifiutils, not served): the interface
// app.wifi2.WifiLogger implements. Nothing in the app hands a logger on.
package com.thanosfisherman.wifiutils;

public interface Logger {

    void log(int priority, String tag, String message);
}
