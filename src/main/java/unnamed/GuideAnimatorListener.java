/*
 * Runs the guide view's teardown calls when its animation ends; start, cancel and repeat do
 * nothing.
 */
package unnamed;

import android.animation.Animator;

import com.bytedance.sdk.dp.core.view.DPDrawGuideView;

public class GuideAnimatorListener implements Animator.AnimatorListener {
    public final DPDrawGuideView guideView;

    public GuideAnimatorListener(DPDrawGuideView view) {
        this.guideView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing all listeners first stops this animator's listeners from firing again.
        animation.removeAllListeners();
        this.guideView.a(false, null);
        // The object from the static accessor is called only when it is non-null.
        if (DPDrawGuideView.a(this.guideView) != null) {
            DPDrawGuideView.a(this.guideView).a();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
