/*
 * Animation listener that, when the animation ends, passes RefreshState.TwoLevel to a call on the
 * enclosing SmartRefreshLayout, reached through the c_2 holder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * RefreshLayout
 * 二楼动画结束监听
 */
public class RefreshTwoLevelAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout.c_2 holder;

    public RefreshTwoLevelAnimatorListener(SmartRefreshLayout.c_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still reaches the TwoLevel state.
        this.holder.this$0.za.a(RefreshState.TwoLevel);
    }
}
