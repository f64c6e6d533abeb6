/*
 * Writes the message to the Android log at error level under the tag Logger4.
 */
package unnamed;

import android.util.Log;

/** The error log SignatureUtils writes a failed signature read to. */
public class Logger4 {
    public static void error(String msg) {
        Log.e("Logger4", msg);
    }
}
