/*
 * Listener that, when the animation it is attached to ends, calls BottomAppBar.c with the held
 * bottom app bar and null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener3 extends AnimatorListenerAdapter {

	public final BottomAppBar bottomAppBar;

	public BottomAppBarAnimatorListener3(BottomAppBar bottomAppBar) {
		this.bottomAppBar = bottomAppBar;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		BottomAppBar.c(bottomAppBar, null);
	}
}
