/*
 * Shared singleton lifecycle listener whose onEvent ignores every event, so registering it has no
 * effect.
 */
package app.wifi2;

import lifecycle.AppLifecycleListener;
import lifecycle.LifecycleEvent;

public final class AppInitListener implements AppLifecycleListener {

    public static final AppInitListener INSTANCE = new AppInitListener();

    @Override
    public final void onEvent(LifecycleEvent event) {
    }
}
