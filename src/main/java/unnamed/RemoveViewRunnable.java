/*
 * Removes the toast view from its parent, then cancels the pending hide callback on both the view
 * and the main handler and clears ToastManager's toast reference.
 */
package unnamed;

import android.view.ViewGroup;

public class RemoveViewRunnable implements Runnable{

    public final ViewRemoveAnimationListener holder;

    public RemoveViewRunnable(ViewRemoveAnimationListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // When the view is already detached nothing is cleared, so ToastManager's fields keep
        // their values.
        if (holder.host.view.getParent() != null) {
            ((ViewGroup) holder.host.view.getParent()).removeView(holder.host.view);
            holder.host.view.removeCallbacks(ToastManager.hideRunnable);
            Scheduler.getMainHandler().removeCallbacks(ToastManager.hideRunnable);
            ToastManager.currentToastRef = null;
            ToastManager.hideRunnable = null;
        }
    }
}
