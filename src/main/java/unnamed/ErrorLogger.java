/*
 * Writes the throwable with its stack trace to Android's error log under the tag "ErrorLogger".
 */
package unnamed;

import android.util.Log;

/** The error log DatabaseTable writes a failed insert to. */
public class ErrorLogger {
    public static void logError(Throwable e) {
        Log.e("ErrorLogger", "error", e);
    }
}
