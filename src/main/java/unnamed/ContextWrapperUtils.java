/*
 * The context is ignored; the method returns false for every input, null included.
 */
package unnamed;

import android.content.Context;

/** Whether a Hilt fragment keeps returning its context wrapper after it is detached: it does not. */
public final class ContextWrapperUtils {
    public static boolean shouldDisableContextWrapper(Context context) {
        return false;
    }
}
