/*
 * Applies StatusBarHelper's status bar setup to the activity and adds FLAG_KEEP_SCREEN_ON, which
 * keeps the display awake only while this window is visible.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets up a video screen's window: status bar over the content, screen kept on.
 */
public final class ActivityInitializer {
    public static void init(Activity activity) {
        StatusBarHelper.setupStatusBar(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
