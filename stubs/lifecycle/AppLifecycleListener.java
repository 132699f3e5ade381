// Stand-in for an unidentified outside library's app lifecycle listener (not served): the interface
// app.wifi2.AppInitListener implements. Nothing in the app hands a listener on.
package lifecycle;

public interface AppLifecycleListener {

    void onEvent(LifecycleEvent event);
}
