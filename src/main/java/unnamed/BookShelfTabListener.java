/*
 * Progress listener that passes each progress value to the bookshelf tab's updateProgress and the
 * final total to its finishProgress.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class BookShelfTabListener implements ProgressListeners.ProgressListener {
    public final NovelBookShelfTab tab;

    public BookShelfTabListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onProgress(long current) {
        tab.updateProgress(current);
    }

    @Override
    public void onComplete(long total) {
        tab.finishProgress(total);
    }
}
