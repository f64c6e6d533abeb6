/*
 * Cleans up after a toast's exit animation. It detaches the toast view from its parent and cancels
 * the pending hide task on the view and on the main handler. It then clears the shared toast
 * references. Afterwards it posts a follow-up task to the anchor view.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class ViewRemoveAnimationListener implements Animation.AnimationListener {
    public final ToastRemoveTask host;

    public ViewRemoveAnimationListener(ToastRemoveTask host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Nothing is removed unless the parent is a ViewGroup.
        if(this.host.toastView.getParent() instanceof ViewGroup) {
            try {
                if(this.host.toastView.getParent() != null) {
                    ((ViewGroup) this.host.toastView.getParent()).removeView(this.host.toastView);
                    // The hide task is cancelled on both the view and the main handler before the
                    // shared reference to it is set to null, because clearing it first would leave
                    // nothing to cancel.
                    this.host.toastView.removeCallbacks(ToastUtils.hideRunnable);
                    Runnable runnable = ToastUtils.hideRunnable;
                    Scheduler.getMainHandler().removeCallbacks(runnable);
                    ToastUtils.currentToastRef = null;
                    ToastUtils.hideRunnable = null;
                }
            } catch(Exception e) {
                // If removal throws, it is retried in a task posted to the view.
                this.host.toastView.post(new RemoveViewRunnable(this));
            }
        }

        // The follow-up task runs whether or not the removal happened.
        if(this.host.anchorView != null) {
            this.host.anchorView.post(new AnimationEndRunnable(this));
        }
    }
}
