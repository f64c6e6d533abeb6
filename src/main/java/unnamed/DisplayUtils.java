/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package unnamed;

import android.content.Context;

/** Screen size in pixels. */
public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
