/*
 * Keeps the bookshelf's in-memory book list. It merges three sources read through SourceResolver
 * (database book records, shelf books and offline downloads) into one entry per gid, drops
 * untitled entries, and then sorts non-recommended books with a comparator and appends recommended
 * ones at the end. loadShelfItems caches the merged list in onlineItems until
 * SourceResolver.needsReload is set, and clears that flag after every rebuild. Per-book state
 * lives in maps: selected ids and names for bulk checks, byte and time samples for download speed,
 * update-time strings for change detection, and recommend states mirrored into the
 * "recommend_state" preferences. Temp-free times are kept per id in the "temp_free_books"
 * preferences.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R$dimen;
import com.example.novelaarmerge.R$string;

import common.core.reader.widget.toast.view.TempFreeToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers normally reach this through getInstance. resetInstance drops the shared reference, so
 * the next getInstance call builds an instance whose instance-level caches start empty.
 */
public class BookShelfManager2 {

    /**
     * Created lazily by getInstance under a class-level lock.
     */
    public static BookShelfManager2 instance = null;

    /**
     * Holds the wall-clock time in milliseconds of the previous computeSpeed call for each gid.
     * Each call overwrites it.
     */
    public static LongSparseArray<Long> lastSpeedTimes = null;
    /**
     * Holds the downloaded byte count passed to the previous computeSpeed call for each gid.
     */
    public static LongSparseArray<Long> lastDownloadedBytes = null;
    /**
     * Holds the last formatted speed per gid that did not contain "0.00". It is shown in place of
     * zero or suppressed readings.
     */
    public static LongSparseArray<String> speedCache = null;

    /**
     * Ids currently selected on the shelf. The set is static, so it is shared by every instance,
     * and each accessor creates it on first use.
     */
    public static Set<Long> selectedBookIds;

    public static DownloadHelper downloadHelper = null;

    /**
     * Maps ids to names. An id with a non-empty name here is excluded by the valid-id and
     * invalid-type checks below.
     */
    public static HashMap<Long, String> bookNameMap = null;

    /**
     * Merged result of loadShelfItems, holding items from all three sources. removeBooks replaces
     * it with a filtered copy.
     */
    public List<ShelfItem> onlineItems;

    /**
     * The recommended items that getSortedItems split off and appended to the end of the list it
     * returns.
     */
    public List<ShelfItem> recommendedItems;

    /**
     * The offline list from the most recent getOfflineItems call. getOfflineDisplayName searches
     * it.
     */
    public ArrayList<OfflineBookInfo> offlineInfos;

    /**
     * Maps gid to the book's updateTime as a decimal string. hasChapterChanged compares against
     * it, and recordBookUpdate consumes and removes entries.
     */
    public HashMap<Long, String> sizeMap;

    /**
     * Receives the trimmed list and is switched into edit mode by removeBooks.
     */
    public ShelfController2 listener;

    /**
     * The last RecommendConfig parsed in getRecommendConfig. It may be null when the stored JSON
     * is empty or unparsable.
     */
    public RecommendConfig cachedConfig; //缓存的

    public StatusInfo callbackHolder;

    /**
     * getOfflineItems sets this to true for every offline book except one with status 200 whose
     * segment processing is not recent.
     */
    public boolean hasDownloadJobs = false; //判断是否还有下载任务

    /**
     * In-memory cache of recommend flags, keyed by the gid as a decimal string and filled from the
     * "recommend_state" preferences on a miss.
     */
    public ConcurrentHashMap<String, Boolean> recommendStates = null;

    /**
     * Orders the non-recommended items in getSortedItems. It is built with a reference to this
     * manager.
     */
    public Comparator<SortItem> sortComparator = new RecentTimeComparator(this);

    /**
     * 过滤有效的bookid
     */
    public static Set<Long> getValidBookIds()
    {
        // Keeps selected ids that have no entry in bookNameMap and whose type in
        // "novel_book_type_map" is neither "pirated" nor "hijack". An id missing from the type map
        // gives null, matches neither string and so counts as valid.
        Set<Long> validIds = new HashSet<Long>();
        Map<String, String> map = UnclickLogger.getMap("novel_book_type_map");
        // With no type map, the result is empty even when books are selected.
        if (map == null || map.isEmpty())
        {
            return validIds;
        }
        if (selectedBookIds != null && selectedBookIds.size() > 0)
        {
            for (Long selectedId : selectedBookIds)
            {
                if (TextUtils.isEmpty(getBookName(selectedId)))
                {
                    String specialBookType = map.get(String.valueOf(selectedId));
                    if (!"pirated".equals(specialBookType) && !"hijack".equals(specialBookType))
                    {
                        validIds.add(selectedId);
                    }
                }
            }
        }
        return validIds;
    }

