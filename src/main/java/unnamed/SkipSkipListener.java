/*
 * Cancels the countdown of Activity_Splash_Main, then navigates on with false.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash_Main;

/**
 * "Skip" on the splash countdown: stops the countdown and goes on at once.
 */
public class SkipSkipListener implements View.OnClickListener {
    public final Activity_Splash_Main activity;

    public SkipSkipListener(Activity_Splash_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When skipTimer is null only the navigation runs.
        if (activity.skipTimer != null) {
            ((CountDownTimer) activity.skipTimer).cancel();
        }
        activity.navigateToMain(false);
    }
}
