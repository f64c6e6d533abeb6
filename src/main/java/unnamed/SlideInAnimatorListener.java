/*
 * Attached to the menu's slide-in animator. When it ends, which includes ending by cancel, the
 * content view's vertical scroll goes back to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

/**
 * Puts the browser menu's content back in place once its slide-in ends.
 */
public class SlideInAnimatorListener extends AnimatorListenerAdapter {
    public final MenuBottomDialog dialog;

    public SlideInAnimatorListener(MenuBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.contentView.setScrollY(0);
    }
}
