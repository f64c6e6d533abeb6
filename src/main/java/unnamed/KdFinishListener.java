/*
 * Ends the short-video activity when the KdFrameLayout reports onFinish, as it does after
 * KdGestureListener's rightward fling on the first page.
 */
package unnamed;

import com.android.droi.searchbox.kd.KdActivity;
import com.android.droi.searchbox.kd.KdFrameLayout;

/**
 * Closes the short video screen when its frame asks to finish.
 */
public class KdFinishListener implements KdFrameLayout.OnFinishListener {
    public final KdActivity activity;

    public KdFinishListener(KdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
