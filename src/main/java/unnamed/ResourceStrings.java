/*
 * Caches two string arrays from the app resources in static fields, loading them on the first call
 * only.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.R;

public final class ResourceStrings {
    public static String[] names;
    public static String[] hints;

    public static void loadStrings(Context context) {
        // Only names is checked, so both arrays are loaded together once.
        if (names != null) {
            return;
        }
        names = context.getResources().getStringArray(R.array.vpsdk_adjust_name);
        hints = context.getResources().getStringArray(R.array.vpsdk_adjust_hint);
    }
}
