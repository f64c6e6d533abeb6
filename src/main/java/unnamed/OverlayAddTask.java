/*
 * Runnable that shows overlayView inside container with an animation, using static ToastUtils
 * state shared between runs. If keepOnScreen is set, it first replaces the previous full-screen
 * blocker with a new clickable one placed below the top margin. It then removes the previously
 * shown overlay, adds this one, and records it in currentToastRef. If the context is a finishing
 * Activity, it stops before adding views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.core.common.widget.tip.util.TempFreeToast;

public final class OverlayAddTask implements Runnable {
    public final View container;
    public final Context context;
    public final View overlayView;
    public final FrameLayout.LayoutParams layoutParams;
    public final Animation animation;

    @Override
    public void run() {
        // The old blocker is removed before a new one is added, so at most one stays attached
        // through pendingToastView.
        if (ToastUtils.keepOnScreen && container != null) {
            if (ToastUtils.pendingToastView != null && ToastUtils.pendingToastView.getParent() instanceof ViewGroup) {
                ((ViewGroup) ToastUtils.pendingToastView.getParent()).removeView(ToastUtils.pendingToastView);
            }
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                return;
            }

            FrameLayout emptyView = new FrameLayout(context);
            // Being clickable, the blocker takes touches that would otherwise reach views beneath
            // it.
            emptyView.setClickable(true);
            FrameLayout.LayoutParams emptyLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The top margin from TempFreeToast leaves the area above it uncovered.
            emptyLp.topMargin = TempFreeToast.getTopMargin(context);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(emptyView, emptyLp);
                ToastUtils.pendingToastView = emptyView;
            }
        }

        // The last overlay is read through a weak reference; if it was collected or has no parent,
        // there is nothing to remove.
        if (ToastUtils.currentToastRef != null) {
            View currentToast = ToastUtils.currentToastRef.get();
            if (currentToast != null && currentToast.getParent() instanceof ViewGroup) {
                ((ViewGroup) currentToast.getParent()).removeView(currentToast);
            }
        }
        // Checked again, because the keep-on-screen branch is skipped when that flag is off or
        // container is null.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        ((ViewGroup) container).addView(overlayView, layoutParams);
        overlayView.startAnimation(animation);
        // A weak reference lets the next run remove this overlay without keeping it alive.
        ToastUtils.currentToastRef = new WeakReference<>(overlayView);
    }

    public OverlayAddTask(View container, Context context, View overlayView, FrameLayout.LayoutParams layoutParams, Animation animation) {
        this.container = container;
        this.context = context;
        this.overlayView = overlayView;
        this.layoutParams = layoutParams;
        this.animation = animation;
    }
}