    /**
     * Applies the same filter as getValidBookIds but counts only positive ids and returns as soon
     * as the second one is found. For example, with selections {5, -3, 8}, none named and none
     * flagged: 5 brings the count to 1, -3 fails the sign test so the count is not incremented,
     * and 8 reaches 2, giving true.
     */
    public static boolean hasMultipleValidBooks()
    {
        int count = 0;
        Map<String, String> map = UnclickLogger.getMap("novel_book_type_map");
        if (map == null || map.isEmpty())
        {
            return false;
        }
        if (selectedBookIds != null && selectedBookIds.size() > 0)
        {
            for (Long selectedId : selectedBookIds)
            {
                if (TextUtils.isEmpty(getBookName(selectedId)))
                {
                    String specialBookType = map.get(String.valueOf(selectedId));
                    if (!"pirated".equals(specialBookType) && !"hijack".equals(specialBookType))
                    {
                        // The && short-circuits, so ids that are zero or negative never increment
                        // the count.
                        if(selectedId > 0 && ++count >= 2)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据两次采样的时间和已下载字节数计算下载速度
     */
    public String computeSpeed(long gid, long downloadedBytes, int status)
    {
        // Each call replaces both stored samples for the gid, so the rate always covers the
        // interval since the previous call. On the first call for a gid, elapsed is 0 and the
        // method returns "0.00B/S".
        if (lastSpeedTimes == null)
        {
            lastSpeedTimes = new LongSparseArray<Long>();
        }
        Long lastTime = lastSpeedTimes.get(gid);
        long elapsed;
        if (lastTime != null)
        {
            long currentTimeMillis = System.currentTimeMillis();
            elapsed = currentTimeMillis - lastTime;
            lastSpeedTimes.put(gid, currentTimeMillis);
        }
        else
        {
            lastSpeedTimes.put(gid, System.currentTimeMillis());
            elapsed = 0L;
        }
        if (lastDownloadedBytes == null)
        {
            lastDownloadedBytes = new LongSparseArray<Long>();
        }
        Long lastBytes = lastDownloadedBytes.get(gid);
        long delta;
        if (lastBytes != null)
        {
            delta = downloadedBytes - lastBytes;
            lastDownloadedBytes.put(gid, downloadedBytes);
        }
        else
        {
            lastDownloadedBytes.put(gid, downloadedBytes);
            delta = -1L;
        }
        String speed = "0.00B/S";
        if (elapsed != 0L)
        {
            // Multiplying by 1000 before dividing keeps precision, and the long division
            // truncates. For example, if the previous sample was 1,000,000 bytes and now it is
            // 1,500,000 bytes 2000 ms later, the rate is 500000 * 1000 / 2000 = 250000 bytes per
            // second, which is then formatted by ByteSizeFormatter.
            long bytesPerSecond = delta * 1000L / elapsed;
            String formatted = new ByteSizeFormatter(bytesPerSecond).formatted;
            if (formatted == null)
            {
                return "0.00B/S";
            }
            if (speedCache == null)
            {
                speedCache = new LongSparseArray<String>();
            }
            // A fresh value is shown and cached only when it has no "0.00" and the caller did not
            // pass status 193. Otherwise the cached value for this gid is used if it is non-zero,
            // and the default "0.00B/S" remains if it is not.
            if (!formatted.contains("0.00") && status != 193)
            {
                speed = formatted + "/S";
                speedCache.put(gid, formatted + "/S");
            }
            else
            {
                String cached = speedCache.get(gid);
                if (cached != null && !cached.contains("0.00"))
                {
                    speed = speedCache.get(gid);
                }
            }
        }
        return speed;
    }

    /**
     * When the user is not logged in, the config is re-parsed on every call and overwrites the
     * cache, becoming null on empty or bad JSON. When the user is logged in, the cached config is
     * reused, and parsing is retried only while the cache is still null.
     */
    public RecommendConfig getRecommendConfig(Context context)
    {
        boolean loggedIn = LoginState.isLoggedIn();
        RecommendConfig config = null;
        if (!loggedIn)
        {
            RecommendConfig parsedConfig;
            try
            {
                String json = NovelUtility.getRecommendConfigJson();
                if (!TextUtils.isEmpty(json))
                {
                    parsedConfig = RecommendConfig.fromJson(new JSONObject(json));
                }
                else
                {
                    parsedConfig = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                parsedConfig = null;
            }
            // Stores the result even when it is null, so the block below runs a second parse in
            // that case.
            cachedConfig = parsedConfig;
        }
        if (cachedConfig == null)
        {
            try
            {
                String json = NovelUtility.getRecommendConfigJson();
                if (!TextUtils.isEmpty(json))
                {
                    config = RecommendConfig.fromJson(new JSONObject(json));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            cachedConfig = config;
        }
        return cachedConfig;
    }

    /**
     * 返回离线书籍列表
     */
    public final ArrayList<ShelfItem> getOfflineItems(Context context) {

        // Turns each offline record into a ShelfItem whose content depends on downloadStatus: 190,
        // 200, 192, 193–196, and any other value. Only items with a positive gid are returned, and
        // the raw list is kept in offlineInfos.
        DiffUtility.logDiff("NovelBookShelfTab", "getOfflineDatasFromDb",
                "input offlineBookInfo into NovelBookShelfItemInfo");
        ArrayList<OfflineBookInfo> oldOfflineList = SourceResolver.getInstance().getOfflineBooks();
        offlineInfos = oldOfflineList;

        if (oldOfflineList.size() > 0)
        {
            if (NovelAppHelper.isDebug)
            {
                Log.d("c.c.j.r.a.k1.l", "oldOfflineList info count = " + oldOfflineList.size());
            }
            for (BookInfo temp : oldOfflineList)
            {
                if (NovelAppHelper.isDebug)
                {
                    Log.d("c.c.j.r.a.k1.l", "oldOfflineList info = " + temp.toString());
                }
            }
        }
        ArrayList<ShelfItem> shelfItemList = new ArrayList<ShelfItem>();
        if (oldOfflineList.size() == 0)
        {
            return shelfItemList;
        }

        for (BookInfo offlineBookInfo : oldOfflineList)
        {
            String bookPath = offlineBookInfo.url;
            String bookName = TitleUtil.formatTitle(offlineBookInfo.novelName);
            long gid = offlineBookInfo.gId;
            long downloadId = offlineBookInfo.downloadId;
            long readTime = offlineBookInfo.readTime;

            int is_recommend = offlineBookInfo.needNew;

            int v_auth = offlineBookInfo.type;
            long localUpdateTime = offlineBookInfo.updateTime;

            // The progress text defaults to 0 percent. It is replaced by the downloaded/total
            // ratio only when totalSize is non-zero, which avoids a division by zero.
            String detail_title = LoginManager.formatPercent(0.0);

            long operateTime = offlineBookInfo.operateTime;

            long totalSize = offlineBookInfo.totalSize;
            if (totalSize != 0)
            {
                detail_title = LoginManager.formatPercent((double) offlineBookInfo.downloadedSize
                        / totalSize);
            }

            int mProgress;
            try
            {
                // The progress integer is parsed from the formatted text. Any text that is not a
                // plain integer throws NumberFormatException and leaves the progress at 0.
                mProgress = Integer.parseInt(detail_title);
            }
            catch (NumberFormatException e)
            {
                if (NovelAppHelper.isDebug)
                {

                    e.printStackTrace();
                }
                mProgress = 0;
            }

            // Seeds sizeMap with the record's update time so that later hasChapterChanged calls
            // have a baseline for this gid.
            if (offlineBookInfo.updateTime != 0)
            {
                if (sizeMap == null)
                {
                    sizeMap = new HashMap<Long, String>();
                }
                sizeMap.put(gid, offlineBookInfo.updateTime + "");
            }
            ShelfItem shelfItem;

            DiffUtility.logDiff("NovelBookShelfTab",
                    "getOfflineDatasFromDb", "book " + offlineBookInfo.novelName +
                    " status "+ offlineBookInfo.downloadStatus +
                    "seg status " + offlineBookInfo.segStatus +
                    " mHasDownloadJobs " + hasDownloadJobs);

            int downloadStatus = offlineBookInfo.downloadStatus;
            // This branch and the default branch pass localUpdateTime to formatTime as is. The 200
            // and 193–196 branches multiply it by 1000 first.
            if (downloadStatus == 190)
            {
                hasDownloadJobs = true;
                detail_title = LoginManager.formatTime(context, localUpdateTime);
                String speed = computeSpeed(offlineBookInfo.gId,
                        offlineBookInfo.downloadedSize, 192);
                // Creates an item with state value 1, the current speed and the parsed progress,
                // and flags it as downloading.
                shelfItem = new ShelfItem(bookPath, bookName, null, detail_title, speed, false,
                        gid, downloadId, readTime, 1, false, mProgress, v_auth, operateTime);
                shelfItem.downloading = true;
            }
            else if (downloadStatus == 200)
            {
                int segStatus = offlineBookInfo.segStatus;
                boolean stillProcessing = false;
                boolean mIsSegInterrupt = false;
                // Segment status 1, 2 or 3 is judged by its age. If downloadStartTime is less than
                // 15000 ms ago the book is still processing; otherwise processing is treated as
                // interrupted. For example, a start 10 s ago shows the processing text, while a
                // start 20 s ago marks an interruption.
                if (segStatus == 3 || segStatus == 1 || segStatus == 2)
                {
                    // 开始处理不足15秒视为仍在处理中，否则认定处理中断
                    if (System.currentTimeMillis() - offlineBookInfo.downloadStartTime < 15000L)
                    {
                        stillProcessing = true;
                    }
                    else
                    {
                        DiffUtility.logDiff("NovelBookShelfTab",
                                "", "segmentInterrupt " + true);
                        mIsSegInterrupt = true;
                    }
                }

                if (stillProcessing)
                {
                    hasDownloadJobs = true;
                    String processing = context.getResources().getString(
                            R$string.novel_processing);
                    // A processing item shows the processing string with no speed and state 0, and
                    // is not flagged as downloading.
                    shelfItem = new ShelfItem(bookPath, bookName, null, processing, null, false,
                            gid, downloadId, readTime, 0, false, mProgress, v_auth, operateTime);
                    shelfItem.downloading = false;
                }
                else
                {
                    // Falls back to the "no data" string when the record has no latest chapter.
                    String mTitle = offlineBookInfo.latestChapter;
                    if (mTitle == null)
                    {
                        mTitle = AppUtils.getString(R$string.novel_have_no_data);
                    }
                    // The progress is -1 here. The update flag is downloadId >= 0, whereas the 190
                    // and 192–196 branches pass false.
                    shelfItem = new ShelfItem(bookPath, // url,
                            bookName, // title,
                            mTitle, // bookTitle,
                            LoginManager.formatTime(context, localUpdateTime * 1000),
                            null,
                            is_recommend == 1,
                            gid,
                            downloadId,
                            readTime,
                            0,
                            downloadId >= 0,
                            -1,
                            v_auth,
                            operateTime);
                    // For an interrupted segment, sets needsReload on the resolver and writes
                    // segment_status 4 with the current timestamp into the extra_info column of
                    // the row whose _id equals the item's downloadId.
                    if (mIsSegInterrupt)
                    {
                        //更新状态位
                        SourceResolver resolver = SourceResolver.getInstance();
                        long segDownloadId = shelfItem.downloadId;
                        resolver.needsReload = true;

                        DiffUtility.logDiff("SearchboxDownloadManager",
                                "setSegmentStatus",
                                "setSegmentStatus time " + System.currentTimeMillis()
                                        + " thread "
                                        + Thread.currentThread()
                                        .getId() + " , downloadid " + segDownloadId
                                        + " status "
                                        + 4);
                        ContentValues cv = new ContentValues();
                        JSONObject extJson = new JSONObject();
                        try
                        {
                            extJson.put("segment_status", 4);
                            extJson.put("status_timestamp", System.currentTimeMillis());
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        // The column is set to a new JSON object holding only these two keys.
                        cv.put("extra_info", extJson.toString());
                        NovelAppHelper.getAppContext().getContentResolver()
                                .update(BookContract.CONTENT_URI, cv,
                                        "_id = ?",
                                        new String[]{
                                                String.valueOf(segDownloadId)
                                        });
                    }
                }
            }
            else
            {
                switch (downloadStatus)
                {
                    // Shows the progress number followed by the percent string, with state 1 and
                    // the current speed.
                    case 192:
                    {
                        hasDownloadJobs = true;
                        detail_title = mProgress + context.getResources().getString(
                                R$string.novel_percent);
                        String speed = computeSpeed(offlineBookInfo.gId,
                                offlineBookInfo.downloadedSize, 192);
                        shelfItem = new ShelfItem(bookPath, bookName, null, detail_title, speed, false,
                                gid, downloadId, readTime, 1, false, mProgress, v_auth, operateTime);
                        shelfItem.downloading = true;
                    }
                    break;
                    // Statuses 193 to 196 share state 2 and a time text based on localUpdateTime *
                    // 1000. Passing 193 to computeSpeed makes it prefer the cached speed.
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                    {
                        hasDownloadJobs = true;
                        detail_title = LoginManager.formatTime(context, localUpdateTime * 1000);
                        String speed = computeSpeed(offlineBookInfo.gId,
                                offlineBookInfo.downloadedSize, 193);

                        shelfItem = new ShelfItem(bookPath,
                                bookName,
                                null, detail_title, speed, false,
                                gid, downloadId, readTime, 2, false, mProgress, v_auth, operateTime);
                        shelfItem.downloading = true;
                    }
                    break;
                    // Any other status gets state 3 and progress -1. Its time text uses the raw
                    // localUpdateTime, as in the 190 branch.
                    default:
                    {
                        hasDownloadJobs = true;
                        detail_title = LoginManager.formatTime(context, localUpdateTime);

                        String speed1 = computeSpeed(offlineBookInfo.gId,
                                offlineBookInfo.downloadedSize, 193);

                        shelfItem = new ShelfItem(bookPath,
                                bookName,
                                null, detail_title, speed1, false,
                                gid, downloadId, readTime,
                                3,
                                false, -1, v_auth, operateTime);

                        shelfItem.downloading = true;
                    }
                    break;
                }
            }
            // Entries without a positive gid are built but never added to the list.
            shelfItem.readPosition = offlineBookInfo.readPosition;
            if (shelfItem.gid > 0)
            {
                shelfItemList.add(shelfItem);
            }

        }
        return shelfItemList;
    }

    /**
     * 取得书籍列表。
     */
    public List<ShelfItem> getSortedItems(Context context) {

        // Reuses the cached list unless a reload is pending. Non-recommended items are then sorted
        // with sortComparator, and recommended ones are appended in their original order. For
        // example, [A(recommended), B, C] becomes the sorted [B, C] followed by A.
        loadShelfItems(context);

        List<ShelfItem> recommendedDatas = new ArrayList<ShelfItem>();
        List unRecommendedDatas = new ArrayList<ShelfItem>();

        for (ShelfItem item : onlineItems)
        {
            if (isRecommended(item.gid))
            {
                recommendedDatas.add(item);
                continue;
            }
            unRecommendedDatas.add(item);
        }
        Collections.sort(unRecommendedDatas, sortComparator);
        unRecommendedDatas.addAll(recommendedDatas);
        // Records the recommended tail so that other code can reach it without recomputing.
        recommendedItems = recommendedDatas;
        return unRecommendedDatas;
    }

    /**
     * Returns -1 for non-positive ids and 0 when no time was stored. Otherwise it returns the
     * value written by setTempFreeTime or saveTempFreeTimes.
     */
    public long getTempFreeTime(long novelId) {
        if (novelId <= 0) {
            return -1;
        }
        return AppUtils.getPreferences(NovelAppHelper.getAppContext(), "temp_free_books")
                .getLong(novelId + "", 0L);
    }

    /**
     * Sends the id as a decimal string. The result arrives through RequestCallback, which holds
     * this manager, the listener and the id.
     */
    public void fetchBookDetail(long novelId, BookDetailCallback listener) {
        BaseRequest request = new BookFreeRequest(novelId + "");
        request.callback = new RequestCallback(this, listener, novelId);
        request.execute();
    }

    /**
     * Counts the distinct ids from offline books and paid books, then subtracts each positive id
     * that is known to be recommended. Zero and negative ids stay in the count but are never
     * subtracted. For example, with ids {3, 7, 0} and "3" stored as true, the count is 3 - 1 = 2.
     */
    public int countBooksToRecommend()
    {
        ArrayList<OfflineBookInfo> list = SourceResolver.getInstance().getOfflineBooks();
        Set<Long> paidBooks = SourceResolver.getInstance().getPaidBookIds();

        Set<Long> books = new HashSet<Long>();
        for (OfflineBookInfo offlineBookInfo : list)
        {
            if (offlineBookInfo != null)
            {
                books.add(offlineBookInfo.gId);
            }
        }
        books.addAll(paidBooks);

        int count = books.size();
        // 是否有推荐的书籍条目
        Map<String, ?> stateMap = AppUtils.getPreferences(
                NovelAppHelper.getAppContext(), "recommend_state").getAll();
        for (Long id : books)
        {
            if (id <= 0)
            {
                continue;
            }
            // If the cache has not been created yet, it is created empty and the full distinct
            // count is returned at once, without reading preferences.
            if (recommendStates == null)
            {
                recommendStates = new ConcurrentHashMap<String, Boolean>();
                return books.size();
            }
            Boolean recommended = recommendStates.get("" + id);
            //如果当前内存集合中不包含，则需要判断预埋缓存文件
            if (recommended == null)
            {
                recommended = false;
                Object storedState = stateMap.get(String.valueOf(id));
                if (storedState != null)
                {
                    try
                    {
                        // The stored object is turned into a string and parsed, so only the text
                        // "true" (in any letter case) counts as recommended. The result is cached
                        // so later calls skip preferences.
                        recommended = Boolean.parseBoolean(String.valueOf(storedState));
                    }
                    catch (Exception e)
                    {
                        ExceptionLogger.log(e);
                    }
                }
                recommendStates.put("" + id, recommended);
                if (recommended)
                {
                    count--;
                }
            }
            else
            //如果命中内存
            {
                if (recommended)
                {
                    count--;
                }
            }

        }
        return count;
    }

    /**
     * 按gid合并条目，重复的条目记录下需要删除的downloadId
     */
    public final HashMap<Long, ShelfItem> mergeItems(HashMap<Long, ShelfItem> sortMap,
                                                ArrayList<ShelfItem> itemList) {
        // Keeps one item per gid. On a duplicate, the incoming item replaces the stored one when
        // compareReadTime returns -1, or when the chapters tie and the stored downloadId is
        // negative while the incoming one is positive. In every other case the stored item stays.
        // For example, a stored item at chapter 5 and an incoming one at chapter 8 give -1, so the
        // incoming item wins.
        HashMap<Long, Long> downloadIdMap = null;
        for (ShelfItem shelfItem : itemList)
        {
            long gid = shelfItem.gid;
            if (!sortMap.containsKey(gid))
            {
                sortMap.put(gid, shelfItem);
            }
            else
            {
                if (NovelAppHelper.isDebug) {
                    Log.d("l", "has same gid item need del");
                }
                if(downloadIdMap == null) {
                    downloadIdMap = new HashMap<Long, Long>();
                }
                // The losing item's downloadId is recorded for deletion by default, and the two
                // swap branches switch it to the replaced item's id.
                long needDelId = shelfItem.downloadId;
                int value = compareReadTime(sortMap, shelfItem, gid);
                if (value == 0)
                {
                    long v1 = sortMap.get(gid).downloadId;
                    long v2 = shelfItem.downloadId;
                    int number = 0;
                    if (v1 > 0 && v2 < 0)
                    {
                        number = 1;
                    }
                    else if (v1 < 0 && v2 > 0)
                    {
                        number = -1;
                    }
                    if (number == -1)
                    {
                        needDelId = sortMap.get(gid).downloadId;
                        sortMap.remove(gid);
                        sortMap.put(gid, shelfItem);
                    }
                }
                else if (value == -1)
                {
                    needDelId = sortMap.get(gid).downloadId;
                    sortMap.remove(gid);
                    sortMap.put(gid, shelfItem);
                }
                // One id is kept per gid, so a third duplicate of the same gid overwrites the id
                // recorded earlier.
                downloadIdMap.put(gid, needDelId);
            }
        }

        // A background DelSameGidTask is posted only when at least one duplicate was found. It
        // receives the gid-to-downloadId map of the losing entries.
        if(downloadIdMap != null && !downloadIdMap.isEmpty() && downloadIdMap.keySet().iterator().hasNext())
        {
            ThreadUtils.postTask(new DelSameGidTask(this, downloadIdMap), "delSameGidNovelItems", 1);
        }

        return sortMap;

    }

    /**
     * Compares lastReadChapter values. It returns 1 when the stored item is further ahead, -1 when
     * the incoming one is, 0 on a tie, and -2 when either value is -1. mergeItems treats 1 and -2
     * alike and keeps the stored item.
     */
    private int compareReadTime(HashMap<Long, ShelfItem> sortMap, ShelfItem shelfItem, long gid) {
        int id = sortMap.get(gid).lastReadChapter;
        int id2 = shelfItem.lastReadChapter;

        if (id == -1 || id2 == -1)
        {
            return -2;
        }

        if (id > id2)
        {
            return 1;
        }
        else if (id < id2)
        {
            return -1;
        }
        return 0;
    }

    /**
     * True only when the gid is below 82800000 and the "reader_login_guide_time" flag in
     * "novel_one_time_flags" still has its default of -1.
     */
    public boolean shouldShowLoginGuide(long gid) {
        // 引导时间为-1说明引导未出现过
        return gid < 82800000L
                && NovelAppHelper.getAppContext().getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                .getLong("reader_login_guide_time", -1L) == -1L;
    }

    /**
     * Continues only when isFeatureEnabled passes. It then formats the remaining time with the
     * prefix string and shows the toast only when that text is non-empty.
     */
    public final void showTempFreeTip(Context context, long remainTime, boolean localTimeStampAvailable) {
        if (!isFeatureEnabled(localTimeStampAvailable)) return;
        String timeTip = NovelUtility.formatRemainingTime(NovelAppHelper.getAppContext().getResources()
                .getString(R$string.novel_temp_free_prefix), remainTime);
        if (!TextUtils.isEmpty(timeTip)) {
            TempFreeToast.make(context, timeTip).show(false);
        }
    }

    /**
     * Non-positive gids are never recommended. The in-memory cache is checked first; on a miss the
     * flag is read from preferences with a default of false and cached.
     */
    public boolean isRecommended(long gid) {

        if (gid <= 0)
        {
            return false;
        }
        if (recommendStates == null)
        {
            recommendStates = new ConcurrentHashMap<String, Boolean>();
        }
        Boolean recommended = recommendStates.get("" + gid);
        if (recommended != null)
        {
            return recommended;
        }
        // 重新从数据库里面读
        boolean storedRecommended = AppUtils.getPreferences(NovelAppHelper.getAppContext(), "recommend_state")
                .getBoolean("" + gid, false);
        // gid + "" and "" + gid produce the same decimal key, so this entry matches the lookup
        // above.
        recommendStates.put(gid + "", storedRecommended);
        return storedRecommended;
    }

    /**
     * Detects a changed update time per gid. The first time a gid is seen, its value is recorded
     * and false is returned. For example, if "1000" is stored and 1200 arrives, the method returns
     * true and stores "1200"; a later call with 1200 returns false. An updateTime of 0 is ignored.
     */
    public boolean hasChapterChanged(DbBookInfo lstInfo) {
        if (lstInfo != null) {
            if (lstInfo.updateTime == 0) {
                return false;
            }

            if (sizeMap == null) {
                sizeMap = new HashMap<Long, String>();
            }

            String oldSize = sizeMap.get(lstInfo.gId);
            String newSize = lstInfo.updateTime + "";
            if (TextUtils.isEmpty(oldSize)) {
                sizeMap.put(lstInfo.gId, newSize);
                return false;
            } else if (oldSize.equals(newSize)) {
                return false;
            } else {
                sizeMap.put(lstInfo.gId, newSize);
                return true;
            }
        }
        return false;
    }

    /**
     * Searches linearly through the list from the last getOfflineItems call. It returns null
     * before that first call or when no record matches the gid.
     */
    public String getOfflineDisplayName(long gid) {
        ArrayList<OfflineBookInfo> infos = offlineInfos;
        if (infos == null) {
            return null;
        }
        for (BookInfo info : infos) {
            if (info.gId == gid) {
                return info.displayName;
            }
        }
        return null;
    }

    /**
     * Returns null for null input. hasChapterChanged is called only to seed or update sizeMap, and
     * its result is not used. The time text is set only for sourceFrom 1, or for books typed
     * "pirated" whose sourceFrom is not 3; other books keep a null time.
     */
    public ShelfItem buildOnlineItem(BookShelfItem bookShelfItem, Map<String, String> bookTypeMap)
    {
        Context context = NovelAppHelper.getAppContext();
        String time = null;
        if (bookShelfItem == null) {
            return null;
        }

        int sourceFrom = bookShelfItem.sourceFrom;
        float readProgress = bookShelfItem.readProgress;
        long localUpdateTime = bookShelfItem.updateTime;
        hasChapterChanged(bookShelfItem);

        if (1 == sourceFrom)
        {
            // 同步书，采用本地时间
            time = LoginManager.formatTime(context, System.currentTimeMillis() - (bookShelfItem.updateTime * 1000));
        }

        // The book type comes from the supplied map, or from UnclickLogger.getValue when the
        // caller passed a null map.
        if (TextUtils.isEmpty(time)
                && ("pirated".equals(bookTypeMap == null ? UnclickLogger.getValue("" + bookShelfItem.gId)
                : bookTypeMap.get(String.valueOf(bookShelfItem.gId)))) && (3 != sourceFrom)
        )
        {
            time = LoginManager.formatTime(context, System.currentTimeMillis() - (bookShelfItem.updateTime * 1000));
        }

        String statusText = "";
        String chapterCount = "";
        String lastChapterIndex = "";
        // optString gives empty strings for missing keys. A parse failure leaves all three fields
        // empty, and the item is still built.
        try
        {
            String extInfo = bookShelfItem.extInfo;
            if (!TextUtils.isEmpty(extInfo))
            {
                JSONObject extObject = new JSONObject(extInfo);
                statusText = extObject.optString("status");
                chapterCount = extObject.optString("chapter_count");
                lastChapterIndex = extObject.optString("last_chapter_index");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        ShelfItem shelfItem = new ShelfItem(bookShelfItem.url, TitleUtil.formatTitle(bookShelfItem.novelName),
                bookShelfItem.latestChapter, time, null, bookShelfItem.needNew == 1, bookShelfItem.gId,
                bookShelfItem.downloadId, bookShelfItem.readTime, 0, bookShelfItem.downloadId > 0, -1, bookShelfItem.type,
                bookShelfItem.operateTime, bookShelfItem.lastChapter, bookShelfItem.extInfo, bookShelfItem.author,
                bookShelfItem.bookType, sourceFrom, readProgress, localUpdateTime,
                bookShelfItem.zmwStored, bookShelfItem.nzbBook, statusText, chapterCount, lastChapterIndex,
                bookShelfItem.readPosition);

        if (NovelAppHelper.isDebug)
        {
            Log.d("l", "getOnlineDatasFromDb info  " + shelfItem);
        }
        return shelfItem;
    }

    public ShelfItem buildDbItem(DbBookInfo dbBookInfo)
    {
        // Seeds sizeMap as getOfflineItems does. The item's title gets a ".txt" suffix, and its
        // local read time comes from readModifyTime.
        if (dbBookInfo.updateTime != 0) {
            if (sizeMap == null) {
                sizeMap = new HashMap<>();
            }
            sizeMap.put(dbBookInfo.gId, dbBookInfo.updateTime + "");
        }
        ShelfItem shelfItem = new ShelfItem(dbBookInfo.url, TitleUtil.formatTitle(dbBookInfo.novelName) + ".txt",
                dbBookInfo.latestChapter, null, null, dbBookInfo.needNew == 1, dbBookInfo.gId,
                dbBookInfo.downloadId, dbBookInfo.readTime, 0, dbBookInfo.downloadId > 0, -1, dbBookInfo.type,
                dbBookInfo.operateTime);
        shelfItem.localReadTime = dbBookInfo.readModifyTime;
        String is_nzb_book = ((BookShelfItem) dbBookInfo).nzbBook;
        shelfItem.readPosition = dbBookInfo.readPosition;
        return shelfItem;

    }

    /**
     * Reports the list as empty whenever a reload is pending, even if stale items are still held.
     */
    public boolean isListEmpty() {
        if (!SourceResolver.getInstance().needsReload)
        {
            if (onlineItems != null && onlineItems.size() > 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands the stored update time of the gid to UnclickRecorder once, then removes the entry. A
     * second call does nothing until the gid is seeded again.
     */
    public void recordBookUpdate(long gid) {
        HashMap<Long, String> map = sizeMap;
        if (map != null && map.size() > 0 && sizeMap.containsKey(gid)) {
            String record = UnclickLogger.buildRecord(gid + "", sizeMap.get(gid));
            UnclickRecorder.getInstance().record(record);
            sizeMap.remove(gid);
        }
    }

    /**
     * 从数据库加载书籍
     */
    public List<ShelfItem> loadShelfItems(Context context)
    {
        // Returns the cached list when no reload is pending and it is non-empty. Otherwise it
        // rebuilds the list from the database, shelf and offline sources.
        if (!SourceResolver.getInstance().needsReload
                && onlineItems != null && onlineItems.size() > 0)
        {
            return onlineItems;
        }
        List<ShelfItem> items = new ArrayList<ShelfItem>();

        try
        {

            ArrayList<ShelfItem> offlineItems = getOfflineItems(context);
            ArrayList<ShelfItem> onlineBookItems = loadOnlineItems();

            List<DbBookInfo> dbBookInfos = SourceResolver.getInstance().getDbBooks();
            ArrayList<ShelfItem> dbBookShelfItems = null;
            if(dbBookInfos != null && !dbBookInfos.isEmpty()) {
                dbBookShelfItems = new ArrayList<>();
                // buildDbItem runs even for records whose operation is "del", so those still seed
                // sizeMap, but they are left out of the merge.
                for (DbBookInfo dbBookInfo : dbBookInfos) {
                    ShelfItem shelfItem = buildDbItem(dbBookInfo);
                    if(!TextUtils.equals(dbBookInfo.operation, "del")) {
                        dbBookShelfItems.add(shelfItem);
                    }
                }
            }

            // Merge order matters. Database items go in first, then shelf items, then offline
            // items, and a later duplicate displaces an earlier one only under mergeItems' rules.
            HashMap<Long, ShelfItem> sortMap = new HashMap<Long, ShelfItem>();
            if (dbBookShelfItems != null && dbBookShelfItems.size() > 0) {
                mergeItems(sortMap, dbBookShelfItems);
            }

            if (onlineBookItems.size() > 0)
            {
                mergeItems(sortMap, onlineBookItems);
            }
            if (offlineItems.size() > 0)
            {
                mergeItems(sortMap, offlineItems);
            }
            ShelfItem tempItem = null;
            // HashMap iteration order is unspecified, so the final order comes from
            // getSortedItems' sort, not from this loop.
            for (Map.Entry<Long, ShelfItem> entry : sortMap.entrySet())
            {
                tempItem = entry.getValue();
                if (tempItem != null && !isInvalidItem(tempItem))
                {
                    items.add(entry.getValue());
                }
            }

        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        onlineItems = items;
        // 刷新结束之后，需要把reload设置成false
        SourceResolver.getInstance().needsReload = false;
        return onlineItems;
    }

    /**
     * Returns the url field of the matching record, not a title, and null when no record is found.
     */
    public String findBookName(String id) {
        long currentId = NovelUtility.parseLongSafe(id);
        BookInfo info = SourceResolver.getInstance().getBook(currentId, false);
        if (info != null) {
            return info.url;
        }
        return null;
    }

    /**
     * When the resolver's shelf map is non-empty, books whose gid appears in it are skipped and
     * only the rest are built. The type map is read once here and passed to every buildOnlineItem
     * call.
     */
    public final ArrayList<ShelfItem> loadOnlineItems()
    {
        ArrayList<BookShelfItem> list = SourceResolver.getInstance().getShelfBooks();
        LongSparseArray<BookShelfItem> menghuanMap = SourceResolver.getInstance().getShelfBookMap();
        ArrayList<ShelfItem> bookinfos = new ArrayList<ShelfItem>();
        Map<String, String> bookTypeMap = UnclickLogger.getMap("novel_book_type_map");

        if (menghuanMap.size() <= 0)
        {
            for (BookShelfItem bookShelfItem : list)
            {
                ShelfItem shelfItem = buildOnlineItem(bookShelfItem, bookTypeMap);
                if(shelfItem != null) {
                    bookinfos.add(shelfItem);
                }
            }
        }
        else
        {
            for (BookShelfItem bookShelfItem : list)
            {

                BookShelfItem info = menghuanMap.get(bookShelfItem.gId);
                if (info == null)
                {
                    ShelfItem shelfItem = buildOnlineItem(bookShelfItem, bookTypeMap);
                    if(shelfItem != null) {
                        bookinfos.add(shelfItem);
                    }
                }
            }
        }

        return bookinfos;
    }

    /**
     * Treats an empty title or the literal text "null" as invalid, and loadShelfItems drops such
     * items.
     */
    public final boolean isInvalidItem(ShelfItem item)
    {
        return TextUtils.isEmpty(item.title) || item.title.equals("null");
    }

    /**
     * Returns false whenever no local timestamp is available or the static temp-free flag is off.
     */
    public final boolean isFeatureEnabled(boolean localTimeStampAvailable) {
        if (!localTimeStampAvailable) {
            return false;
        }
        if (NovelCoreReaderManagerCallbackImpl.tempFreeEnabled) {
            throw null;
        }
        return false;
    }

    /**
     * Ignores non-positive ids. Otherwise it writes the flag to preferences and to the in-memory
     * cache; apply commits the preferences write asynchronously.
     */
    public void saveRecommendState(long localId, boolean isRecommended) {
        if (localId <= 0) {
            return;
        }
        SharedPreferences.Editor editor = AppUtils.getPreferences(NovelAppHelper.getAppContext(),
                "recommend_state").edit();
        editor.putBoolean("" + localId, isRecommended);
        if (recommendStates == null) {
            recommendStates = new ConcurrentHashMap<String, Boolean>();
        }
        recommendStates.put(localId + "", isRecommended);
        editor.apply();
    }

    /**
     * Ignores non-positive ids and stores the given time under the id's decimal string.
     */
    public void setTempFreeTime(long novelId, long now) {
        if (novelId <= 0) {
            return;
        }
        SharedPreferences.Editor editor = AppUtils.getPreferences(NovelAppHelper.getAppContext(),
                "temp_free_books").edit();
        editor.putLong(novelId + "", now);
        editor.apply();
    }

    /**
     * 保存每本书的限免时间
     */
    public void saveTempFreeTimes(LongSparseArray<Long> freeTimes) {
        // Writes every entry through one editor and one apply. An empty or null array writes
        // nothing.
        if (freeTimes != null && freeTimes.size() > 0) {
            SharedPreferences.Editor editor = AppUtils.getPreferences(NovelAppHelper.getAppContext(),
                    "temp_free_books").edit();
            for (int i = 0; i < freeTimes.size(); ++i) {
                long key = freeTimes.keyAt(i);
                Long value = freeTimes.get(key);
                editor.putLong(String.valueOf(key), value);
            }
            editor.apply();
        }
    }

    /**
     * Stores both values in static fields of NovelReaderUtils, where any reader code can pick them
     * up.
     */
    public void setConfigValues(String source, String title) {
        NovelReaderUtils.cachedSource = source;
        NovelReaderUtils.cachedTitle = title;
    }

    /**
     * Does nothing when the list is empty. Otherwise it swaps in a copy without the given ids and
     * pushes it to the listener with edit mode on. Only the in-memory list changes; the reload
     * flag is left alone.
     */
    public void removeBooks(Set<Long> localIds) {
        List<ShelfItem> newDatas = new ArrayList<ShelfItem>();
        if (onlineItems == null || onlineItems.size() == 0) {
            return;
        }
        for (ShelfItem item : onlineItems) {
            if (!localIds.contains(item.gid)) {
                newDatas.add(item);
            }
        }

        onlineItems = newDatas;

        if (listener != null) {

            listener.setItems(onlineItems);
            listener.setEditMode(true);
        }
    }

    public final void showToast(Context context, String freeTimeTip, boolean localTimeStampAvailable) {
        if (!isFeatureEnabled(localTimeStampAvailable)) return;
        // Uses the shared view from ToastViewHolder and does nothing when that view is absent.
        View toastView = ToastViewHolder.getInstance().toastView;
        if (toastView != null) {
            TextView toastContentView = ToastViewHolder.getInstance().contentView;
            if (toastContentView != null) {
                toastContentView.setText(freeTimeTip);
            }

            TempFreeToast toast = new TempFreeToast(context);

            int toastWidth = context.getResources()
                    .getDimensionPixelOffset(R$dimen.novel_dimens_135dp);

            // Both ensureInit calls run before the handler is used. The runnable gets the
            // application context, the shared view and the width taken from the 135dp dimension.
            if (toast.context != null) {
                ToastDispatcher.ensureInit();
                ToastWindowHelper.ensureInit();
                Context applicationContext = toast.context.getApplicationContext();
                ToastDispatcher.handler.post(new ShowToastRunnable(applicationContext, toastView, toastWidth));
            }
        }
    }

    /**
     * Creates the map on first use and returns null for unknown ids.
     */
    public static String getBookName(Long bookId)
    {

        if (bookNameMap == null)
        {
            bookNameMap = new HashMap<Long, String>();
        }
        return bookNameMap.get(bookId);
    }

    /**
     * Empty names are not stored, so such an id still passes the unnamed checks.
     */
    public static void putBookName(long bookId, String bookName)
    {
        if (TextUtils.isEmpty(bookName))
        {
            return;
        }
        if (bookNameMap == null)
        {
            bookNameMap = new HashMap<Long, String>();
        }
        bookNameMap.put(bookId, bookName);
    }

    /**
     * True at the first negative id, or at the first unnamed id whose type from
     * UnclickLogger.getValue is "pirated" or "hijack". Unlike getValidBookIds, the type is looked
     * up per id rather than read from the type map.
     */
    public static boolean hasInvalidBook(Set<Long> bookIds)
    {
        if (bookIds != null && bookIds.size() > 0)
        {
            for (Long selectId : bookIds)
            {
                if (selectId < 0)
                {
                    return true;
                }
                if (TextUtils.isEmpty(getBookName(selectId)))
                {
                    String specialBookType = UnclickLogger.getValue("" + selectId);
                    if ("pirated".equals(specialBookType) || "hijack".equals(specialBookType))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getTag()
    {
        return "l";
    }

    public static void addSelectedBookId(long bookId)
    {
        if(selectedBookIds == null)
            selectedBookIds = new HashSet<>();
        selectedBookIds.add(bookId);
    }

    public static void clearSelectedBookIds()
    {
        if(selectedBookIds == null)
            selectedBookIds = new HashSet<>();
        selectedBookIds.clear();
    }

    /**
     * Double-checked creation, so the lock is taken only while no instance exists.
     */
    public static BookShelfManager2 getInstance()
    {
        if (instance == null)
        {
            synchronized (BookShelfManager2.class)
            {
                if (instance == null)
                {
                    instance = new BookShelfManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live shared set, so changes made by callers alter the selection that every check
     * reads.
     */
    public static Set<Long> getSelectedBookIds()
    {
        if (selectedBookIds == null)
        {
            selectedBookIds = new HashSet<Long>();
        }
        return selectedBookIds;
    }

    /**
     * Filters only by name. Negative ids and flagged types are kept here, unlike in
     * getValidBookIds.
     */
    public static Set<Long> getValidSelectedIds()
    {
        Set<Long> validIds = new HashSet<Long>();
        if (selectedBookIds != null && selectedBookIds.size() > 0)
        {
            for (Long selectedId : selectedBookIds)
            {
                if (TextUtils.isEmpty(getBookName(selectedId)))
                {
                    validIds.add(selectedId);
                }
            }
        }
        return validIds;
    }

    /**
     * Runs the same checks as hasInvalidBook, over the current selection.
     */
    public static boolean hasInvalidSelectedBook()
    {
        if (selectedBookIds != null && selectedBookIds.size() > 0)
        {
            for (Long selectId : selectedBookIds)
            {
                if (selectId < 0)
                {
                    return true;
                }
                if (TextUtils.isEmpty(getBookName(selectId)))
                {
                    String specialBookType = UnclickLogger.getValue("" + selectId);
                    if ("pirated".equals(specialBookType) || "hijack".equals(specialBookType))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Asks for book details with ReaderPageWriter as the callback. Exceptions thrown while the
     * request is being set up are logged with the tag "l" rather than passed on.
     */
    public void requestTempFree(Context context, long localId, boolean localTimeStampAvailable) {
        try {
            fetchBookDetail(localId, new ReaderPageWriter(this, localId, context, localTimeStampAvailable));
        } catch (Exception e) {
            ExceptionLogger.logMessage("l", e.getMessage());
        }
    }

    public void refreshItem(Context context, ShelfRefreshCallback2 listener, long gid) {}

    /**
     * Returns 0 before the first load.
     */
    public int getItemCount()
    {
        if (onlineItems == null)
        {
            return 0;
        }
        return onlineItems.size();
    }

    /**
     * Clears only the shared reference. The static maps and selections keep their contents.
     */
    public void resetInstance()
    {
        instance = null;
    }
}
