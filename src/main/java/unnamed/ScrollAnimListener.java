/*
 * On each animation frame, scrolls b(holder) so the fixed position sits at the animated offset;
 * animating the offset moves that item smoothly.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.dp.proguard.aa.b_2;

public class ScrollAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final b_2 holder;
    public final int position;


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example one built with ofInt; any other
        // type throws here.
        int offset = (Integer) animation.getAnimatedValue();
        b_2.b(this.holder).scrollToPositionWithOffset(position, offset);
    }

    public ScrollAnimListener(b_2 holder, int position) {
        super();
        this.holder = holder;
        this.position = position;
    }
}
