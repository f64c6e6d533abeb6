/*
 * Drags the service's floating root view with the finger. On ACTION_DOWN it records the window's
 * layout position and the raw touch point. On each ACTION_MOVE it sets the position to that start
 * plus the finger's offset and pushes it to the window manager.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.android.droi.searchbox.service.FxService;

public class DragTouchListener implements View.OnTouchListener {

    public final FxService service;
    public int startX;
    public int startY;
    public float touchX;
    public float touchY;

    public DragTouchListener(FxService service) {
        this.service = service;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.layoutParams.x;
                startY = service.layoutParams.y;
                // Raw screen coordinates are used because the view itself moves, so coordinates
                // relative to the view would shift under the finger.
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the window starts at x=100 and the finger goes down at rawX=50; at
                // rawX=80, moveX is 30, so x becomes 130.
                int moveX = (int) (event.getRawX() - touchX);
                int moveY = (int) (event.getRawY() - touchY);
                service.layoutParams.x = startX + moveX;
                service.layoutParams.y = startY + moveY;
                service.windowManager.updateViewLayout(service.rootView,
                        service.layoutParams);
                return true;
        }
        // Other actions, such as ACTION_UP, are not consumed.
        return false;
    }
}
