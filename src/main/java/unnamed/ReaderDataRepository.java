/*
 * Keeps the reader's current book and chapter together with three concurrent caches: catalogs and
 * chapter extra info keyed by numeric gid, and chapters keyed by chapter id. Lookups read these
 * caches, and getCatalog falls back to the local catalog file and stores what it finds. Network
 * loads build a JSON parameter object and pass it to NovelHttpManager.request with a response
 * class and a success and an error handler. Each handler is built with this repository and the
 * caller's callback, so results arrive through those handler objects rather than return values.
 */
package unnamed;

import android.text.TextUtils;

import core.content.novel.model.NovelChapter;
import core.content.novel.model.NovelChapterInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderDataRepository {

    /**
     * When null, loadCurrentExtraInfo returns at once and requestExtraInfo sends only gid and
     * infos.
     */
    public NovelChapterInfo currentBook;

    public NovelChapter currentChapter;

    public ConcurrentHashMap<Long, NovelCatalog> catalogCache = new ConcurrentHashMap<Long, NovelCatalog>();
    public ConcurrentHashMap<Long, ChapterExtraInfo> extraInfoCache = new ConcurrentHashMap<Long, ChapterExtraInfo>();
    public ConcurrentHashMap<String, NovelChapter> chapterCache = new ConcurrentHashMap<String, NovelChapter>();

    public boolean isLoading = false;



    public PreloadTask preloadTask;

    public boolean hasPendingPreload = false;

    public int sourceType = 1;





    /**
     * Stores a new PreloadTask and clears isLoading before deciding. When
     * ContentStore.preloadEnabled is false, it only records a non-empty chapter id in
     * ContentStore.lastChapterId and sends no request.
     */
    public void preloadChapter(NovelChapter novelChapter,DataLoader.Callback callback) {
        preloadTask = new PreloadTask(this,novelChapter,callback);
        isLoading = false;
        if(!ContentStore.preloadEnabled){
            if(novelChapter != null && !TextUtils.isEmpty(novelChapter.chapterId)){
                ContentStore.lastChapterId = novelChapter.chapterId;
            }
            return;
        }
        // 请求章节内容
        JSONObject params = new JSONObject();
        try {
            params.put("preloadChapter", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With preloading enabled, the chapter must be non-null, because its chapterId is read
        // here without a check.
        ChapterPreloader.getInstance().requestContent("getContent", novelChapter.chapterId, params.toString());
    }

    /**
     * Sets the flag and returns the same value, so a caller can set and test it in one expression.
     */
    public static boolean setLoading(ReaderDataRepository repository, boolean loading) {
        repository.isLoading = loading;
        return loading;
    }



    /**
     * Resets only extra info, the current chapter and the preload state; catalogCache,
     * chapterCache and currentBook keep their contents.
     */
    public void clearCache() {
        extraInfoCache.clear();
        currentChapter = null;

        preloadTask = null;
        hasPendingPreload = false;
    }


    public ReaderDataRepository( PiratedChapterSuccess callback) {


    }


    public void loadCurrentExtraInfo() {

        if (currentBook == null) {
            return;
        }
        loadExtraInfoFromLocal(currentBook);
    }

    public ReaderCatalog getCatalogForBook(NovelChapterInfo info) {
        // Only a positive gid is looked up; 0 or a negative value gives null without touching the
        // caches.
        long gid = NovelUtility.parseLongSafe(info.gid);
        if (gid > 0) {
            return NovelUtility.convertToReaderCatalog(getCatalog(gid));
        }
        return null;
    }


    /**
     * Only checks the extra-info memory cache and logs a hit. It returns nothing and does nothing
     * on a miss or a negative gid.
     */
    public void loadExtraInfoFromLocal(NovelChapterInfo info) {
        long gid = NovelUtility.parseLongSafe(info.gid);
        if (gid < 0) {
            return;
        }
        ChapterExtraInfo info2 = extraInfoCache.get(gid);
        if (info2 == null) {
            return;
        }
        ExceptionLogger.log("ReaderDataRepository", "loadChapterExtraInfoFromLocal success" + "");
    }

    public void loadCatalogFromServer(long gid, DataLoader.Callback<ReaderCatalog> callback) {
        ExceptionLogger.log("ReaderDataRepository", "loadCatalogFromServer");
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NovelHttpManager.request(
                "piratedchapter",
                1517,
                params,
                PiratedChapterResponse.class,
                new PiratedChapterSuccess(this, callback, gid),
                new PiratedChapterError(this, callback)
        );
    }

    public void requestHijackGid(String book_name, String cp_name, String author, String category, String cover_image, HijackCallback hijackCallback) {
        JSONObject params = new JSONObject();
        try {
            // One timestamp feeds both req_time and the sign input, so the two fields always
            // match.
            long nowTime = System.currentTimeMillis();
            params.put("book_name", book_name);
            params.put("cp_name", cp_name);
            params.put("author", author);
            params.put("category", category);
            params.put("cover_image", cover_image);
            params.put("req_time", nowTime);
            params.put("hijackSlog", HijackConfig.getInstance().hijackSlog);
            // The sign covers a fixed prefix followed by nowTime, converted to bytes in the
            // platform default charset.
            params.put("sign", LoginState.signBytes(("YOUR_SIGN_SALT_" + nowTime).getBytes(), false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NovelHttpManager.request(
                "hijackgid",
                1519,
                params,
                HijackGidResponse.class,
                new HijackGidSuccess(this,hijackCallback),
                new HijackGidError(this,hijackCallback)
        );
    }

    public void requestExtraInfo(long gid, DataLoader.Callback<ChapterExtraInfo> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
            // infos carries three names separated by |.
            params.put("infos", "adbanner|popup|ttsad");
            // 盗版书：清空 gid，改传 author 与 query
            if (currentBook != null && currentBook.pirated) {
                params.put("gid","");
                params.put("author", currentBook.author);
                params.put("query", currentBook.query);
                params.put("fromaction", "hijack");
                params.put("hijackSlog", HijackConfig.getInstance().hijackSlog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success handler still receives the numeric gid even when a pirated book sends an
        // empty gid in params.
        NovelHttpManager.request(
                "piratedcontentextra",
                1514,
                params,
                PiratedExtraResponse.class,
                new PiratedExtraSuccess(this,callback,gid),
                new PiratedExtraError(this,callback)
        );
    }

    /** 按 gid 与章节 id 请求盗版章节内容 */
    public void requestChapter(long gid, String chapterId, DataLoader.Callback<NovelChapter> callback) {
        // For an empty chapter id or a negative gid, it returns before any handler is created, so
        // the caller's callback is never invoked.
        if (TextUtils.isEmpty(chapterId) || gid < 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
            params.put("cid", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExceptionLogger.log("ReaderDataRepository", "NovelHttpManagerKt.request");
        NovelHttpManager.request(
                "piratedcontent",
                1518,
                params,
                PiratedContentResponse.class,
                new PiratedChapterByIdSuccess(this, callback, chapterId),
                new PiratedChapterByIdError(this, callback)
        );
    }

    public void loadCatalogFromPiratedSite(long gid, ListItem firstChapter) {
        ExceptionLogger.log("ReaderDataRepository", "loadCatalogFromPiratedWebSite");
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<ListItem> items = new ArrayList<ListItem>();
        // Builds a local catalog without any request: 500 filler items whose content is "1", then
        // firstChapter, then 500 more. That makes 1001 items, with firstChapter at index 500.
        for (int i = 0; i < 500; i++) {
            ListItem item = new ListItem();
            item.setContent("1");
            items.add(item);
        }
        items.add(firstChapter);
        for (int i = 0; i < 500; i++) {
            ListItem item2 = new ListItem();
            item2.setContent("1");
            items.add(item2);
        }
        NovelCatalog catalog = new NovelCatalog();
        catalog.setPirated(true);
        catalog.setItems(items);
        catalog.setGid(String.valueOf(gid));
        // The gid is read back from the catalog's string form, so 42 becomes "42" and then 42. The
        // catalog is cached only when that result is not negative, replacing any earlier catalog
        // for that gid.
        long gid2 = NovelUtility.parseLongSafe(catalog.getGid());
        if (gid2 >= 0) {
            catalogCache.put(gid2, catalog);
        }
    }

    public NovelCatalog getCatalog(long gid) {
        // 1. 尝试从内存缓存拿
        NovelCatalog catalog = catalogCache.get(gid);
        if (catalog != null) {
            return catalog;
        }
        // 2. 内存没有 -> 尝试读本地目录文件
        catalog = NovelUtility.readCatalogCached(String.valueOf(gid));
        // Logged on every memory miss, whether or not the file read succeeds.
        ExceptionLogger.log("ReaderDataRepository", "getCatalogFromLocalCatalogFile");
        if (catalog != null) {
            // Caching the file result makes later calls return from memory. A null result is not
            // cached, so each later miss reads the file again.
            catalogCache.put(gid, catalog);
        }
        return catalog;
    }

    public void requestPiratedChapter(NovelChapterInfo info, NovelChapter chapter, DataLoader.Callback<NovelChapter> callback) {
        long gid = NovelUtility.parseLongSafe(info.gid);
        String cid = null;
        ChapterIdInfo cidInfo = chapter.cidInfo;
        // Without cidInfo, cid stays null, and JSONObject.put with a null value leaves the cid key
        // out of the request. requestChapter, by contrast, returns early when there is no chapter
        // id.
        if (cidInfo != null) {
            cid = cidInfo.cid;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("gid", gid);
            params.put("cid", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExceptionLogger.log("ReaderDataRepository", "NovelHttpManagerKt.request");
        NovelHttpManager.request(
                "piratedcontent",
                1518,
                params,
                PiratedContentResponse.class,
                new PiratedContentSuccess(this,callback,cid,chapter),
                new PiratedContentError(this,callback)
        );
    }

    /** 内存章节缓存，按 chapterId 检索 */
    public NovelChapter getChapterFromMemory(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        NovelChapter chapter = chapterCache.get(chapterId);
        if (chapter != null) {
            ExceptionLogger.log("ReaderDataRepository", "getChapterFromMemoryCache success: by chapterId" + chapterId);
        }
        return chapter;
    }

    /**
     * 按章节 id 从内存章节缓存获取章节。
     */
    public NovelChapter getChapterById(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        // Delegates to getChapterFromMemory, which also logs a hit.
        return getChapterFromMemory(chapterId);
    }
    public NovelChapter getChapterByIndex(int index) {
        if (index < 0) {
            return null;
        }
        NovelChapter cachedChapter = null;
        // Scans cached chapters in the map's undefined order and stops at the first whose index
        // matches, so if two chapters share an index, either may be returned.
        if (index >= 0 && chapterCache.size() != 0) {
            for (Map.Entry<String, NovelChapter> entry : chapterCache.entrySet()) {
                NovelChapter chapterModel = entry.getValue();
                if (chapterModel != null && chapterModel.index == index) {
                    cachedChapter = chapterModel;
                    break;
                }
            }
            if (cachedChapter != null) {
                ExceptionLogger.log("ReaderDataRepository", "getChapterFromMemoryCache success by chapterIndex" + index);
            }
            return cachedChapter;
        }
        return cachedChapter;
    }



}
