/*
 * Receives item results for the download list screen and moves both outcomes onto the main thread:
 * an update becomes a launcher task, and an empty result posts a network-error toast task.
 */
package unnamed;

import app.core.novel.pay.model.PriceInfo;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListCallback2 implements Callback2 {
    public final NovelDownloadListActivity activity;

    public DownloadListCallback2(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemUpdated(Object value) {
        // The cast throws if the value is not a PriceInfo.
        PriceInfo info = (PriceInfo) value;
        Runnable task = new DownloadListLauncher(this, info);
        NovelUtils.runOnMainThread(task);
    }

    @Override
    public void onEmpty() {
        NovelUtils.runOnMainThread(new NetworkErrorToast(this));
    }
}
