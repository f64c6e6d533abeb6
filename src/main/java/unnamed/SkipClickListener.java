/*
 * Cancels the splash countdown held in skipTimer, then navigates to the main screen with false.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash;

/**
 * "Skip" on the splash countdown: stops the countdown and goes on at once.
 */
public class SkipClickListener implements View.OnClickListener {
    public final Activity_Splash activity;

    public SkipClickListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null skipTimer is passed over, and navigation still runs.
        if (activity.skipTimer != null) {
            ((CountDownTimer) activity.skipTimer).cancel();
        }
        activity.navigateToMain(false);
    }
}
