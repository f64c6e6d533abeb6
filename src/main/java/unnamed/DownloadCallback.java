/*
 * Retry handler for a chapter load error. It flags the menu for refresh and then reloads based on
 * the active reader's chapter source. A missing or offline source, or local mode, reloads through
 * the reader host. Other online sources reload the error view, either after a cache check or after
 * reporting a network data failure.
 */
package unnamed;

import reader.engine.library.text.model.ChapterSource;

public class DownloadCallback implements LoadStateView.RetryListener {
    public final RetryViewHolder owner;

    public DownloadCallback(RetryViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        MenuController menuController = owner.errorView.menuController;
        if (menuController != null) {
            menuController.needsRefresh = true;
        }

        // Without an active reader host or its menu helper, the retry stops after the refresh flag
        // is set.
        ReaderHost activity = (ReaderHost) ActiveReaderHolder.current;
        if (activity == null || activity.getMenuHelper() == null) {
            return;
        }

        MenuHelper menuHelper = activity.getMenuHelper();
        ChapterSource chapterSource = menuHelper.chapterSource;
        // skipNextRetry swallows exactly one retry and is cleared here.
        if (chapterSource != null && ((ChapterSourceImpl) chapterSource).skipNextRetry) {
            ((ChapterSourceImpl) chapterSource).skipNextRetry = false;
            return;
        }

        if (chapterSource != null) {
            ChapterSourceImpl source = (ChapterSourceImpl) chapterSource;
            ChapterSource.SourceType sourceType = source.sourceType;
            if (sourceType != ChapterSource.SourceType.PLAIN_OFFLINE
                    && sourceType != ChapterSource.SourceType.ORGANIZED_OFFLINE) {
                if (activity.localMode) {
                    activity.reloadChapter();
                    return;
                }

                ReaderCacheRef navigationRef = UrlUtil.INSTANCE.getCacheRef(owner.errorView.getContext());
                if (navigationRef == null) {
                    owner.errorView.hideError();
                    owner.errorView.reload();
                    return;
                }

                // With checkCache set, a reload happens only when the cache is absent or holds the
                // chapter key. Otherwise the retry ends and the error stays on screen.
                if (source.checkCache) {
                    String key = CacheTask.buildChapterKey(source.sourceId, menuHelper.bookInfo.book, source.sourceType, 4);
                    ChapterCache cache = navigationRef.cache;
                    // A missing cache counts as a hit
                    if (cache == null || cache.contains(key)) {
                        source.checkCache = false;
                        owner.errorView.hideError();
                        owner.errorView.reload();
                    }
                    return;
                }

                // Reports the failure to the source before the view reloads.
                source.onLoadFailed(menuHelper.bookInfo.book, 1, ChapterSource.LoadError.FAILED_NETWORK_DATA_ERROR);
                owner.errorView.hideError();
                owner.errorView.reload();
                return;
            }
        }
        activity.reloadChapter();
    }
}
