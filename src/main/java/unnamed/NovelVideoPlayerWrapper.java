/*
 * Adapts NovelVideoPlayerBase to the BaseBridge player interface. Most calls pass straight to the
 * base class. Duration, position, pause, resume, mute, content view, parameters and extra info
 * bypass it and go to the kernel object. Listener setters wrap each callback in a PlayerEvent and
 * register the listener it holds, keeping null as null. Ad data is converted to the app's
 * advertisement model and dispatched rather than stored on the player.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import java.util.HashMap;

import app.core.novel.adapter.video.AppAdvertisementData;
import app.core.novel.video.ad.AdvertisementData;

public class NovelVideoPlayerWrapper extends NovelVideoPlayerBase implements BaseBridge {

    public NovelVideoPlayerWrapper(String str) {
        super(str);
    }

    /**
     * The lifecycle hooks onCreate, onStart and onStop do nothing in this wrapper.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onStart() {
    }

    @Override
    public int[] getVideoSize() {
        return super.getVideoSize();
    }

    /**
     * Returns the player bound to playerLayer, cast to NovelBaseVideoPlayer; the cast throws if a
     * different kind of player is bound.
     */
    @Override
    public VolumeState getPlayer() {
        return (NovelBaseVideoPlayer) playerLayer.getBindPlayer();
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getBufferPercent() {
        return super.getBufferPercent();
    }

    /**
     * Bypasses the base class and asks the kernel for the duration directly; getPosition, pause
     * and resume do the same.
     */
    @Override
    public int getDuration() {
        return kernel.getDuration();
    }

    @Override
    public int getPosition() {
        return kernel.getPosition();
    }

    @Override
    public void pause() {
        kernel.pause();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void play() {
        super.play();
    }

    @Override
    public void resume() {
        kernel.resume();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }

    @Override
    public void setCompletionListener(VideoPlayerCallback listener) {
        // A null listener stays null instead of being wrapped, so the base class receives null and
        // no completion callback is registered.
        PlayerEvent event = listener != null ? new PlayerEvent(listener) : null;
        VideoPlayerCallback callback = null;
        if (event != null) {
            callback = event.listener;
        }
        super.setCompletionListener(callback);
    }

    @Override
    public void setErrorListener(VideoPlayerCallback listener) {
        // Follows the same wrapping rule as setCompletionListener, written as one expression; the
        // info, prepared and seek-complete setters follow it too.
        super.setErrorListener(listener != null ? new PlayerEvent(listener).listener : null);
    }

    @Override
    public void setInfoListener(VideoPlayerCallback listener) {
        super.setInfoListener(listener != null ? new PlayerEvent(listener).listener : null);
    }

    @Override
    public void setMuted(boolean z) {
        kernel.setMuted(z);
    }

    @Override
    public void setLooping(boolean z) {
        super.setLooping(z);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void seekTo(int i) {
        super.seekTo(i);
    }

    @Override
    public void setVideoScalingMode(int i) {
        super.setVideoScalingMode(i);
    }

    /**
     * The content view comes from the kernel, not from the base class.
     */
    @Override
    public View getContentView() {
        return kernel.getView();
    }

    @Override
    public void setPreparedListener(VideoPlayerCallback listener) {
        super.setPreparedListener(listener != null ? new PlayerEvent(listener).listener : null);
    }

    @Override
    public void setSeekCompleteListener(final VideoPlayerCallback listener) {
        super.setSeekCompleteListener(listener != null ? new PlayerEvent(listener).listener : null);
    }

    @Override
    public void setVideoUrl(String str) {
        super.setVideoUrl(str);
    }

    @Override
    public void setTitle(String str) {
        super.setTitle(str);
    }

    @Override
    public void setUserAgent(String str) {
        super.setUserAgent(str);
    }

    /**
     * Each ad is converted on its own and dispatched in order, first then second; nothing is kept
     * on this wrapper.
     */
    @Override
    public void setAdInfo(AdvertisementData advertisementData1, AdvertisementData advertisementData2) {
        AppAdvertisementData appAdvertisementData = AppAdvertisementData.from(advertisementData1);
        AppAdvertisementData appAdvertisementData2 = AppAdvertisementData.from(advertisementData2);
        AppAdvertisementData.dispatch(appAdvertisementData);
        AppAdvertisementData.dispatch(appAdvertisementData2);
    }

    @Override
    public void setParameter(String str, String url) {
        kernel.setParameter(str, url);
    }

    @Override
    public void setReferer(String str) {
        super.setReferer(str);
    }

    @Override
    public void setExtraInfo(String str, Object obj) {
        kernel.setExtraInfo(str, obj);
    }

    @Override
    public void setHeaders(HashMap hashMap) {
        super.setHeaders(hashMap);
    }

}
