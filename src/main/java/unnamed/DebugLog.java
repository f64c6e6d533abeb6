/*
 * Forwards to Log.d, so the message and the throwable's stack trace reach logcat at debug level.
 */
package unnamed;

import android.util.Log;

/** The debug log ReflectUtils writes a failed method lookup to. */
public class DebugLog {
    public static void log(String tag, String msg, Throwable th) {
        Log.d(tag, msg, th);
    }
}
