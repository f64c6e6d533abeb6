/*
 * Runnable that passes the chapter info and index to NovelUtils.addBookToShelf on whatever thread
 * runs it, then posts a new DefaultCrImpl to the main thread.
 */
package unnamed;

import com.baidu.searchbox.story.NovelCoreDownloadStoryReceiver;

import novel.core.reader.data.NovelChapterInfo;

public class ReceiverTask implements Runnable {

    public final NovelChapterInfo chapterInfo;
    public final int index;

    public ReceiverTask(NovelCoreDownloadStoryReceiver novelCoreDownloadStoryReceiver, NovelChapterInfo chapterInfo, int index) {
        this.chapterInfo = chapterInfo;
        this.index = index;
    }

    @Override
    public void run() {
        NovelUtils.addBookToShelf(this.chapterInfo, this.index);
        NovelUtils.runOnMainThread(new DefaultCrImpl());
    }
}
