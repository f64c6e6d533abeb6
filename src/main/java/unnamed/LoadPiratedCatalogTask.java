/*
 * Runnable that delivers a book catalog to the callback, taking it from the cache keyed by the
 * chapter unless skipCache is set, and otherwise asking the loader to fetch it by book id with the
 * same callback.
 */
package unnamed;

import app.novel.sdk.data.NovelChapterInfo;

public class LoadPiratedCatalogTask implements java.lang.Runnable
{

    public final boolean skipCache;

    public final NovelChapterInfo chapter;

    public final CatalogLoader.Callback callback;

    public final long bookId;

    public LoadPiratedCatalogTask(ReaderDataService service, boolean skipCache, NovelChapterInfo chapter, CatalogLoader.Callback callback, long bookId)
    {
        this.skipCache = skipCache;
        this.chapter = chapter;
        this.callback = callback;
        this.bookId = bookId;
    }

    @Override
    public void run()
    {
        // A cache miss and skipCache both fall through to loadCatalog, so the callback is handed
        // on either way.
        NovelCatalog catalog = skipCache ? null : ConstantsHolder3.INSTANCE.getCachedCatalog(chapter);
        if (catalog != null)
        {
            ExceptionLogger.log("ReaderDataService", "loadPiratedCatalog: get from cache success");
            callback.onSuccess(catalog);
        }
        else
        {
            ConstantsHolder3.INSTANCE.loadCatalog(bookId, callback);
        }
    }
}
