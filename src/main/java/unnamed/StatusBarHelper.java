/*
 * Static helpers that make a window draw behind a transparent status bar and choose the icon
 * shade.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a screen under a transparent status bar, with light icons over a dark page (the default)
 * or dark icons over a light one.
 */
public final class StatusBarHelper {
    public static void setupStatusBar(Activity activity) {
        setupStatusBar(activity, true);
    }

    public static void setupStatusBar(Activity activity, boolean darkPage) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN puts content under the status bar, so the page must pad its top by
        // getStatusBarHeight; LAYOUT_STABLE keeps the insets steady.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // This replaces the whole visibility value, clearing any flags set earlier; only the
        // light-page case adds dark status bar icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(darkPage ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        return SystemBarUtils.getStatusBarHeight(context);
    }
}
