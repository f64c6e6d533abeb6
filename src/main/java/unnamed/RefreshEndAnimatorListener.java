/*
 * When the animation ends, stores the current time in layout.Da and switches the layout to
 * RefreshState.Refreshing. It then calls refresh on ba or da, and the refresh-start methods on ua,
 * as far as each is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshEndAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout layout;
    public RefreshEndAnimatorListener(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.layout.Da = System.currentTimeMillis();
        this.layout.a(RefreshState.Refreshing);
        // ba takes precedence over da here; a(3000) is called only when both ba and da are null.
        if (this.layout.ba != null) {
            this.layout.ba.refresh(this.layout);
        } else if (this.layout.da == null) {
            this.layout.a(3000);
        }
        if (this.layout.ua != null) {
            // The third argument is qa times ka cast to int; for example, ka 100 and qa 1.5 give
            // 150.
            this.layout.ua.startRefreshAnimation(this.layout, this.layout.ka, (int) (this.layout.qa * this.layout.ka));
        }
        // With ba null and da set, da gets refresh only through this branch, which needs ua to be
        // a PullHeader; with both ba and da set, both may get refresh.
        if (this.layout.da != null && (this.layout.ua instanceof PullHeader)) {
            this.layout.da.refresh(this.layout);
            this.layout.da.onHeaderRefreshStarted((PullHeader) this.layout.ua, this.layout.ka, (int) (this.layout.qa * this.layout.ka));
        }
    }
}
