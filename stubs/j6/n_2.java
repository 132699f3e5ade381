// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): a value of its script engine, as b0.GrowingArrayUtils uses it. d() is the value's truth.
package j6;

public interface n_2 {
    Boolean d();
}
