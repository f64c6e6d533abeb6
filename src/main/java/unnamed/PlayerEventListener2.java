/*
 * Turns video player callbacks into state changes on the owning DrawVideoHolder and into reports
 * through the play info's reporter and the callback's event tracker. Handlers null-check play
 * info, reporter and callback before using them. maxProgress, raised by onProgress, is the
 * position used in error and buffering reports. The buffering flag set here keeps onInfo from
 * reporting a buffer start twice.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class PlayerEventListener2 implements VideoPlayerListener {
    public final DrawVideoHolder owner;

    public PlayerEventListener2(DrawVideoHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPreparing() {
        DrawVideoHolder.setPreparing(owner, true);
    }

    @Override
    public void onError(int errorType, String msg, Throwable error) {
        // On error, when a cover URL exists, the cover view is shown and loaded center-cropped at
        // half the screen size in dp; for example, 1080 by 1920 pixels are halved to 540 by 960
        // before conversion.
        if (DrawVideoHolder.getPlayInfo(owner) != null && !TextUtils.isEmpty(DrawVideoHolder.getPlayInfo(owner).getCoverUrl())) {
            DrawVideoHolder.getCoverView(owner).setVisibility(View.VISIBLE);
            ImageRequest request = com.bytedance.sdk.dp.proguard.ax.s.a(AdManager.getContext())
                    .a(DrawVideoHolder.getPlayInfo(owner).getCoverUrl());
            request.centerCrop();
            request.resize(AdUtils.px2dp(AdUtils.getScreenWidth(AdManager.getContext()) / 2.0f),
                    AdUtils.px2dp(AdUtils.getScreenHeight(AdManager.getContext()) / 2.0f));
            request.into(DrawVideoHolder.getCoverView(owner));
        }

        if (DrawVideoHolder.getPlayInfo(owner) != null && DrawVideoHolder.getPlayInfo(owner).getReporter() != null) {
            // Once playback has started, the error is reported at the furthest progress reached;
            // before that, it is reported without a position.
            if (DrawVideoHolder.isPlayStarted(owner)) {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportErrorAt(DrawVideoHolder.getMaxProgress(owner), errorType, errorType);
            } else {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportError(errorType, errorType);
            }
        }

        // 事件统计
        if (DrawVideoHolder.getCallback(owner) != null && DrawVideoHolder.getCallback(owner).getEventTracker() != null) {
            DrawVideoHolder.getCallback(owner).getEventTracker().onError();
        }
    }

    @Override
    public void onCompleted() {
        if (DrawVideoHolder.getCallback(owner) != null) {
            DrawVideoHolder.getCallback(owner).onPlayComplete();
        }

        // Without looping, the page callback is asked to play the next item. With looping, a
        // replay is reported and the flags are reset to the preparing state, so the next round is
        // tracked like a fresh start.
        if (!DrawVideoHolder.isLoopEnabled(owner)) {
            DrawVideoHolder.getPageCallback(owner).playNext();
        } else {
            if (DrawVideoHolder.getPlayInfo(owner) != null && DrawVideoHolder.getPlayInfo(owner).getReporter() != null) {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportReplay();
                DrawVideoHolder.markReplay(owner);
            }
            DrawVideoHolder.setBuffering(owner, false);
            DrawVideoHolder.setStarted(owner, false);
            DrawVideoHolder.setPlaying(owner, false);
            DrawVideoHolder.setPreparing(owner, true);
            DrawVideoHolder.setLooping(owner, true);

            // 事件统计
            if (DrawVideoHolder.getCallback(owner) != null && DrawVideoHolder.getCallback(owner).getEventTracker() != null) {
                DrawVideoHolder.getCallback(owner).getEventTracker().onReplay();
            }
        }
    }

    @Override
    public void onRetry() {
        // A retry marks playback as running again, shows the player view, rebinds the current
        // video data and reports a new play.
        DrawVideoHolder.setBuffering(owner, false);
        DrawVideoHolder.setPlaying(owner, true);
        DrawVideoHolder.getPlayerView(owner).setVisibility(View.VISIBLE);
        DrawVideoHolder.onRenderStart(owner);
        if (DrawVideoHolder.getPlayInfo(owner) != null) {
            DrawVideoHolder.bindVideoData(owner, DrawVideoHolder.getPlayInfo(owner).getVideoData());
            if (DrawVideoHolder.getPlayInfo(owner).getReporter() != null) {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportPlay();
                DrawVideoHolder.markPlayReported(owner);
            }
        }

        // 事件统计
        if (DrawVideoHolder.getCallback(owner) != null && DrawVideoHolder.getCallback(owner).getEventTracker() != null) {
            DrawVideoHolder.getCallback(owner).getEventTracker().onPlay();
        }
    }

    @Override
    public void onInfo(int code, int msg) {
        // The -42 branch reports a buffer start only when the holder is not already buffering, so
        // repeated codes give one report until the flag is cleared. The -41 branch runs only after
        // preparation and before a stop.
        if (code == -42 && !DrawVideoHolder.isBuffering(owner)) {
            if (DrawVideoHolder.getPlayInfo(owner) != null && DrawVideoHolder.getPlayInfo(owner).getReporter() != null) {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportBufferStart(DrawVideoHolder.getMaxProgress(owner));
                DrawVideoHolder.markBufferStart(owner);
            }
            DrawVideoHolder.setBuffering(owner, true);

            // 事件统计
            if (DrawVideoHolder.getCallback(owner) != null && DrawVideoHolder.getCallback(owner).getEventTracker() != null) {
                DrawVideoHolder.getCallback(owner).getEventTracker().onBufferStart();
            }
        } else if (code == -41 && DrawVideoHolder.isPrepared(owner) && !DrawVideoHolder.isStopped(owner)) {
            if (DrawVideoHolder.getPlayInfo(owner) != null && DrawVideoHolder.getPlayInfo(owner).getReporter() != null) {
                DrawVideoHolder.getPlayInfo(owner).getReporter().reportBufferEnd(DrawVideoHolder.getMaxProgress(owner));
                DrawVideoHolder.markBufferEnd(owner);
                DrawVideoHolder.setBuffering(owner, false);
            }

            // 事件统计
            if (DrawVideoHolder.getCallback(owner) != null && DrawVideoHolder.getCallback(owner).getEventTracker() != null) {
                DrawVideoHolder.getCallback(owner).getEventTracker().onBufferEnd();
            }
        }
    }

    /**
     * Seek completion is ignored.
     */
    @Override
    public void onSeekComplete(int seekType, int msg) {
    }

    @Override
    public void onProgress(long progress) {
        // Progress is forwarded with the video data. maxProgress only grows: 3000 followed by 1000
        // after a seek back leaves it at 3000.
        if (DrawVideoHolder.getPlayInfo(owner) != null) {
            DrawVideoHolder.updateProgress(owner, progress, DrawVideoHolder.getPlayInfo(owner).getVideoData());
        }
        if (DrawVideoHolder.getMaxProgress(owner) < progress) {
            DrawVideoHolder.setMaxProgress(owner, progress);
        }
    }
}
