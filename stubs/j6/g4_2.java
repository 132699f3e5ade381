// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): the argument-count checks of its script engine. i(name, n, args) needs at least n arguments,
// j(name, n, args) at most n.
package j6;

import java.util.List;

public final class g4_2 {
    public static void i(String name, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " needs at least " + count + " arguments, got " + arguments.size());
        }
    }

    public static void j(String name, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(name + " takes at most " + count + " arguments, got " + arguments.size());
        }
    }
}
