/*
 * When a refresh layout animation ends, this clears the layout's Ma field and then updates its
 * state. The state goes to RefreshState.None when e is 0 and Ba is neither None nor has w set.
 * Otherwise, when Ba differs from Ca, Ba is copied into the vice state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshAnimListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public RefreshAnimListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.Ma = null;
        if (refreshLayout.e == 0 && refreshLayout.Ba != RefreshState.None && !refreshLayout.Ba.w) {
            refreshLayout.a(RefreshState.None);
        } else if (refreshLayout.Ba != refreshLayout.Ca) {
            refreshLayout.setViceState(refreshLayout.Ba);
        }
    }
}
