// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): a number value of its script engine; it is true unless it is zero or NaN.
package j6;

public class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Boolean d() {
        return !(value.isNaN() || value == 0.0);
    }
}
