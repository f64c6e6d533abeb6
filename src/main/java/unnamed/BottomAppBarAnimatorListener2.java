/*
 * Holds the arguments for BottomAppBar.a and passes them to it when the animation ends. Android
 * calls onAnimationEnd after onAnimationCancel as well. The flag set on cancel is what stops a
 * cancelled run from making that call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * A listener which updates the menu of the BottomAppBar when the animation ends, unless the
 * animation was cancelled.
 */
public class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {

  /**
   * Once set, this is never reset, so reusing an instance after a cancel would skip the end call
   * on every later run.
   */
  public boolean cancelled;
  public final BottomAppBar bottomAppBar;
  public final ActionMenuView menuView;
  public final int translation;
  public final boolean animateVisible;

  public BottomAppBarAnimatorListener2(BottomAppBar bottomAppBar, ActionMenuView menuView, int translation, boolean animateVisible) {
    this.bottomAppBar = bottomAppBar;
    this.menuView = menuView;
    this.translation = translation;
    this.animateVisible = animateVisible;
  }

  @Override
  public void onAnimationCancel(Animator Animator) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      BottomAppBar.a(bottomAppBar, menuView, translation, animateVisible);
    }
  }
}
