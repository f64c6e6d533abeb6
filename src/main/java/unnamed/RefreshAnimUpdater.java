/*
 * On each animation frame, copies the animator's Float value into the view's v field and requests
 * a redraw through postInvalidate, which may be called off the UI thread. The animator must
 * produce Float values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.RefreshingAnimView;

public class RefreshAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RefreshingAnimView view;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = ((Float) animation.getAnimatedValue()).floatValue();
        RefreshingAnimView view = this.view;
        view.v = v;
        view.postInvalidate();
    }

    public RefreshAnimUpdater(RefreshingAnimView view) {
        this.view = view;
    }
}
