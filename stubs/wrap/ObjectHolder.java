// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// wrapper in which com.google.android.gms.internal.ads.ll hands its Context to the remote loader.
package wrap;

public final class ObjectHolder<T> {
    private final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
