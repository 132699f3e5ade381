// Stand-in for the Wi-Fi utility library's logger interface (not served): the interface app.wifi2.WifiLogger
// implements. Nothing in the app hands a logger on.
package logging;

public interface LogSink {

    void log(int priority, String tag, String message);
}
