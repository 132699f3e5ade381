// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): a callable value of its script engine; a(scope, arguments) calls it.
package j6;

import java.util.List;

public abstract class h_2 implements n_2 {
    public abstract n_2 a(u1.g_2 scope, List<n_2> arguments);
}
