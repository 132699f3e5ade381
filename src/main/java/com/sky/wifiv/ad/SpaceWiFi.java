/*
 * Enumerates ad placements. Each constant pairs a placement name string with its own AdWrapper,
 * created once when the enum loads, and a mutable loading flag that starts false. Names need not
 * be unique: NETWORK_RESULT and V_RESULT both use "result".
 */
package com.sky.wifiv.ad;

import ads.AdWrapper;

public enum SpaceWiFi {
    SPLASH("open", false, new AdWrapper()),
    MAIN_HOME("home", false, new AdWrapper()),
    MAIN_POPUP("popup", false, new AdWrapper()),
    NETWORK_RESULT("result", false, new AdWrapper()),
    MAIN_CLICK("click", false, new AdWrapper()),
    MAIN_RETURN("return", false, new AdWrapper()),
    V_HOME("main", false, new AdWrapper()),
    V_CONNECTION("connect", false, new AdWrapper()),
    V_RESULT("result", false, new AdWrapper()),
    V_BACK("back", false, new AdWrapper());

    private final String spaceName;
    /**
     * This is the only mutable field. Each constant is a single shared instance, so a setLoading
     * call is seen by every caller in the process.
     */
    private boolean isLoading;
    private final AdWrapper adWrap;

    SpaceWiFi(String spaceName, boolean isLoading, AdWrapper adWrap) {
        this.spaceName = spaceName;
        this.isLoading = isLoading;
        this.adWrap = adWrap;
    }

    public final AdWrapper getAdWrap() {
        return this.adWrap;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final String getSpaceName() {
        return this.spaceName;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

}
