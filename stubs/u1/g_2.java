// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): the evaluation scope of its script engine. g(value) evaluates a value; a value that is already
// evaluated is itself.
package u1;

import j6.n_2;

public class g_2 {
    public n_2 g(n_2 value) {
        return value;
    }
}
