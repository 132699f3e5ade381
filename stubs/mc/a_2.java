// Stand-in for an unidentified obfuscated logger (not served) that app.net.LocalSocketListener calls as
// a_2.a.k(throwable): k logs the throwable as a warning.
package mc;

import android.util.Log;

public final class a_2 {

    public static final a_2 a = new a_2();

    public void k(Throwable t) {
        Log.w("LocalSocketListener", t);
    }
}
