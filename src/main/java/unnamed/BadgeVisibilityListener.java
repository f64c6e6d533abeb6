/*
 * Toggle listener that ignores the new state value and, on every state change, calls e on the
 * badge view it was built with.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;

public class BadgeVisibilityListener implements OnToggleListener {

    public final BadgeView badgeView;

    public BadgeVisibilityListener(BadgeView badgeView) {
        this.badgeView = badgeView;
    }

    @Override
    public void onStateChanged(boolean state) {
        this.badgeView.e();
    }
}
