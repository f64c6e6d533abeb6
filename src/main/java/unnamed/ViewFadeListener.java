/*
 * When a fade animation ends, optionally restores the view's alpha to 1 and then passes the view
 * to the helper's listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewFadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final FadeAnimationHelper helper;
    public final boolean resetAlpha;

    public ViewFadeListener(FadeAnimationHelper fadeAnimationHelper, boolean z, View view) {
        this.helper = fadeAnimationHelper;
        this.resetAlpha = z;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The alpha reset happens before onFadeEnd, so the listener sees the view already opaque.
        if (this.resetAlpha) {
            this.view.setAlpha(1.0f);
        }
        this.helper.listener.onFadeEnd(this.view);
    }
}
