/*
 * Click listener that, on any click, calls KdActivity's static showSettingDialog with the activity
 * it was built with.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.kd.KdActivity;

public class BackClickListener implements View.OnClickListener {
    public final KdActivity activity;

    public BackClickListener(KdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KdActivity.showSettingDialog(activity);
    }
}
