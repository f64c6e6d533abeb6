/*
 * Passes every touch on the view to a handler got from the like-animation layout. The handler's
 * return value decides whether the touch is consumed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class DPLikeTouchListener implements View.OnTouchListener {

    public final DPLikeAnimLayout layout;

    public DPLikeTouchListener(DPLikeAnimLayout layout) {
        this.layout = layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return DPLikeAnimLayout.a(layout).a(e);
    }
}
