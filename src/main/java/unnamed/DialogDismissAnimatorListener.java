/*
 * Animator listener that closes the bottom dialog once the animation ends. Its start callback only
 * defers to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

public class DialogDismissAnimatorListener extends AnimatorListenerAdapter {
    public final MenuBottomDialog dialog;

    public DialogDismissAnimatorListener(MenuBottomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still closes the
     * dialog.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.getBottomDialog().close();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
