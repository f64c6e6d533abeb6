/*
 * Relays TTVideoEngine callbacks to the VideoPlayer's listener and logs each one. A suspended
 * flag, read and written through VideoPlayer's static helpers, silences most callbacks. Playback
 * state 3 sets it, render start clears it without notifying the listener, and errors clear it
 * before reporting. Load and playback states become negative codes for onStateChanged. Handler
 * message 1001 is scheduled 60 ms ahead on playback state 1 or render start, and removed on states
 * 0, 2 and 3. The sample aspect ratio stored by onSARChanged rescales heights passed to the
 * listener.
 */
package unnamed;

import com.ss.ttvideoengine.TTVideoEngine;

public class PlayerEngineListener extends AbstractVideoEngineListener {
    public final VideoPlayer player;

    public PlayerEngineListener(VideoPlayer videoPlayer) {
        super();
        this.player = videoPlayer;
    }

    /**
     * 缓冲进度更新
     */
    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onBufferingUpdate: " + percent);
    }

    /**
     * 播放完成回调
     */
    @Override
    public void onCompletion(TTVideoEngine engine) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onCompletion");
        if (this.player.listener != null) {
            this.player.listener.onCompletion();
        }
    }

    /**
     * 播放错误回调
     */
    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        // Errors are forwarded even while suspended, and they clear the flag so later callbacks
        // flow again.
        AdLogger.log("TTPlayer", "onError: " + error.toString());
        VideoPlayer.setSuspended(this.player, false);
        if (this.player.listener != null) {
            this.player.listener.onError(error.code, error.toString(), null);
        }
    }

    /**
     * 加载状态变化
     */
    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int state) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onLoadStateChanged: " + state);
        // -30 is the fallback for states other than 1, 2 and 3; for example, state 2 reports -32.
        int i = -30;
        if (this.player.listener != null) {
            if (state == 1) {
                i = -31;
            } else if (state == 2) {
                i = -32;
            } else if (state == 3) {
                i = -33;
            }
            this.player.listener.onStateChanged(i, 0);
        }
    }

    /**
     * 播放状态回调
     */
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onPlaybackStateChanged: " + state);
        // A state outside 0 to 3 reports -40 and leaves any pending 1001 message in place.
        int code = -40;
        if (state == 0) {
            this.player.handler.removeMessages(1001);
        } else if (state == 1) {
            this.player.handler.sendEmptyMessageDelayed(1001, 60);
            code = -41;
        } else if (state == 2) {
            this.player.handler.removeMessages(1001);
            code = -42;
        } else if (state == 3) {
            // Suspending here mutes every gated callback until render start or an error clears the
            // flag.
            VideoPlayer.setSuspended(this.player, true);
            this.player.handler.removeMessages(1001);
            code = -43;
        }
        if (null != this.player.listener) {
            this.player.listener.onStateChanged(code, 0);
        }
    }

    /**
     * prepare准备加载
     */
    @Override
    public void onPrepare(TTVideoEngine engine) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onPrepare");
    }

    /**
     * prepare加载完成
     */
    @Override
    public void onPrepared(TTVideoEngine engine) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onPrepared");
        if (this.player.listener != null) {
            this.player.listener.onPrepared();
            this.player.listener.onVideoSizeChanged(engine.getVideoWidth(), engine.getVideoHeight());
        }
    }

    /**
     * 首帧渲染回调
     */
    @Override
    public void onRenderStart(TTVideoEngine engine) {
        if (VideoPlayer.isSuspended(this.player)) {
            // Resuming from suspension restarts the 1001 message but skips the log and the
            // listener call.
            VideoPlayer.setSuspended(this.player, false);
            this.player.handler.sendEmptyMessageDelayed(1001, 60);
            return;
        }
        AdLogger.log("TTPlayer", "onRenderStart");
        this.player.handler.sendEmptyMessageDelayed(1001, 60);
        if (this.player.listener != null) {
            this.player.listener.onRenderStart();
        }
    }

    /**
     * 采样宽高比变化
     */
    @Override
    public void onSARChanged(int sarNum, int sarDen) {
        AdLogger.log("TTPlayer", "onSARChanged: " + sarNum + "， " + sarDen);
        try {
            // For example, 4 and 3 give 1.333. Float division does not throw, so a zero sarDen
            // yields Infinity or NaN rather than -1.
            VideoPlayer.setSarRatio(this.player, ((float) sarNum) / ((float) sarDen));
        } catch (Throwable th) {
            VideoPlayer.setSarRatio(this.player, -1f);
        }
    }

    /**
     * 片源切换
     */
    @Override
    public void onStreamChanged(TTVideoEngine engine, int state) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onStreamChanged: " + state);
    }

    /**
     * 播放分辨率
     */
    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        if (VideoPlayer.isSuspended(this.player)) {
            return;
        }
        AdLogger.log("TTPlayer", "onVideoSizeChanged: " + width + ", " + height);
        // A non-positive or NaN ratio leaves height as is; with 1.333, a height of 720 becomes
        // round(540.0) = 540.
        if (VideoPlayer.getSarRatio(this.player) > 0f) {
            height = Math.round((float) height / VideoPlayer.getSarRatio(this.player));
            AdLogger.log("TTPlayer", "onVideoSizeChanged2: " + width + ", " + height);
        }
        if (this.player.listener != null) {
            this.player.listener.onVideoSizeChanged(width, height);
        }
    }

    /**
     * 视频状态异常
     */
    @Override
    public void onVideoStatusException(int vid) {
        AdLogger.log("TTPlayer", "onVideoStatusException: " + vid);
        // Handled like onError: the flag is cleared and vid is passed as the error code.
        VideoPlayer.setSuspended(this.player, false);
        if (this.player.listener != null) {
            this.player.listener.onError(vid, "video status error", null);
        }
    }
}
