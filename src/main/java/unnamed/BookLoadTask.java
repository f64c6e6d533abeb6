/*
 * Loads a book's chapter list and text models, and reports progress through the callback and the
 * shared ChapterSourceImpl listener. execute first checks the data service and the book. It then
 * takes one of three routes: a full parse when there is no offline cache and the native model
 * initialised completely, a rebuild from cached per-chapter models when offline data was restored,
 * or an incremental parse that continues the native model in batches until it reports mInit.
 * loadChapters pushes each batch into the listener and verifies stored data once parsing is
 * complete. finishLoad marks the list ready and sends event 0. Every failure sets the listener's
 * hasError before notifying.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import novel.reader.core.model.NovelChapterInfo;
import novel.reader.core.model.ReadSession;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.NativeBookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import reader.engine.core.data.source.ChapterSource;

/**
 * 对书籍各个章节内容解析
 */
public class BookLoadTask extends CacheTask {

    /**
     * This field is static, so the value one task writes is seen by every other task. execute
     * rewrites it before each incremental parse, and 200 is the default chapter threshold.
     */
    public static int analyzeChapterThreshold = 200;

    /**
     * This is the current native model. It is replaced for each cached chapter and on each parse
     * pass, and cancel flags whichever instance is held here.
     */
    public ReaderBookModel mBookModel;
    public Book mBook;
    /**
     * Although it is typed as ChapterSource, every use casts it to ChapterSourceImpl, so any other
     * implementation fails with a ClassCastException.
     */
    public ChapterSource mListener;
    public boolean mOfflineOnly;

    public BookLoadTask(Context context, String bookId, Book book,
                        ChapterSource dataSource, boolean offlineOnly, CacheTask.Callback2 callback) {
        super(context, bookId, callback);
        mBook = book;
        mListener = dataSource;
        mOfflineOnly = offlineOnly;
    }

    @Override
    public void cancel() {
        // The model's own cancel flag is set first, so the model sees the request as well as the
        // loop in execute that reads cancelled.
        if (mBookModel != null) {
            mBookModel.mCancel = true;
        }
        super.cancel();
    }

