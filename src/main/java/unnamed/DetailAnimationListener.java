/*
 * Drives the detail container of the novel detail screen through its show animation. The container
 * is made visible when the animation starts. When it ends, the close background is shown, the
 * animation cleared and the state set to 0, and only then is the activity told the show animation
 * ended.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class DetailAnimationListener implements Animation.AnimationListener {
    public final DiscoveryNovelDetailActivity activity;

    public DetailAnimationListener(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.detailContainer.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("PrivateResource")
    public void onAnimationEnd(Animation animation) {
        this.activity.detailContainer.setCloseBgVisibility(true);
        this.activity.detailContainer.clearAnimation();
        this.activity.detailContainer.setState(0);
        this.activity.onShowAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
