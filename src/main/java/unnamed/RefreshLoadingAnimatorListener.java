/*
 * When the animation it listens to ends, puts the given SmartRefreshLayout straight into its
 * loading state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新加载动画监听器
 * 用于监听加载更多操作的状态变化
 */
public class RefreshLoadingAnimatorListener extends AnimatorListenerAdapter {
    // SmartRefreshLayout 容器
    public final SmartRefreshLayout refreshLayout;

    /**
     * 构造函数
     * @param container SmartRefreshLayout 容器
     */
    public RefreshLoadingAnimatorListener(SmartRefreshLayout container) {
        this.refreshLayout = container;
    }

    /**
     * 动画结束回调
     * @param animation 动画实例
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // On Android a cancelled animation also reports its end, so loading starts then as well.
        this.refreshLayout.setStateDirectLoading(true);
    }
}
