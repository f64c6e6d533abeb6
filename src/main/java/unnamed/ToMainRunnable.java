/*
 * Starts MainActivity from the skin center and then finishes the skin center activity, so pressing
 * back does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.android.droi.searchbox.MainActivity;
import com.android.droi.searchbox.SkinCenterActivity;

public class ToMainRunnable implements Runnable{

    public final SkinCenterActivity activity;

    public ToMainRunnable(SkinCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent homeIntent = new Intent();
        homeIntent.setClass(activity.context, MainActivity.class);
        activity.startActivity(homeIntent);
        activity.finish();
    }
}
