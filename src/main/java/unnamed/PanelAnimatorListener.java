/*
 * When a panel animation ends, notifies the AnimatedPanel and hides its active layout unless that
 * layout is the root layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

/**
 * basepanel  animator 监听
 */
public class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedPanel panel;

    public PanelAnimatorListener(AnimatedPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Skipped entirely when the panel's context is an Activity that is finishing; non-Activity
        // contexts always proceed.
        if (!(this.panel.context instanceof Activity) || !((Activity)this.panel.context).isFinishing()) {
            AnimatedPanel.onAnimationFinished(this.panel);
            if (this.panel.activeLayout != this.panel.rootLayout) {
                this.panel.activeLayout.setVisibility(View.GONE);
            }

        }
    }
}
