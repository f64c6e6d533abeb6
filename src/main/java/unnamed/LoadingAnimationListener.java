/*
 * Animator update callback that pushes each animated float value into a loading view and then
 * requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.dp.core.view.DPLoadingView;

/**
 * 动画更新监听器
 */
public class LoadingAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final DPLoadingView loadingView;

    public LoadingAnimationListener(DPLoadingView loadingView){
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Any throwable from the value hand-off is swallowed, so the redraw below still runs.
        try {
            DPLoadingView.a(loadingView, ((Float) animation.getAnimatedValue()).floatValue());
        } catch (Throwable e) {
        }
        loadingView.postInvalidate();
    }
}
