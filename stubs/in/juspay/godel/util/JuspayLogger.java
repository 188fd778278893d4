// Stand-in for JusPay godel's JuspayLogger (JusPay is not served by any registry): writes a debug
// line to Logcat.
package in.juspay.godel.util;

import android.util.Log;

public class JuspayLogger {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
