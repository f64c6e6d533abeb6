/*
 * Holds a BottomSheetDialog and returns true from every onTouch call. Returning true stops the
 * event from reaching the view's own onTouchEvent and click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Touch listener that consumes every touch event.
 **/
public class BottomSheetTouchListener implements View.OnTouchListener {
    public final BottomSheetDialog dialog;

    public BottomSheetTouchListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
