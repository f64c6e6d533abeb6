/*
 * Background thread that starts chapter downloads for the book shown in the download list
 * activity. It does anything only while the adapter is still reachable, the download list is
 * non-empty, and the activity has a book id. It first does page-specific work, then walks
 * NovelDownloadManager.items. Chapters already on disk are marked downloaded and the rest are
 * started. Running downloads are counted in shared NovelDownloadManager state, and at the limit
 * the thread blocks on a latch that other code must count down.
 */
package unnamed;

import android.text.TextUtils;

import com.app.novel.business.download.model.status.ChapterStatus;
import com.app.novel.reader.NovelChapterInfo;
import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class NovelDownloadThread extends Thread {
    /**
     * Held weakly so this thread does not keep the adapter and its activity alive; run exits if
     * the adapter has been collected.
     */
    public WeakReference<DownloadListAdapter> controllerRef;


    public NovelDownloadThread(DownloadListAdapter controller) {
        controllerRef = new WeakReference<>(controller);
    }
    @Override
    public void run() {
        super.run();

        if (controllerRef == null) {
            return;
        }
        final DownloadListAdapter controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        if (NovelDownloadManager.getDownloadList() == null
                || NovelDownloadManager.getDownloadList().size() == 0) {
            return;
        }
        final NovelDownloadListActivity activity = controller.activity;
        if (activity == null
                || TextUtils.isEmpty(activity.getBookIdValue())) {
            return;
        }

        final String ubcPage = controller.activity.getUbcPage();
        if (!TextUtils.isEmpty(ubcPage)) {
            // From the detail page, a pending task runs once and is then cleared. From reader
            // settings, an unavailable current book is added to the shelf and a shelf refresh is
            // posted to the main thread.
            if ("detail".equalsIgnoreCase(ubcPage)) {
                if (NovelDownloadManager.pendingTask != null) {
                    NovelDownloadManager.pendingTask.run();
                    NovelDownloadManager.pendingTask = null;
                }
            } else if ("reader_setting".equalsIgnoreCase(ubcPage)) {
                final NovelChapterInfo info = ConstantsHolder3.INSTANCE.currentBook;
                if (!NovelUtils.isBookAvailable(info)) {
                    NovelUtils.addBookToShelf(info, 1);
                    NovelUtils.runOnMainThread(new ShelfRefreshTask());
                }
            }
        }

        // The downloading set is emptied before the scan starts.
        NovelDownloadManager.downloadingItems.clear();
        final String bookId = controller.activity.getBookIdValue();
        for (int i = 0; i < NovelDownloadManager.items.size(); i++) {
            final BookItemBase item = NovelDownloadManager.items.get(i);
            // Null items and items without a url are skipped without changing the running count.
            if (item == null || TextUtils.isEmpty(bookId) || TextUtils.isEmpty(item.url)) {
                continue;
            }

            final ChapterStatus s = item.status;
            // Items already downloaded or marked no-check are left alone. Any other item is either
            // found on disk or downloaded.
            if (s != ChapterStatus.STATUS_DOWNLOADED
                    && s != ChapterStatus.STATUS_NO_CHECK) {
                if (NovelDownloadManager.isChapterDownloaded(bookId, item.chapterId)) {
                    item.status = ChapterStatus.STATUS_DOWNLOADED;
                    // A chapter found on disk is marked downloaded and reported to the listener,
                    // with no new download started.
                    if (NovelDownloadManager.listener != null) {
                        ((DownloadListAdapter) NovelDownloadManager.listener).onItemDownloaded(item);
                    }
                }  else {
                    // The current and last book ids are both set to this book before each download
                    // starts.
                    NovelDownloadManager.currentBookId =
                            NovelDownloadManager.lastBookId = bookId;
                    ExceptionLogger.log("NovelDownloadDataManager", " -- download start -- + " + i);
                    try {
                        final DownloadRequest request = new DownloadRequest(item.url,
                                new File(NovelUtility.getBookDir(bookId)));
                        request.chapterId = item.chapterId;
                        request.showNotification = false;
                        new DownloadStarter(request, null)
                                .start(NovelDownloadManager.downloadListener);

                        // Example with maxRunningCount 3: the third start raises runningCount to
                        // 3, creates a one-count latch and waits. The loop resumes only after that
                        // latch is counted down elsewhere.
                        NovelDownloadManager.runningCount++;
                        // Block this thread once the concurrent download limit is reached.
                        if (NovelDownloadManager.runningCount >= NovelDownloadManager.maxRunningCount
                                && NovelDownloadManager.latch == null) {
                            NovelDownloadManager.latch = new CountDownLatch(1);
                            NovelDownloadManager.latch.await();
                        }
                    } catch (Exception e) {
                        // Any failure here, including an interrupt while waiting, is printed and
                        // the loop moves on to the next item.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
