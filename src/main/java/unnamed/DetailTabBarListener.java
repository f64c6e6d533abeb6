/*
 * Tab-bar callback for the novel detail activity. When the activity's Ha view exists and is
 * visible, it starts the activity's za animation on that view; otherwise it does nothing.
 */
package unnamed;

import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.pager.NovelPagerTabBar;

public class DetailTabBarListener implements NovelPagerTabBar.a {

    public final DiscoveryNovelDetailActivity activity;

    @Override
    public void a() {
        // Visibility 0 is View.VISIBLE, so views that are invisible or gone are not animated.
        if (this.activity.Ha != null && this.activity.Ha.getVisibility() == 0) {
            DiscoveryNovelDetailActivity discoveryNovelDetailActivity = this.activity;
            discoveryNovelDetailActivity.Ha.startAnimation(discoveryNovelDetailActivity.za);
        }
    }

    public DetailTabBarListener(DiscoveryNovelDetailActivity discoveryNovelDetailActivity) {
        this.activity = discoveryNovelDetailActivity;
    }
}
