/*
 * Reads the status bar and navigation bar heights from the platform's dimension resources and
 * rescales them from the app's display density to the system density. The navigation bar height is
 * returned only when the activity's real display size is larger than its usable size. In that
 * case, on a missing resource and on older API levels, the result is 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

public class SystemBarUtils {
    public static int getStatusBarHeight(Context context) {
        return getDimensionByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The context is cast to Activity, so callers must pass an Activity here.
        if (Build.VERSION.SDK_INT >= 14 && hasNavigationBar((Activity) context)) {
            // Portrait uses navigation_bar_height, and any other orientation uses the landscape
            // resource.
            return getDimensionByName(context, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return 0;
    }

    public static int getDimensionByName(Context context, String str) {
        try {
            // getIdentifier returns 0 when the name is not found, and that case returns 0 below.
            int intValue = Integer.valueOf(context.getResources().getIdentifier(str, "dimen", "android")).intValue();
            if (intValue > 0) {
                // 获取px值
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(intValue);
                float f = context.getResources().getDisplayMetrics().density; // 当前设备的像素密度
                DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
                float primaryVerticalDensity = system.density;
                // Rescales the pixel size by system density over app density, so equal densities
                // leave it unchanged. Example: 72 px at app density 3 with system density 2.75
                // gives 66.
                return Math.round(((primaryVerticalDensity * dimensionPixelSize) / f));
            }
            return 0;
        } catch (Resources.NotFoundException ignored) {
            return 0;
        }
    }

    public static boolean hasNavigationBar(Activity context) {
        // A non-zero force_fsg_nav_bar global setting means no navigation bar is reported.
        if (Build.VERSION.SDK_INT >= 17 && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return false;
        }
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            // Below API 17 the real metrics stay zero, so both differences below are negative and
            // the result is false.
            defaultDisplay.getRealMetrics(displayMetrics);
        }
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics2);
        // True when the real display is wider or taller than the usable area, for example a real
        // height of 2340 against a usable height of 2214.
        return (realWidth - displayMetrics2.widthPixels) - 0 > 0 || (realHeight - displayMetrics2.heightPixels) - 0 > 0;
    }
}
