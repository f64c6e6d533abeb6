/*
 * Animator listener bound to one tab position; when the animation ends, it stores that position in
 * the sliding indicator's field d and resets field e to 0.0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimListener extends AnimatorListenerAdapter {
    public final TabLayout.SlidingTabIndicator indicator;
    public final int position;

    public TabIndicatorAnimListener(TabLayout.SlidingTabIndicator slidingTabIndicator, int position) {
        this.indicator = slidingTabIndicator;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        indicator.d = position;
        indicator.e = 0.0f;
    }
}
