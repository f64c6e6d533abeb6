/*
 * Forwards each progress and completion value unchanged to the shelf group activity's matching
 * handler.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;

public class ShelfGroupListener implements ProgressListeners.ProgressListener {
    public final NovelShelfGroupActivity activity;

    public ShelfGroupListener(NovelShelfGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress) {
        this.activity.onGroupProgress(progress);
    }

    @Override
    public void onComplete(long progress) {
        this.activity.onGroupComplete(progress);
    }
}
