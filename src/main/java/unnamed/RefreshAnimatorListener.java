/*
 * Animator listener that updates the SmartRefreshLayout of the step's task when the load finish
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 加载完成动画结束后，重置SmartRefreshLayout的加载状态
 */
public class RefreshAnimatorListener extends AnimatorListenerAdapter {

    public final LoadMoreFinishStep owner;

    public RefreshAnimatorListener(LoadMoreFinishStep owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SmartRefreshLayout layout = owner.task.layout;
        // Ia is set to false at every animation end, before the checks below.
        layout.Ia = false;
        // i(true) is called only when the task reports no more data.
        if (owner.task.noMoreData) {
            layout.i(true);
        }
        // The state becomes None only if it is still LoadFinish, so any other state is left alone.
        if (owner.task.layout.Ba == RefreshState.LoadFinish) {
            owner.task.layout.a(RefreshState.None);
        }
    }
}
