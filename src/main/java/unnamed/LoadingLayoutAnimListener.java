/*
 * Drives the loading header's tip view during an animation. When the animation starts, the tip is
 * shown with no vertical offset. When it ends, hideAction is posted on the layout to run 800 ms
 * later.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.CommonHeaderLoadingLayout;

public class LoadingLayoutAnimListener implements Animator.AnimatorListener {
    public final CommonHeaderLoadingLayout layout;
    public final Runnable hideAction;

    public LoadingLayoutAnimListener(CommonHeaderLoadingLayout layout, Runnable hideAction) {
        this.layout = layout;
        this.hideAction = hideAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.tipView.setTranslationY(0);
        layout.tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.postDelayed(hideAction, 800L);
    }

    /**
     * A cancelled Animator still calls onAnimationEnd afterwards, so hideAction is scheduled in
     * that case too.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