    @Override
    public void execute() {
        // The cache directories must exist before any cache lookup or parse below touches them.
        ensureCacheDirs();

        DataService dataSerivce = UrlUtil.INSTANCE.getDataService(appContext);
        // Event 1 is the code sent for every setup failure in this method.
        if (dataSerivce == null) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return;
        }
        ReaderDataSource rmaDataSource = dataSerivce.dataSource;
        if (rmaDataSource == null) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return;
        }

        if (mBook == null || TextUtils.isEmpty(mBook.getNovelId())) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return;
        }
        boolean hasOfflineData = false;
        // In offline-only mode the cache lookup is skipped. hasOfflineData then stays false, so
        // the book always goes through the incremental parse below.
        if (!mOfflineOnly) {
            // 检查是不是有缓存
            hasOfflineData = ((ChapterSourceImpl) mListener).checkCache(mBook.getNovelId(),
                    ChapterSource.SourceType.PLAIN_OFFLINE);
            // The backup cache is checked only when the primary cache has nothing for this id.
            if (!hasOfflineData) {
                hasOfflineData = ((ChapterSourceImpl) mListener).checkBackupCache(mBook.getNovelId(),
                        ChapterSource.SourceType.PLAIN_OFFLINE);
            }
        }

        // 初始化, 读取章节信息
        ChapterList chapterList = null;
        ChapterSource.SourceType readType = ChapterSource.SourceType.PLAIN_OFFLINE;
        if (hasOfflineData) {
            chapterList = new ChapterList();
            // If neither store can restore the list, the cache is treated as absent. The later
            // routes then re-parse instead of using a half-restored list.
            if (!chapterList.restore(mBook.getNovelId(), readType)
                    && !chapterList.restoreFromBackup(mBook.getNovelId(), readType)) {
                hasOfflineData = false;
                chapterList = null;
            }
        }

        // 书本原始id
        String oldBookId = mBook.getNovelId();

        // 获取pkgFileName
        String pkgFileName = null;
        if (mBook.File != null) {
            pkgFileName = mBook.File.getPath();
        }

        // When the book carries no file, the data source fills the book info. The package path
        // then comes from the first result if that result is a String, otherwise pkgFileName may
        // stay null here.
        ZLFile bookFile;
        if (mBook.File != null) {
            bookFile = mBook.File;
        } else {
            NovelChapterInfo bookInfo = mBook.createBookInfo();

            if (rmaDataSource.bookMsg != null) {
                // nextParam is taken before fill, and commit is called after it, for each request
                // on the shared data source.
                long param = rmaDataSource.nextParam();
                ReaderBookMsg doc = rmaDataSource.bookMsg;
                if (doc != null) {
                    doc.fill(param, bookInfo);
                }
                rmaDataSource.commit();
            }
            // errorCode is checked even when bookMsg was null and nothing was filled.
            if (rmaDataSource.errorCode != 0) {
                // 无法正常解析
                ((ChapterSourceImpl) mListener).hasError = true;
                notifyCallback(1);
                return;
            }
            Object[] results = rmaDataSource.results;
            if (results != null && results.length > 0 && results[0] instanceof String) {
                pkgFileName = (String) results[0];
            }

            bookFile = ZLFile.createFileByPath(pkgFileName);
        }

        if (bookFile == null) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return;
        }

        // A fresh Book is built on the resolved file under the book's original id, and the old
        // read position type and value are copied onto it.
        Book book = new Book(bookFile, oldBookId);
        book.setOldReadPosition(mBook.getOldReadPositionType(),
                mBook.getOldReadPosition());
        mBookModel = new NativeBookModel(book, false);

        // Route one applies when there is no cache, online use is allowed and the model finished
        // initialising in its constructor, so the whole directory is available at once. Each
        // chapter gets size -1 and the package path, and loading starts at offset 0. A null
        // directory falls through to the incremental parse.
        if (!hasOfflineData && !mOfflineOnly && mBookModel.mInit) {
            // 在线模式并且执行解析操作
            ZLTextModel textModel = null;
            ChapterList chapters = new ChapterList(mBook.getNovelId(),
                    mBookModel.getBookName(),
                    -1L, readType, null, true);
            ((ChapterSourceImpl) mListener).setChapterList(chapters);
            textModel = mBookModel.getTextModel();
            BookDirectory dir = textModel.getBookDirectory();
            if (dir != null) {
                for (int index = 0; index < dir.size(); ++index) {
                    String name = dir.getTitle(index);
                    long size = -1L;
                    chapters.add("", name
                            , pkgFileName, size, readType);
                }

                // loadChapters has already sent its error event when it returns false, so this
                // route just stops.
                if (!loadChapters(chapters, textModel, readType, pkgFileName,
                        oldBookId, 0, mBookModel.mInit)) {
                    return;
                }
                finishLoad(chapters, true);
                return;
            }
        }

        // Route two opens each chapter's cached model by its cacheId and sums the text lengths
        // into totalLength. For example, chapters of length 1200, 800 and 500 give 2500. A null
        // chapter entry or an uninitialised model aborts the route.
        if (hasOfflineData && !mOfflineOnly) {
            // 尝试读取本地缓存的书的数据, 并解析
            boolean error = false;
            int completion = 0;
            // The whole-book model is kept so that a failed attempt can fall back to it.
            ReaderBookModel wholeBookModel = mBookModel;
            for (int index = 0; index < ((ChapterSourceImpl) mListener).chapterDataList.size(); ++index) {
                ChapterData chapterData = ((ChapterSourceImpl) mListener).getChapterData(index);
                if (!error && chapterData != null) {
                    book.setNovelId(chapterData.cacheId);
                    mBookModel = new NativeBookModel(book, false);
                    ZLTextModel textModel = mBookModel.getTextModel();
                    if (!mBookModel.mInit || textModel == null) {
                        error = true;
                        break;
                    }
                    completion += textModel.getTextLength(textModel.getParagraphsNumber());
                    chapterData.textModel = textModel;
                } else {
                    error = true;
                    break;
                }
            }
            if (!error) {
                ((ChapterSourceImpl) mListener).totalLength = completion;
                ((ChapterSourceImpl) mListener).setChapterList(chapterList);
                finishLoad(chapterList, true);
                return;
            }
            // The model is restored so that the incremental parse starts from the model built on
            // the full file, not from a half-opened chapter model.
            mBookModel = wholeBookModel;
        }

        // 初始化数据
        try {
            // md5 returns null for empty aux info. In that case the cache names below carry no
            // hash part.
            String auxHash = md5(mBook.getAuxInfo());

            ChapterList chapters = new ChapterList(mBook.getNovelId(),
                    mBookModel.getBookName(),
                    -1L, readType, null, true);

            ((ChapterSourceImpl) mListener).setChapterList(chapters);

            // 允许读取自第几章开始分析文件
            if (mBook.getOldReadPositionType() == 1
                    || mBook.getOldReadPositionType() == 0
                    || readMode == ReadSession.ReadMode.OFFLINE) {
                // Read position types 1 and 0, and offline read mode, all set the threshold to 0.
                analyzeChapterThreshold = 0;
            } else {
                // Otherwise the threshold reaches past the saved chapter only when the position
                // type is -1, the chapter offset has the form digits:digits:digits and the chapter
                // index exceeds 200. The do-while(false) lets each failed test break out. For
                // example, index 350 gives 550, while index 150 gives 200.
                boolean isCurrentVersion = false;
                do {
                    if (mBook == null) {
                        break;
                    }

                    if (mBook.getOldReadPositionType() != -1) {
                        break;
                    }

                    String oldReadPosition = mBook.getChapterOffset();
                    if (TextUtils.isEmpty(oldReadPosition)) {
                        break;
                    }
                    // matches needs the whole string to fit, so "12:0:4" passes but "12:0:4:1"
                    // fails.
                    Pattern p = Pattern.compile("\\d+:\\d+:\\d+");
                    Matcher m = p.matcher(oldReadPosition);
                    if (!m.matches()) {
                        break;
                    }

                    if (mBook.getChapterIndex() <= 200) {
                        break;
                    }

                    isCurrentVersion = true;
                } while (false);

                if (isCurrentVersion) {
                    analyzeChapterThreshold = mBook.getChapterIndex() + 200;
                } else {
                    analyzeChapterThreshold = 200;
                }
            }
            // 不一次性分析完文档
            ((NativeBookModel) mBookModel).setAnalyzeChapterThreshold(analyzeChapterThreshold);

            ((ChapterSourceImpl) mListener).parseFinished = false;
            // Each pass names the cache after the number of chapters so far, continues the native
            // parse, appends the directory titles and hands the batch to loadChapters with that
            // count as prevTotal. For example, after a first batch of 200 chapters the next cache
            // name uses index 200. The loop ends when the model reports mInit, on cancel, or on
            // any failure.
            do {
                int chapterNum = chapters.list.size();
                String cacheName = buildCacheName(mBook.getReadType(),
                        mBook.getNovelId(),
                        chapters.list.size(),
                        auxHash);
                book.setNovelId(cacheName);

                ReaderBookModel model = mBookModel;
                ReaderBookModel.continueParsing(model);
                mBookModel = model;

                // Cancellation is seen only after a parse pass returns, and it sends event 3.
                if (cancelled) {
                    notifyCallback(3);
                    break;
                }
                ZLTextModel textModel = mBookModel.getTextModel();
                BookDirectory dir = textModel.getBookDirectory();
                for (int index = 0; index < dir.size(); ++index) {
                    String name = dir.getTitle(index);

                    chapters.add("", name, pkgFileName, -1L, readType);
                }
                if (!loadChapters(chapters, textModel, readType, pkgFileName,
                        cacheName, chapterNum, mBookModel.mInit)) {
                    break;
                }

                // Only the first pass (chapterNum 0) notifies with true. After it the threshold
                // drops back to 200 for the remaining batches.
                if (!finishLoad(chapters, chapterNum == 0)) {
                    break;
                }
                ((NativeBookModel) mBookModel).setAnalyzeChapterThreshold(200);
            } while (!mBookModel.mInit);

        } catch (Exception e) {
            ((ChapterSourceImpl) mListener).hasError = true;
            // Any exception in the parse, including one from a null directory, sends event 4.
            notifyCallback(4);
        } finally {
            ((ChapterSourceImpl) mListener).parseFinished = true;
            // parseFinished is set and a pending release is carried out here, whether the parse
            // finished, failed or was cancelled.
            if (((ChapterSourceImpl) mListener).releasePending) {
                ((ChapterSourceImpl) mListener).release();
            }
        }
    }

    /**
     * A null list sends event 1 and returns false. Otherwise the list is marked ready, hasError is
     * cleared and READY is reported with at least one chapter (an empty list counts as 1),
     * followed by event 0 with the notify flag.
     */
    public final boolean finishLoad(final ChapterList chapters, final boolean notify) {
        if (chapters == null) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return false;
        }

        chapters.ready = true;
        // callback to ui
        ((ChapterSourceImpl) mListener).hasError = false;
        int count = chapters.list.size();
        if (count == 0) {
            count = 1;
        }
        ((ChapterSourceImpl) mListener).notifyState(0, count, ChapterSource.State.READY);

        notifyCallback(0, notify);
        return true;
    }

    /**
     * Pushes one batch into the listener starting at prevTotal. Only when parseResult is true does
     * it then verify both the listener's store and the chapter list for the book's id, sending
     * event 4 if either check fails. It returns false after notifying, so callers only need to
     * stop.
     */
    public final boolean loadChapters(final ChapterList chapters,
                                      final ZLTextModel textModel,
                                      final ChapterSource.SourceType readType,
                                      final String bookFile,
                                      final String bookUniqueId,
                                      final int prevTotal,
                                      final boolean parseResult) {
        if (textModel == null || chapters == null
                || textModel.getBookDirectory() == null) {
            ((ChapterSourceImpl) mListener).hasError = true;
            notifyCallback(1);
            return false;
        }

        BookDirectory dir = textModel.getBookDirectory();
        int chapterCount = dir.size();
        // A book with no directory entries on the first batch still counts as one chapter so it
        // can open. On later batches a count of zero means nothing new.
        if (chapterCount == 0 && prevTotal == 0) {
            // 无章节的书也进来
            chapterCount = 1;
        }

        ((ChapterSourceImpl) mListener).updateChapters(prevTotal, chapterCount, textModel, readType,
                bookUniqueId, bookFile);

        ((ChapterSourceImpl) mListener).notifyState(0,
                chapters.list.size(), ChapterSource.State.READY);

        if (parseResult) {
            boolean dbValid = ((ChapterSourceImpl) mListener).verify(mBook.getNovelId(), readType);
            if (!dbValid) {
                ((ChapterSourceImpl) mListener).hasError = true;
                notifyCallback(4);
                return false;
            }

            dbValid = chapters.verify(mBook.getNovelId(), readType);

            if (!dbValid) {
                // 章节数据获取失败
                ((ChapterSourceImpl) mListener).hasError = true;
                notifyCallback(4);
                return false;
            }
        }

        return true;
    }

}
