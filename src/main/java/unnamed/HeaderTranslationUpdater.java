/*
 * Animator listener that moves the header's loading view vertically to each value the animation
 * produces.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.CommonHeaderLoadingLayout;

public class HeaderTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CommonHeaderLoadingLayout layout;

    public HeaderTranslationUpdater(CommonHeaderLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other value type makes this cast throw a
        // ClassCastException.
        this.layout.loadingView.setTranslationY((float) ((Integer) animation.getAnimatedValue()).intValue());
    }
}
