/*
 * On every animation frame, passes the animator's current value, unboxed to float, to
 * BottomAppBar.f(bottomAppBar).a; a value that is not a Float throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomAppBar bottomAppBar;

    public BottomBarAnimListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BottomAppBar.f(this.bottomAppBar).a((float) animation.getAnimatedValue());
    }
}
