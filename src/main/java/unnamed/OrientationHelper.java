/*
 * Stores the activity's requested orientation when created. On lock, it pins the screen to the
 * portrait or landscape it shows at that moment; on restore, it puts back the stored request.
 * Create it before locking, because restore returns to what was requested at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/** Keeps the screen in its current orientation while a dialog is up. */
public class OrientationHelper {
    private final Activity activity;
    private final int requested;

    public OrientationHelper(Activity activity) {
        this.activity = activity;
        this.requested = activity.getRequestedOrientation();
    }

    public void lockOrientation() {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void restoreOrientation() {
        activity.setRequestedOrientation(requested);
    }
}
