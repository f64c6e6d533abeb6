/*
 * Video ad load listener that moves both outcomes onto the main thread. Success posts the result
 * to a success runnable, and failure posts a failure runnable built with null.
 */
package unnamed;

import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

public class VideoLoadCallback implements ResultCallbacks.LoadListener {
    public final NovelAdJiliVideoActivity activity;

    public VideoLoadCallback(NovelAdJiliVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an AdVideoResult, because the cast throws for any other type.
        app.core.novel.request.ad.video.AdVideoResult videoResult = (app.core.novel.request.ad.video.AdVideoResult) result;
        NovelUtils.runOnMainThread(activity.new LoadSuccessRunnable(videoResult));
    }

    @Override
    public void onFailure(String errorMessage) {
        NovelUtils.runOnMainThread(activity.new LoadFailureRunnable(null));
    }
}
