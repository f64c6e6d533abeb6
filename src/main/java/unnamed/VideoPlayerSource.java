/*
 * Keeps only the video player callback for this source listener; the player passed in is not
 * stored.
 */
package unnamed;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

public class VideoPlayerSource implements VideoSourceListener {
    public final VideoPlayerCallback callback;

    public VideoPlayerSource(NovelBaseVideoPlayer novelBaseVideoPlayer, VideoPlayerCallback videoPlayerCallback) {
        this.callback = videoPlayerCallback;
    }
}
