// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): the value kind that b0.GrowingArrayUtils treats as a failed result. Only the type is used.
package j6;

public abstract class f_2 implements n_2 {
}
