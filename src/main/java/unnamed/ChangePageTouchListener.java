/*
 * Touch listener for a ChangePageMenuView that acts only when the finger is released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

public class ChangePageTouchListener implements View.OnTouchListener {

    public final ChangePageMenuView menuView;
    public final Runnable hideTask;
    public final Runnable showTask;

    public ChangePageTouchListener(ChangePageMenuView view, Runnable runnable, Runnable runnable2) {
        this.menuView = view;
        this.hideTask = runnable;
        this.showTask = runnable2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When the static flag a_4 is set, release cancels the pending hideTask, calls j() on
            // the menu, schedules showTask 2000 ms later, resets the flag and consumes the event.
            // Otherwise the flag is only reset.
            if (ChangePageMenuView.a_4) {
                this.menuView.p.removeCallbacks(this.hideTask);
                this.menuView.j();
                this.menuView.p.postDelayed(this.showTask, 2000);
                ChangePageMenuView.b(false);
                return true;
            }
            ChangePageMenuView.b(false);
        }
        // Events other than release are never consumed, so the view still gets them.
        return false;
    }
}
