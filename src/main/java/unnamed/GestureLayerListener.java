/*
 * Turns gesture-detector callbacks into gesture actions and hands them to the layer's field b,
 * logging each callback under the GestureLayer tag. Only long press, down, double tap and
 * confirmed single tap produce actions; fling, scroll, show-press, tap-up and double-tap-event
 * only log.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.sdk.dp.core.vod.layer.GestureLayer;

public class GestureLayerListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureLayer layer;

    public GestureLayerListener(GestureLayer layout) {
        layer = layout;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onLongPress");
        layer.b.a(GestureAction.ofLongPress(e));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onDown");
        layer.b.a(GestureAction.ofDown(e));
        // Returning true marks the down event as handled; a touch handler that returns this result
        // keeps getting the rest of the gesture, so taps and long presses can be detected.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AdLogger.log("GestureLayer", "====onFling");
        // Flings and scrolls are only logged; returning false leaves them unconsumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onSingleTapUp");
        // Single taps are reported from onSingleTapConfirmed instead, which the detector calls
        // only once a double tap is ruled out.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        AdLogger.log("GestureLayer", "====onScroll");
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onDoubleTap");
        // A double tap yields one double-tap action; the follow-up events of the second tap reach
        // onDoubleTapEvent, which only logs.
        layer.b.a(GestureAction.ofDoubleTap(e));
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onSingleTapConfirmed");
        // The confirmed tap, not the raw tap-up, becomes the single-tap action, so a double tap
        // never also sends a single tap.
        layer.b.a(GestureAction.ofSingleTap(e));
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        AdLogger.log("GestureLayer", "====onDoubleTapEvent");
        return false;
    }
}
