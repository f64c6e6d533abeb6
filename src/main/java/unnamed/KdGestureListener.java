/*
 * Watches flings on a KdFrameLayout and turns a rightward swipe on page 0 into a call to the
 * frame's finish listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.droi.searchbox.kd.KdFrameLayout;

/**
 * A fling to the right on the first page asks the frame's listener to finish the screen.
 */
public class KdGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final KdFrameLayout layout;

    public KdGestureListener(KdFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 can be null, so it is checked first. The rightward gain must exceed the vertical
        // drift: a fling from (100,200) to (400,250) gives 300 > 50 and finishes. A leftward fling
        // has a negative gain and never finishes.
        if (e1 != null && e2.getX() - e1.getX() > Math.abs(e2.getY() - e1.getY()) && KdFrameLayout.getCurrentPage(layout) == 0
                && KdFrameLayout.getFinishListener(layout) != null) {
            KdFrameLayout.getFinishListener(layout).onFinish();
            return true;
        }
        return false;
    }
}
