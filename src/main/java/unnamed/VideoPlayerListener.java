/*
 * Forwards video player events to the AdDialog it was built with, reading and changing the
 * dialog's state only through AdDialog's static accessors. Start marks the dialog rendered.
 * Time-up either hands off to the controller or plays the end animation. Completion sends one
 * parameter map to the widget, reporter and global luck listeners. Errors may trigger a retry,
 * info events toggle loading, and progress updates the bar and the furthest position reached.
 */
package unnamed;

import android.view.animation.Animation;

import com.bytedance.sdk.dp.IDPLuckListener;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerListener implements PlayerCallback {

    public final AdDialog player;

    public VideoPlayerListener(AdDialog player) {
        this.player = player;
    }

    @Override
    public void onVideoStart() {
        AdDialog.setRendered(player, true);
    }

    @Override
    public void onVideoTimeUp() {
        if (AdDialog.getPlayCallback(player) != null) {
            AdDialog.getPlayCallback(player).onTimeUp();
        }
        // Without the end animation the controller handles the end. Otherwise playback is stopped
        // and the state reset first, and any running animation is cleared before the end animation
        // starts.
        if (!AdDialog.isEndAnimationEnabled(player)) {
            AdDialog.getController(player).onPlayEnd();
        } else {
            if (AdDialog.getEndCallback(player) != null) {
                AdDialog.getEndCallback(player).onEnd();
            }

            AdDialog.resetState(player);
            AdDialog.setLoading(player, false);
            AdDialog.setRendered(player, true);
            AdDialog.getVideoPlayer(player).stop();
            AdDialog.getVideoView(player).clearAnimation();

            final Animation animation = AdDialog.getEndAnimation(player);
            animation.setAnimationListener(new EndAnimationListener(this));
            AdDialog.getVideoView(player).startAnimation(animation);
        }
    }

    @Override
    public void onVideoComplete() {
        // Integer.MAX_VALUE marks the video as fully played, and onVideoProgress stops raising the
        // maximum once it holds this value.
        AdDialog.setMaxPosition(player, 2147483647L);
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", AdDialog.getFeed(player).getGroupId());
        params.put("extra", AdDialog.getFeed(player).getExtra());
        if (AdDialog.getCategoryProvider(player) != null) {
            params.put("category_name", AdDialog.getCategoryProvider(player).getCategoryName(AdDialog.getSourceType(player), AdDialog.getCategoryKey(player)));
        }

        IDPLuckListener drawVideoListener = null;
        if (AdDialog.getWidgetParams(player) != null && AdDialog.getWidgetParams(player).mListener != null) {
            AdDialog.getWidgetParams(player).mListener.onDPVideoCompletion(params);
        }
        if (AdDialog.getPlayCallback(player) != null && AdDialog.getPlayCallback(player).getReporter() != null) {
            AdDialog.getPlayCallback(player).getReporter().reportComplete(AdDialog.getFeed(player));
        }
        // Source type 1 reports to LuckGlobal's type-one listener and any other type to the
        // default one. The same map has already gone to the widget listener.
        if (AdDialog.getSourceType(player) == 1) {
            drawVideoListener = LuckGlobal.typeOneListener;
        } else {
            drawVideoListener = LuckGlobal.defaultListener;
        }
        if (drawVideoListener != null) {
            drawVideoListener.onDPVideoCompletion(params);
        }
        if (AdDialog.getPlayCallback(player) != null) {
            AdDialog.getPlayCallback(player).onComplete();
        }
    }

    @Override
    public void onVideoError(int code, String msg, Throwable throwable) {
        // Codes -9999 and -9959 always qualify for a retry, and -9990 only when the feed has no
        // video. Because the count must be below 1, only one retry happens; after that the error
        // view is shown.
        boolean needRetry = code == -9999 || code == -9959 || (code == -9990 && AdDialog.getFeed(player).getVideo() == null);
        boolean canRetry = AdDialog.getRetryCount(player) < 1;
        if (needRetry && canRetry) {
            AdDialog.increaseRetryCount(player);
            AdDialog.retryPlay(player);
        } else {
            AdDialog.getErrorView(player).setVisible(true);
            AdDialog.showError(player);
        }
    }

    @Override
    public void onVideoInfo(int what, int extra) {
        // -42 shows loading and sets the loading flag. -41 hides it only when it is visible, and
        // other codes are ignored.
        if (what == -42) {
            AdDialog.showLoading(player);
            AdDialog.setLoading(player, true);
        } else if (what == -41 && AdDialog.isLoadingVisible(player)) {
            AdDialog.hideLoading(player);
        }

    }

    @Override
    public void onVideoProgress(long progress) {
        long offset = progress;
        if (AdDialog.getMaxPosition(player) < offset && AdDialog.getMaxPosition(player) != 2147483647L) {
            AdDialog.setMaxPosition(player, offset);
        }
        if (AdDialog.getProgressBar(player) != null) {
            // The progress is narrowed to int for the bar.
            AdDialog.getProgressBar(player).setProgress(Long.valueOf(offset).intValue());
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        if (AdDialog.getVideoView(player) != null) {
            AdDialog.getVideoView(player).setVideoSize(videoWidth, videoHeight);
        }
    }
}
