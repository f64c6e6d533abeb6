/*
 * Loads one chapter of a book into the reader's chapter source and reports the outcome through
 * notifyCallback codes. run first validates the callback, chapter loader, book and chapter index,
 * and then tries to reuse a native model already cached under the chapter's cache key. If that
 * does not apply, it calls ChapterLoader.load and switches on its status. On success it either
 * reuses a native cache for the new key or writes the text to a temp file and parses it into a
 * ZLTextModel. Failures set a FAILED_* status on the chapter source, and finishLoading posts a
 * page refresh to the UI thread. setReaderInfo and the forceReload flag go through static
 * ReaderSettings fields, so they are shared with every other task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.novel.reader.book.ChapterData;
import app.novel.reader.book.NovelChapterInfo;
import app.novel.reader.book.ReadRecord;

import java.io.File;

import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.NativeBookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.json.JSONException;
import org.json.JSONObject;

import reader.engine.core.book.callback.ChapterCallback;
import reader.engine.core.platform.android.library.AndroidLibrary;

public class ReaderLoadTask extends CacheTask {
    /**
     * Must fall in [0, chapters.items.size()); otherwise run reports a network data error.
     */
    public int chapterIndex;
    /**
     * A value of 3 skips cache reuse in run and is rewritten to 0 before the loader sees it.
     */
    public int readMode2;
    /**
     * Cast to ChapterSourceImpl throughout run, so it must be that type whenever it is non-null.
     */
    public ChapterCallback callback2;
    public Book book;

    /**
     * Writes to static settings, so the last task to call this decides what every reader sees.
     */
    public final void setReaderInfo(String readSource, String readCacheKey, int readStatus, int readFlag) {
        ReaderSettings.readCacheKey = readCacheKey;
        ReaderSettings.readSource = readSource;
        ReaderSettings.readStatus = readStatus;
        ReaderSettings.readFlag = readFlag;
    }

    @Override
    public void run() {
        // Creates the cache directories before any of the checks below, so they exist even when
        // the task returns early.
        ensureCacheDirs();

        if (null == callback2) {
            // Each early return below reports code 1. Apart from this null-callback case, each
            // first marks the chapter FAILED_NETWORK_DATA_ERROR.
            notifyCallback(1, chapterIndex);
            return;
        }

        CacheResult cacheResult = ChapterResolverHolder.resolver.resolve(appContext);
        if (cacheResult == null) {
            ((ChapterSourceImpl) callback2).setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
            notifyCallback(1, chapterIndex);
            return;
        }
        ChapterLoader chapterLoader = cacheResult.result;
        if (chapterLoader == null) {
            ((ChapterSourceImpl) callback2).setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
            notifyCallback(1, chapterIndex);
            return;
        }

        if (book == null || TextUtils.isEmpty(book.getNovelId())) {
            ((ChapterSourceImpl) callback2).setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
            notifyCallback(1, chapterIndex);
            return;
        }

        ChapterSourceImpl chapterSource = (ChapterSourceImpl) callback2;
        ChapterList chapters = chapterSource.chapters;
        if (chapters == null) {
            chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
            notifyCallback(1, chapterIndex);
            return;
        }

        if (chapterIndex < 0 || chapterIndex >= chapters.items.size()) {
            chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
            notifyCallback(1, chapterIndex);
            return;
        }

        ChapterList.ChapterItem chapterItem = chapters.getItem(chapterIndex);
        // The cache key combines the read type, novel id, chapter index and the MD5 of the chapter
        // URL, so a changed URL gives a different key and bypasses the cached model.
        String chapterKey = md5(chapterItem.url);
        String novelId2 = book.getNovelId();
        String cacheKey = buildCacheName(book.getReadType(), novelId2, chapterIndex, chapterKey);

        // Reuse the already parsed model when the cache key is unchanged, or when a reload is forced
        if (cacheKey.equals(chapterSource.getCacheKey(chapterIndex, 1)) && readMode2 != 3
                || ReaderSettings.forceReload) {
            ReaderSettings.forceReload = false;
            Book cacheBook = new Book(null, cacheKey);
            NativeBookModel textModelHandler = new NativeBookModel(cacheBook, false);
            ReaderHost reader = (ReaderHost) ActiveReaderHolder.reader;
            // mInit is false when no native model exists for this key. The code then logs the miss
            // and falls through to a full load with the same chapter.
            if (textModelHandler.mInit) {
                logStartParams(true, chapterIndex);
                ZLTextModel textModel = textModelHandler.getTextModel();
                chapterSource.setTextModel(chapterIndex, 1, textModel, book.getReadType(), cacheKey, null);
                chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.READY);
                notifyCallback(0, chapterIndex);
                if (reader != null) {
                    reader.adShown = true;
                    // Reading progress is recorded only when the page bitmap cache is empty and an
                    // active reader is present.
                    if (PageBitmapCache.getInstance().size() <= 0) {
                        String novelId3 = "" + reader.currentBook.getNovelId();
                        String chapterId = chapterItem.url;
                        int index = chapterIndex;
                        if (ActiveReaderHolder.reader != null) {
                            ReadRecord readRecord = ReaderSettings.getReadRecord();
                            if (readRecord != null) {
                                readRecord.record(novelId3, chapterId, index);
                            }
                        }
                    }
                }
                return;
            } else {
                if (reader != null) {
                    reader.adShown = false;
                }
                logStartParams(false, chapterIndex);
            }
        }

        // From here on the chapter is fetched through the loader, either because the cache key
        // differed, readMode2 was 3, or the cached model failed to initialise.
        NovelChapterInfo novelChapterInfo = book.createBookInfo();
        // Also overwrites the field, so the mode-3 value is consumed by this run.
        if (readMode2 == 3) {
            readMode2 = 0;
        }
        novelChapterInfo.readMode = readMode2;

        // When meta or its title is missing or empty, the chapter URL serves as the title.
        String chapterTitle = null == chapterItem.meta ? null : chapterItem.meta.title;
        chapterTitle = TextUtils.isEmpty(chapterTitle) ? chapterItem.url : chapterTitle;

        ChapterData chapterData =
                new ChapterData(chapterTitle, chapterItem.title, null, chapterItem.chapterId,
                        chapterIndex, chapterItem.price);
        chapterData.sourceType = chapterItem.vip;

        // 更新meta的字段
        chapterData.meta = chapterItem.meta;
        if (chapterData.meta != null) {
            // meta is the same object held by chapterItem, so the chapter list also sees the new
            // cacheName.
            chapterData.meta.cacheName = cacheKey;
        }

        ChapterContext context = new ChapterContext(chapters.bookName, chapters.author, chapters.cover);
        // The loader's status and extras are read straight after this call, so the outcome must be
        // in place by the time load returns.
        chapterLoader.load(novelChapterInfo, context, chapterData, false);

        // A cancelled task reports code 3 and never inspects the loader's status or touches the
        // chapter state.
        if (cancelled) {
            notifyCallback(3, chapterIndex);
            return;
        }

        // Status to callback code: 0 is success with 0, 2 maps to 2, 3 to 5, 4 to 6, 5 to 7, 7 to
        // 8, and 6 finishes without a callback. Status 1, any other status, and any status 0 path
        // that does not return all reach the network error at the end.
        int status = chapterLoader.status;
        if (status == 0) {
            Object[] results = chapterLoader.extras;
            // Without a ChapterData in extras[0], or with an empty sourceUrl, a status 0 load
            // falls through to the network error at the end.
            if (results != null && results.length > 0 && results[0] instanceof ChapterData) {
                ChapterData newChapterData = (ChapterData) results[0];
                String sourceUrl = newChapterData.sourceUrl;
                if (!TextUtils.isEmpty(sourceUrl)) {
                    String newChapterKey = md5(sourceUrl);
                    // The key is rebuilt from the source URL the loader returned rather than the
                    // list URL, so both the native cache and the saved model are filed under it.
                    String newCacheKey = buildCacheName(book.getReadType(), book.getNovelId(), chapterIndex, newChapterKey);
                    String newName = chapterItem.title;
                    String extraJson = newChapterData.extraJson;
                    //loadFromCache
                    boolean use_native_cache = false;
                    // Malformed extraJson is logged and treated as use_native_cache false.
                    if (!TextUtils.isEmpty(extraJson)) {
                        try {
                            JSONObject json = new JSONObject(extraJson);
                            use_native_cache = json.optBoolean("use_native_cache", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    boolean isLoaded = false;
                    if (use_native_cache) {
                        Book cacheBook = new Book(null, newCacheKey);
                        NativeBookModel textModelHandler = new NativeBookModel(cacheBook, false);
                        if (textModelHandler.mInit) {
                            isLoaded = true;
                            ZLTextModel textModel = textModelHandler.getTextModel();
                            chapterSource.setTextModel(chapterIndex, 1, textModel, book.getReadType(),
                                    newCacheKey, null);
                            chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.READY);
                            notifyCallback(0, chapterIndex);
                        } else {
                            // When the native model for the new key fails to initialise, the
                            // timestamp file in that key's cache directory is removed and loading
                            // goes on from text.
                            String path = Paths.getFileName(Paths.cacheDirectory(), newCacheKey);
                            path += File.separator + "timestamp";
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                            isLoaded = false;
                        }
                    }

                    // A native-cache hit has already set READY and notified code 0, so only the
                    // page refresh remains.
                    if (isLoaded) {
                        finishLoading();
                        return;
                    }

                    String contentKey = newChapterData.contentKey;
                    // Chapters whose info type is 4 are not stored in ChapterCacheManager.
                    if (novelChapterInfo.type != 4) {
                        ChapterCacheManager.getInstance().store(newChapterData);
                    }

                    // 保存文本文件
                    String filePath = String.valueOf(System.currentTimeMillis());

                    // A negative result means the write failed: -2 reports code 4 and any other
                    // negative value reports code 1. Both delete the temp file and mark a network
                    // data error.
                    int result = CacheTask.writeTextFile(filePath, newName, contentKey);
                    if (result < 0) {
                        if (result == -2) {
                            deleteCacheFile(filePath);
                            chapterSource.setStatus(chapterIndex, 1,
                                    ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
                            notifyCallback(4, chapterIndex);
                            finishLoading();
                            return;
                        }
                        deleteCacheFile(filePath);
                        chapterSource.setStatus(chapterIndex, 1,
                                ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
                        notifyCallback(1, chapterIndex);
                        finishLoading();
                        return;
                    }

                    // This local shadows the book field, so the code below uses this.book to reach
                    // the task's book.
                    Book book = new Book(ZLFile.createFileByPath(tempFilePath(filePath)), newCacheKey);
                    ZLTextModel textModel = null;
                    try {
                        // A parse exception is reported as code 4, the same as a -2 write failure.
                        textModel = ModelLoader.load(book, true).getTextModel();
                    } catch (Exception e) {
                        // 设置网络异常
                        deleteCacheFile(filePath);
                        chapterSource.setStatus(chapterIndex, 1,
                                ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
                        notifyCallback(4, chapterIndex);
                        finishLoading();
                        return;
                    }
                    // The temp file is removed once parsing succeeds, whether or not a model came
                    // back.
                    deleteCacheFile(filePath);

                    // A null model skips the update and ends in the network error at the end.
                    if (textModel != null) {
                        // Stores the loader's ChapterData, title and extraJson back into the
                        // chapter list before the model is attached, so the list and the model
                        // agree.
                        chapters.updateChapter(chapterIndex, newChapterData, newName,
                                newChapterData.extraJson, -1L, this.book.getReadType(), chapterItem.getExtra(),
                                newChapterData.flag);
                        chapterSource.setTextModel(chapterIndex, 1, textModel, this.book.getReadType(),
                                newCacheKey, null);
                        chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.READY);
                        notifyCallback(0, chapterIndex);
                        finishLoading();
                        return;
                    }
                }
            }
        } else if (status == 2) {
            // 站点失败错误
            chapterSource.setStatus(chapterIndex, 1,
                    ChapterCallback.Status.FAILED_NETWORK_SITE_ERROR);
            notifyCallback(2, chapterIndex);
            finishLoading();
            return;
        } else if (status == 3) {
            // The returned ChapterData is added with its index forced to this chapter, so the
            // chapter source keeps its data even though the load failed.
            Object[] results = chapterLoader.extras;
            if (results != null && results.length > 0 && results[0] instanceof ChapterData) {
                ChapterData newChapterData = (ChapterData) results[0];
                newChapterData.chapterIndex = chapterIndex;
                chapterSource.addChapter(newChapterData);
            }
            // 登陆失败错误
            chapterSource.setStatus(chapterIndex, 1,
                    ChapterCallback.Status.FAILED_LOGIN_ERROR);
            String message = "failed login:" + chapterIndex;
            notifyCallback(5, chapterIndex);
            finishLoading();
            return;
        } else if (status == 4) {
            Object[] results = chapterLoader.extras;
            if (results != null && results.length > 0 && results[0] instanceof ChapterData) {
                ChapterData newChapterData = (ChapterData) results[0];
                newChapterData.chapterIndex = chapterIndex;
                chapterSource.addChapter(newChapterData);
            }
            // 付费错误
            chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_PAY_ERROR);

            String message = "failed pay chapter:" + chapterIndex;
            notifyCallback(6, chapterIndex);
            finishLoading();
            return;
        } else if (status == 5) {
            Object[] results = chapterLoader.extras;
            if (results != null && results.length > 0 && results[0] instanceof ChapterData) {
                ChapterData newChapterData = (ChapterData) results[0];
                newChapterData.chapterIndex = chapterIndex;
                chapterSource.addChapter(newChapterData);
                String message = "failed introduce chapter:" + chapterIndex;
            }

            chapterSource.setStatus(chapterIndex, 1, ChapterCallback.Status.FAILED_INTRODUCE_ERROR);

            notifyCallback(7, chapterIndex);
            finishLoading();
            return;
        } else if (status == 6) {
            // Ends with only a page refresh; the chapter status and callbacks are left unchanged.
            finishLoading();
            return;
        } else if (status == 7) {
            notifyCallback(8, chapterIndex);
            finishLoading();
            return;
        } else if (status == 1) {
            // extras layout: [0] source id and [1] read cache key as Strings, then optional [2]
            // Integer chapter index (default -1), [3] Integer sync flag (default 0) and [4] String
            // key to clear. For example ["s","k",7,2,"f"] clears "f" and this task's chapter, then
            // sets reader info ("s","k",7,2).
            Object[] result = chapterLoader.extras;
            boolean hasArgs1;
            if (result != null && result.length > 1 && result[0] instanceof String && result[1] instanceof String) {
                String sourceId1 = (String) result[0];
                String readCacheKey = (String) result[1];
                int chapterIndex1 = result.length > 2 && result[2] instanceof Integer ? (Integer) result[2] : -1;
                int hasSynced;
                if (result.length > 3 && result[3] instanceof Integer) {
                    hasSynced = (Integer) result[3];
                } else {
                    hasSynced = 0;
                }

                if (hasSynced == 2 || hasSynced == 3) {
                    if (result.length > 4 && result[4] instanceof String) {
                        String failedKey = (String) result[4];
                        if (!TextUtils.isEmpty(failedKey)) {
                            CacheCleaner.instance.clear(failedKey);
                        }
                    }
                    // This uses the task's chapterIndex field, not chapterIndex1. The field
                    // already passed the bounds check, so this chapter is cleared whenever the
                    // flag is 2 or 3.
                    if (chapterIndex >= 0) {
                        CacheCleaner.instance.clear(chapterIndex);
                    }
                }

                // Both the source id and the read cache key must be non-empty for the values to be
                // stored; otherwise the settings are reset.
                if (!TextUtils.isEmpty(sourceId1)
                        && !TextUtils.isEmpty(readCacheKey)) {
                    setReaderInfo(sourceId1, readCacheKey, chapterIndex1, hasSynced);
                    hasArgs1 = true;
                } else {
                    hasArgs1 = false;
                }
            } else {
                hasArgs1 = false;
            }

            if (!hasArgs1) {
                // Resets the static settings so values left by an earlier task do not carry over.
                setReaderInfo(null, null, -1, 0);
            }
        }

        // 网络错误
        chapterSource.setStatus(chapterIndex, 1,
                ChapterCallback.Status.FAILED_NETWORK_DATA_ERROR);
        finishLoading();
        notifyCallback(1, chapterIndex);
    }

    /**
     * Posts a RefreshTask to the UI thread, and does nothing if the page view controller, library
     * instance or activity is missing.
     */
    public void finishLoading() {
        final ShiftPageViewController pageView = ShiftPageViewController.getViewController();
        if (null != pageView) {
            AndroidLibrary lib = (AndroidLibrary) ZLibrary.Instance();
            if (null != lib) {
                Activity activity = lib.getActivity();
                if (null != activity) {
                    activity.runOnUiThread(new RefreshTask(pageView));
                }
            }
        }
    }


    /**
     * callback_ is the per-chapter ChapterCallback kept as callback2; callback goes to CacheTask.
     */
    public ReaderLoadTask(Context context, String sourceId, Book book, int chapterIndex, int readMode2,
            ChapterCallback callback_, Callback2 callback) {
        super(context, sourceId, callback);
        this.book = book;
        this.chapterIndex = chapterIndex;
        this.readMode2 = readMode2;
        this.callback2 = callback_;
    }

    /**
     * Records for example {"chapterIndex":5,"useCache":true} under "start_reader_params", unless
     * logging is disabled by ReaderFlags.
     */
    public final void logStartParams(boolean useCache, int chapterIndex) {
        if (ReaderFlags.disableLog)
            return;
        try {
            JSONObject extra = new JSONObject();
            extra.put("chapterIndex", chapterIndex);
            extra.put("useCache", useCache);
            ReaderSettings.record("start_reader_params", extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
