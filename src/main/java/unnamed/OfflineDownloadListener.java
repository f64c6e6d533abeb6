/*
 * Handles events from a cache task for an offline book. Event 3 submits an offline load task
 * carrying a fresh listener with the same fields, event 4 reports a storage error, and event 0
 * opens the book on success or hides the download fragment on failure. After events other than 3
 * the owner's offline-loading flag is cleared, except when opening the content throws.
 */
package unnamed;

import android.content.Context;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

import app.novel.sdk.data.DownloadRequest;
import novel.reader.core.model.chapter.ChapterSource;

/**
 * 手动离线监听类
 */
public class OfflineDownloadListener
    implements CacheTask.Callback2
{
    public final ReaderHost manager;

    public Context context;

    public Book book;

    public ChapterSource source;

    public OfflineDownloadListener(final ReaderHost manager, Context context, Book book, ChapterSource source)
    {
        this.manager = manager;
        this.context = context;
        this.book = book;
        this.source = source;
    }

    @Override
    public void onEvent(int eventType, Object... data)
    {
        if (eventType == 3)
        {
            DownloadManager downloadManager = UrlUtil.INSTANCE.getDownloadManager(context);
            // Without a download manager or book nothing is submitted and the loading flag is left
            // as it was.
            if (downloadManager == null || book == null)
            {
                return;
            }

            BookLoadTask task =
                new BookLoadTask(context,
                    CacheTask.buildCacheKey(book.getNovelId(), book.getReadType(), 2, false),
                    book, new ChapterSourceImpl(book.getNovelId(), "zh", ChapterSource.ContentType.PLAIN_OFFLINE),
                    false, new OfflineDownloadListener(manager, context, book, source));

            downloadManager.submit(3, book.getNovelId(), DownloadRequest.Mode.OFFLINE, task, false);
            // Returns early, leaving the offline-loading flag untouched.
            return;
        }
        else if (eventType == 4)
        {
            String errorMsg = ErrorStrings.getString("sdcardError");
            ErrorStrings.showToast(errorMsg);
            manager.hideLoading();
        }

        // After event 4, control skips this block and still clears the flag below.
        if (eventType == 0)
        {
            boolean success = true;

            // Success defaults to true; only a single Boolean argument can turn it off, e.g. data
            // {false} fails while {"x"} or two values count as success.
            if (data != null && data.length == 1 && (data[0] instanceof Boolean))
            {
                success = (Boolean)data[0];
            }

            if (success)
            {
                ReaderHost.setOfflineLoaded(manager, true);
                try
                {
                    // Without a source the first chapter opens from a default source; otherwise
                    // source must be a ChapterSourceImpl or the cast throws ClassCastException.
                    if(null == source){
                        manager.contentLoader.openChapter(0, ChapterSourceImpl.createDefault(0, 0, 0));
                    }else {
                        manager.contentLoader.openBook(((ChapterSourceImpl)source).resolve(book));
                    }
                }
                catch (CachedCharStorageException e)
                {
                    // On a storage failure the current host's callback is cleared and the method
                    // returns before hideLoading and the flag reset.
                    ReaderHost host = (ReaderHost)ActiveReaderHolder.current;
                    if (host != null)
                    {
                        host.setReaderCallback((ReaderCallback) null);
                    }
                    return;
                }

                manager.hideLoading();
            }
            else
            {
                DownloadTaskFragment downloadTaskFragment = manager.getDownloadTaskFragment();
                if (downloadTaskFragment != null)
                {
                    downloadTaskFragment.hide();
                }
            }
        }

        ReaderHost.setOfflineLoading(manager, false);
    }
}
