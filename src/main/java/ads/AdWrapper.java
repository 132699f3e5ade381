package ads;

/**
 * Holds the one loaded ad of a space (native, app-open or interstitial), or null when none is held.
 */
public final class AdWrapper {
    private Object ad;

    public final Object getAd() {
        return this.ad;
    }

    public final void setAd(Object ad) {
        this.ad = ad;
    }
}
