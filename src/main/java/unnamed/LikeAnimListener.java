/*
 * Handles the two callbacks of a like-animation layout for an AdDialog. a() toggles playback and
 * brings the play icon, the ad helper and the play reporter in line with the new state. b() clicks
 * the like button only when double-click liking is enabled, the feed item is not yet liked, its
 * group id is not subscribed and the button exists.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class LikeAnimListener implements DPLikeAnimLayout.a {
    public final AdDialog host;

    public LikeAnimListener(AdDialog bub1) {
        host = bub1;
    }

    @Override
    public void a() {
        if (!AdDialog.canTogglePlay(host)) {
            return;
        }

        AdDialog.getPlayerView(host).togglePlay();
        AdDialog.getPlayIcon(host).clearAnimation();

        // The state is read after togglePlay, so this branch follows the new state. Playing hides
        // the icon and resumes the ad, while paused shows the icon with its animation and pauses
        // the ad.
        if (AdDialog.getPlayerView(host).isPlaying()) {
            AdDialog.getPlayIcon(host).setVisibility(View.GONE);
            if (AdDialog.getFeed(host).isAdFeed()) {
                AdDialog.getAdHelper(host).resume();
            }
            AdDialog.getPlayReporter(host).onPlay();
        } else {
            AdDialog.getPlayIcon(host).setVisibility(View.VISIBLE);
            AdDialog.getPlayIcon(host).startAnimation(AdDialog.getPlayIconAnimation(host));
            if (AdDialog.getFeed(host).isAdFeed()) {
                AdDialog.getAdHelper(host).pause();
            }
            AdDialog.getPlayReporter(host).onPause();
        }
    }

    @Override
    public void b() {
        if (AdSettings.getInstance().isDoubleClickLikeEnabled()
                && !AdDialog.getFeed(host).isLiked()) {
            if (!LongIdFacade.isSubscribed(AdDialog.getFeed(host).getGroupId())) {
                if (AdDialog.getLikeButton(host) != null) {
                    AdDialog.getLikeButton(host).performClick();
                }
            }
        }
    }
}
