/*
 * Density conversions based on the display metrics of the given context.
 */
package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.625
        // is 26.25, then 26.75, giving 26.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /** The status bar's height in dp. */
    public static int getTopInset(Context context) {
        // A 63 px status bar at density 2.625 gives 24.
        return Math.round(StatusBarHelper.getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density);
    }
}
