// Stand-in for an unidentified outside library's lifecycle event (not served): the type
// AppLifecycleListener.onEvent receives. Only the type is used.
package lifecycle;

public class LifecycleEvent {
}
