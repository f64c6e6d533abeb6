/*
 * Static helpers for the novel reader. The main job is keeping each book's chapter catalog on disk
 * in two forms, a protobuf file and a semicolon-separated menu text file, and merging newly
 * fetched chapter lists into the stored catalog before handing it to the reader. Catalog reads and
 * writes for one book key are serialized through a ReentrantReadWriteLock kept in fileLocks. Every
 * locking method fetches or creates that lock while holding LOCK, then locks it after leaving
 * LOCK. The pending video-reward fields are shared by the two video-tip methods, which clear them
 * after notifying. The remaining helpers open pages and dialogs, wrap SharedPreferences, build
 * JSON and parse values with fallbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.NativeBds;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelSpecialActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;
import com.baidu.searchbox.story.DataServiceCallbackImpl;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.NovelStatisticListenerImpl;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import novel.core.common.proto.catalog.CatalogProto;
import novel.core.common.proto.catalog.ChapterProto;
import novel.core.common.reader.AccountManager;
import novel.core.common.reader.BookInfo;
import novel.core.common.reader.ChapterData;
import novel.core.common.reader.ReaderManagerCallback;
import novel.core.common.reader.stats.StatisticManager;
import novel.core.common.shelf.sync.ShelfSyncManager;
import novel.core.common.ui.tts.model.audio.ChapterRewardInfo;
import novel.core.common.ui.widget.toast.TempFreeToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, and every member is static, so the class is used only through its static methods.
 */
public abstract class NovelUtility {
    public static String TAG = "NovelUtility";
    /**
     * Guards the Log calls and some printStackTrace calls; the printStackTrace calls outside a
     * DEBUG check run in every build.
     */
    public static final boolean DEBUG = NovelAppHelper.isDebug;
    /**
     * One of three parts joined by getCacheKey; a key exists only while all three are non-empty.
     */
    public static String cacheKeyHead;
    public static String cacheKeyMiddle;
    public static String cacheKeyTail;
    /**
     * Set elsewhere. Both video-tip methods notify it with result 0 and then set it to null, so a
     * callback fires at most once through those paths.
     */
    public static VideoRewardCallback pendingCallback;
    /**
     * Read together with pendingCallback; type 2 makes both video-tip methods notify at once and
     * skip the saved video state.
     */
    public static int pendingCallbackType;
    public static final Map<Long, CatalogInfo> catalogCache = new HashMap<>();
    /**
     * Per-book read/write locks keyed by the book string and created lazily under LOCK. As a
     * WeakHashMap, it can drop an entry once nothing else strongly references that key string.
     */
    public static final Map<String, ReentrantReadWriteLock> fileLocks = new WeakHashMap<>();
    /**
     * Guards only the lookup and insertion in fileLocks; no file I/O runs while it is held.
     */
    public static final Object LOCK = new Object();

    /**
     * Joins the three parts with underscores, so parts a, b and c give a_b_c; null if any part is
     * null or empty.
     */
    public static String getCacheKey() {
        if (TextUtils.isEmpty(cacheKeyHead) || TextUtils.isEmpty(cacheKeyMiddle) || TextUtils.isEmpty(cacheKeyTail)) {
            return null;
        }
        return cacheKeyHead + "_" + cacheKeyMiddle + "_" + cacheKeyTail;
    }

    /**
     * Returns the best catalog for the book. The menu text file is preferred when it has a
     * positive stable count or at least one item, then the proto catalog, then whatever the menu
     * parse gave, which may be null.
     */
    public static CatalogInfo readCatalogCached(String str) {
        // Runs before this method takes its own read lock; readCatalogFromFile locks and unlocks
        // the same book lock by itself.
        CatalogInfo fromCatalogFile = readCatalogFromFile(str);
        ReentrantReadWriteLock.ReadLock lock = null;
        try {
            File menuFile;
            // The lock is fetched while LOCK is held but acquired after LOCK is released, so
            // waiting for this book never blocks other books. The early return below still passes
            // through finally, which unlocks.
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                lock = readWriteLock.readLock();
            }
            // updateCatalogCache calls this method while its thread already holds this book's
            // write lock. ReentrantReadWriteLock lets the write-lock holder also take the read
            // lock, so that call does not block.
            lock.lock();
            menuFile = getMenuFile(str);
            // With no menu file, the proto catalog is the answer even when it is null.
            if (!menuFile.exists()) {
                return fromCatalogFile;
            }
            CatalogInfo fromMenuFile = CatalogInfo.parseMenuFile(menuFile);
            // An empty menu catalog is not returned here; it is used only when the proto catalog
            // is also null.
            if (fromMenuFile != null) {
                if (fromMenuFile.getStableCount() > 0) {
                    return fromMenuFile;
                }
                if (fromMenuFile.getCatalogItems() != null && fromMenuFile.getCatalogItems().size() > 0) {
                    return fromMenuFile;
                }
            }
            if (fromCatalogFile != null) {
                return fromCatalogFile;
            }
            return fromMenuFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (lock != null) {
                lock.unlock();
            }
        }
    }

    /**
     * Reads the protobuf catalog file under the book's read lock and converts it with
     * parseCatalogProto. Returns null when the file is absent, unusable or unreadable.
     */
    public static CatalogInfo readCatalogFromFile(String str) {
        ReentrantReadWriteLock.ReadLock lock = null;
        FileInputStream stream = null;
        try {
            File catalogFile;
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                lock = readWriteLock.readLock();
            }
            lock.lock();
            catalogFile = getCatalogFile(str);
            if (!catalogFile.exists()) {
                return null;
            }
            stream = new FileInputStream(catalogFile);
            CatalogProto parseFrom = (CatalogProto) ((ProtoParser) CatalogProto.PARSER).parseFrom(stream);
            // A file that parses to nothing, has no chapters, or whose first chapter has offsetEnd
            // 0 is deleted and reported as absent.
            if (parseFrom == null) {
                catalogFile.delete();
                return null;
            }
            List<ChapterProto> chapters = parseFrom.chapters;
            if (chapters.size() <= 0) {
                catalogFile.delete();
                return null;
            }
            if (chapters.get(0).offsetEnd == 0) {
                catalogFile.delete();
                return null;
            }
            return parseCatalogProto(parseFrom);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        } finally {
            // Closes the stream before releasing the lock, on every path including the early
            // returns.
            IoUtils.closeSafely(stream);
            if (lock != null) {
                lock.unlock();
            }
        }
    }

    /**
     * Copies a CatalogProto into a CatalogInfo with one ListItem per chapter, in proto order.
     * Returns null for a null proto.
     */
    public static CatalogInfo parseCatalogProto(CatalogProto proto) {
        if (proto == null) {
            return null;
        }
        CatalogInfo catalogInfo = new CatalogInfo();
        // Proto string fields hold either a String or a not yet decoded byte string.
        Object bookId = proto.bookId;
        String bookIdText;
        if (bookId instanceof String) {
            bookIdText = (String) bookId;
        } else {
            ByteStringValue bytes = (ByteStringValue) bookId;
            bookIdText = bytes.toStringUtf8();
            // Only a valid UTF-8 value is written back into the proto as a String, so later reads
            // take the String branch. Invalid bytes stay as bytes and are decoded again on each
            // read. Every string field below follows the same pattern.
            if (bytes.isValidUtf8()) {
                proto.bookId = bookIdText;
            }
        }
        catalogInfo.setBookId(bookIdText);
        Object bookTitle = proto.bookTitle;
        String bookTitleText;
        if (bookTitle instanceof String) {
            bookTitleText = (String) bookTitle;
        } else {
            ByteStringValue bytes = (ByteStringValue) bookTitle;
            bookTitleText = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                proto.bookTitle = bookTitleText;
            }
        }
        catalogInfo.setBookTitle(bookTitleText);
        // Numeric and boolean fields copy straight across.
        catalogInfo.setStableCount(proto.stableCount);
        Object bookSource = proto.bookSource;
        String bookSourceText;
        if (bookSource instanceof String) {
            bookSourceText = (String) bookSource;
        } else {
            ByteStringValue bytes = (ByteStringValue) bookSource;
            bookSourceText = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                proto.bookSource = bookSourceText;
            }
        }
        catalogInfo.setBookSource(bookSourceText);
        catalogInfo.setStable(proto.stable);
        // The numeric proto version is stored as its decimal text.
        catalogInfo.setVersion(String.valueOf(proto.version));
        Object accountUid = proto.accountUid;
        String accountUidText;
        if (accountUid instanceof String) {
            accountUidText = (String) accountUid;
        } else {
            ByteStringValue bytes = (ByteStringValue) accountUid;
            accountUidText = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                proto.accountUid = accountUidText;
            }
        }
        catalogInfo.setAccountUid(accountUidText);
        Object extraInfo = proto.extraInfo;
        String extraInfoText;
        if (extraInfo instanceof String) {
            extraInfoText = (String) extraInfo;
        } else {
            ByteStringValue bytes = (ByteStringValue) extraInfo;
            extraInfoText = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                proto.extraInfo = extraInfoText;
            }
        }
        catalogInfo.setExtraInfo(extraInfoText);
        // Each ListItem carries cid, title, both offsets, free flag, pay status, price, price
        // text, source URL, content type and status.
        List<ListItem> linkedList = new LinkedList<>();
        for (ChapterProto chapter : proto.chapters) {
            ListItem listItem = new ListItem();
            listItem.setCid(chapter.getCid());
            Object title = chapter.title;
            String titleText;
            if (title instanceof String) {
                titleText = (String) title;
            } else {
                ByteStringValue bytes = (ByteStringValue) title;
                titleText = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    chapter.title = titleText;
                }
            }
            listItem.setTitle(titleText);
            listItem.setOffsetStart(chapter.offsetStart);
            listItem.setOffsetEnd(chapter.offsetEnd);
            Object freeFlag = chapter.freeFlag;
            String freeFlagText;
            if (freeFlag instanceof String) {
                freeFlagText = (String) freeFlag;
            } else {
                ByteStringValue bytes = (ByteStringValue) freeFlag;
                freeFlagText = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    chapter.freeFlag = freeFlagText;
                }
            }
            listItem.setFreeFlag(freeFlagText);
            listItem.setPayStatus(chapter.payStatus);
            listItem.setPrice(chapter.price);
            Object priceText = chapter.priceText;
            String priceTextValue;
            if (priceText instanceof String) {
                priceTextValue = (String) priceText;
            } else {
                ByteStringValue bytes = (ByteStringValue) priceText;
                priceTextValue = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    chapter.priceText = priceTextValue;
                }
            }
            listItem.setPriceText(priceTextValue);
            Object sourceUrl = chapter.sourceUrl;
            String sourceUrlText;
            if (sourceUrl instanceof String) {
                sourceUrlText = (String) sourceUrl;
            } else {
                ByteStringValue bytes = (ByteStringValue) sourceUrl;
                sourceUrlText = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    chapter.sourceUrl = sourceUrlText;
                }
            }
            listItem.setSourceUrl(sourceUrlText);
            Object contentType = chapter.contentType;
            String contentTypeText;
            if (contentType instanceof String) {
                contentTypeText = (String) contentType;
            } else {
                ByteStringValue bytes = (ByteStringValue) contentType;
                contentTypeText = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    chapter.contentType = contentTypeText;
                }
            }
            listItem.setContentType(contentTypeText);
            listItem.setStatus(chapter.status);
            linkedList.add(listItem);
        }
        catalogInfo.setCatalogItems(linkedList);
        // lastCid is the cid of the final chapter; with no chapters it is left unset.
        if (linkedList.size() > 0) {
            catalogInfo.setLastCid(linkedList.get(linkedList.size() - 1).getCid());
        }
        return catalogInfo;
    }

    /**
     * Creates the book's cache directory as a side effect, so even a plain read leaves the
     * directory behind.
     */
    public static File getCatalogFile(String str) {
        File file = new File(getNovelCachePath(str));
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "bookdriectory.pb");
    }

    /**
     * For book key 42 this is menu-42.txt inside the book's cache directory; the directory is
     * created if missing.
     */
    public static File getMenuFile(String str) {
        File file = new File(getNovelCachePath(str));
        if (!file.exists()) {
            file.mkdirs();
        }
        new Date();
        return new File(file, "menu-" + str + ".txt");
    }

    /**
     * Picks the book directory in order. First the current download_novel_cache directory if the
     * book subdirectory already exists there, then the legacy directory if it exists there.
     * Otherwise the path under the current directory is returned whether or not it exists.
     */
    public static String getNovelCachePath(String str) {
        String legacyDir;
        String basePath;
        String cacheDir = PrefsUtil.getCacheDirPath("download_novel_cache");
        if (!TextUtils.isEmpty(cacheDir) && new File(cacheDir + File.separator + str).exists()) {
            basePath = cacheDir;
            return basePath + File.separator + str;
        }
        // The legacy location is checked only when the current cache directory setting is
        // non-empty.
        if (!TextUtils.isEmpty(cacheDir) && !TextUtils.isEmpty(legacyDir = PrefsUtil.getLegacyCacheDirPath("/appvendor/appbox/download_novel_cache")) && new File(legacyDir + File.separator + str).exists()) {
            basePath = legacyDir;
            return basePath + File.separator + str;
        }
        // The path may not exist yet; getCatalogFile and getMenuFile create it.
        basePath = PrefsUtil.getCacheDirPath("download_novel_cache");
        return basePath + File.separator + str;
    }

    /**
     * Same lookup order as getNovelCachePath, but for chapter content: current directory, then
     * legacy directory, then the current path even if missing. The account calls do not affect the
     * result.
     */
    public static String getChapterCachePath(String str) {
        String cacheDir = PrefsUtil.getCacheDirPath("download_chapter_cache");
        if (!TextUtils.isEmpty(cacheDir)) {
            if (new File(cacheDir + File.separator + str).exists()) {
                NovelAppHelper.getAppContext();
                AccountHelper.getAccount();
                return cacheDir + File.separator + str;
            }
            cacheDir = PrefsUtil.getLegacyCacheDirPath("/appvendor/appbox/download_chapter_cache");
            if (!TextUtils.isEmpty(cacheDir) && new File(cacheDir + File.separator + str).exists()) {
                NovelAppHelper.getAppContext();
                AccountHelper.getAccount();
                return cacheDir + File.separator + str;
            }
        }
        String basePath = PrefsUtil.getCacheDirPath("download_chapter_cache");
        NovelAppHelper.getAppContext();
        AccountHelper.getAccount();
        return basePath + File.separator + str;
    }

    /**
     * Writes the catalog as the menu text file. It takes no lock itself; saveCatalogFile and
     * updateCatalogCache call it while holding the book's write lock.
     */
    public static void writeCatalogFile(CatalogInfo catalogInfo, String str) {
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream truncates any existing menu file before the new text is written.
            fileOutputStream = new FileOutputStream(getMenuFile(str));
            StringBuilder sb = new StringBuilder();
            // The header line is bookId;title;stableCount;source;version;stable;lastCid;extraInfo.
            // CatalogInfo.parseMenuFile reads this layout back.
            sb.append(str).append(";").append(catalogInfo.getBookTitle()).append(";").append(catalogInfo.getStableCount()).append(";").append(catalogInfo.getBookSource()).append(";").append(catalogInfo.getVersion()).append(";").append(catalogInfo.isStable()).append(";").append(catalogInfo.getLastCid()).append(";").append(catalogInfo.getExtraInfo());
            for (ListItem listItem : catalogInfo.getCatalogItems()) {
                // Each chapter adds one line of twelve semicolon-separated fields: cid, title,
                // offsetStart, offsetEnd, freeFlag, payTime, price, encryptType, contentKey,
                // downloadUrl, status, extra.
                sb.append(System.getProperty("line.separator")).append(listItem.getCid()).append(";").append(listItem.getTitle()).append(";").append(listItem.getOffsetStart()).append(";").append(listItem.getOffsetEnd()).append(";").append(listItem.getFreeFlag()).append(";").append(listItem.getPayTime()).append(";").append(listItem.getPrice()).append(";").append(listItem.getEncryptType()).append(";").append(listItem.getContentKey()).append(";").append(listItem.getDownloadUrl()).append(";").append(listItem.getStatus()).append(";").append(listItem.getExtra());
            }
            fileOutputStream.write(sb.toString().getBytes());
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            if (DEBUG) {
                Log.e(TAG, "error message : " + e.getMessage());
            }
            e.printStackTrace();
        } catch (IOException e2) {
            if (DEBUG) {
                Log.e(TAG, "error message : " + e2.getMessage());
            }
            e2.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Combines the stored catalog with a new one according to appendMode. Mode 0 replaces the
     * stored list. Mode 1 trims the old list at lastCid and appends the new items. Mode 2 takes
     * the new list but keeps offsets of chapters already downloaded. Any other mode returns null.
     */
    public static CatalogInfo mergeCatalogs(CatalogInfo oldCatalog, String lastCid, CatalogInfo newCatalog, int appendMode, boolean online, boolean stable, boolean replace) {
        ListItem matched = null;
        CatalogInfo result = null;
        // Null when there is no old catalog or it has no items; only mode 2 reads this.
        List<ListItem> oldItems = (oldCatalog == null || oldCatalog.getCatalogItems().size() <= 0) ? null : oldCatalog.getCatalogItems();
        List<ListItem> newItems = newCatalog.getCatalogItems();
        // Mode 0 ignores the old catalog entirely and builds from the new items.
        if (appendMode == 0) {
            if (newItems == null) {
                return null;
            }
        } else {
            // Mode 1 returns null when the old catalog has no items, or when lastCid does not
            // match the position required by the chosen branch.
            if (1 == appendMode) {
                String extraInfo = newCatalog.getExtraInfo();
                if (DEBUG) {
                    Log.d(TAG, "appendCatalogOrganized appendMod " + appendMode + " lastCid " + lastCid + " replace " + replace + " online " + online + " stable " + stable);
                }
                // This is the old catalog's own list. The removals and addAll below change it in
                // place, and the merged catalog shares it.
                List<ListItem> items = oldCatalog.getCatalogItems();
                if (items != null && items.size() != 0) {
                    CatalogInfo merged = new CatalogInfo();
                    int size = items.size();
                    // Replace branch: cut everything after the last occurrence of lastCid.
                    if (replace) {
                        int last = size - 1;
                        int index;
                        // Searches from the end, so the last matching cid wins. Example: items A,
                        // B, C, D with lastCid B stop at index 1; D and C are then removed,
                        // leaving A and B.
                        for (index = last; index >= 0; index--) {
                            matched = items.get(index);
                            if (matched != null && TextUtils.equals(lastCid, matched.getCid())) {
                                break;
                            }
                        }
                        // If lastCid is not found, index ends at -1 and all old items are kept. A
                        // matched item with status 2 sets the stable count to index + 1.
                        if (index >= 0 && matched != null) {
                            if (matched.getStatus() == 2) {
                                merged.setStableCount(index + 1);
                            }
                            for (; last > index; last--) {
                                items.remove(last);
                            }
                        }
                        merged.setCatalogItems(items);
                        if (DEBUG) {
                            Log.d(TAG, "tester addAllCatalogInfoList 1111 tempList size " + items.size());
                        }
                    } else if (online) {
                        // An online append requires lastCid to be the old list's final cid; any
                        // other lastCid refuses the merge with null.
                        if (!TextUtils.equals(lastCid, items.get(size - 1).getCid())) {
                            return result;
                        }
                        merged.setCatalogItems(items);
                        if (DEBUG) {
                            Log.d(TAG, "tester addAllCatalogInfoList 22222 itemList size " + items.size());
                        }
                        // Online merges keep the old stable count unchanged.
                        merged.setStableCount(oldCatalog.getStableCount());
                    } else {
                        // Offline branch: keep only the stable prefix, and only if lastCid is its
                        // final cid.
                        int stableCount = oldCatalog.getStableCount();
                        // Example: 10 old items, stable count 8, lastCid equal to the cid at index
                        // 7. Indices 9 and 8 are removed, leaving the 8 stable items.
                        if (stableCount > size || !TextUtils.equals(items.get(stableCount - 1).getCid(), lastCid)) {
                            return result;
                        }
                        for (int i = size - 1; i >= stableCount; i--) {
                            items.remove(i);
                        }
                        merged.setCatalogItems(items);
                        if (DEBUG) {
                            Log.d(TAG, "tester addAllCatalogInfoList 3333 tempList size " + items.size());
                        }
                    }
                    // New items are appended after the kept prefix in their own order.
                    items.addAll(newItems);
                    merged.setCatalogItems(items);
                    NovelAppHelper.getAppContext();
                    AccountHelper.getUid("");
                    // The account uid is always stored as an empty string; the getUid result is
                    // not used.
                    merged.setAccountUid("");
                    merged.setStable(stable);
                    merged.setExtraInfo(extraInfo);
                    // Offline, non-replace merges mark the whole list stable: with 8 kept items
                    // and 5 new ones, the stable count becomes 13.
                    if (!online && !replace) {
                        merged.setStableCount(items.size());
                    }
                    result = merged;
                }
                return result;
            }
            // Modes other than 0, 1 and 2 end here with null.
            if (2 != appendMode) {
                return result;
            }
            if (newItems == null) {
                return null;
            }
            // Mode 2 reuses offsets from the old list. Old items are indexed by cid, and for
            // duplicate old cids the later item wins.
            if (appendMode == 2 && oldItems != null && oldItems.size() != 0) {
                if (DEBUG) {
                    Log.d(TAG, "mergeCatalog appendMod " + appendMode);
                }
                HashMap<String, ListItem> hashMap = new HashMap<>();
                for (ListItem listItem : oldItems) {
                    hashMap.put(listItem.getCid(), listItem);
                }
                for (ListItem listItem2 : newItems) {
                    // remove, not get, so each old item is matched at most once; a repeated cid in
                    // the new list matches only its first occurrence.
                    ListItem listItem3 = hashMap.remove(listItem2.getCid());
                    // Copies when the old item has real offsets (start at least 0, end above 0)
                    // and the new one has 0..0, unless the old item was free flag 1 and the new
                    // one is free flag 0 at price 0. Example: old c5 at 0..4096 with flag 1, new
                    // c5 at 0..0 with flag 1, so the new c5 becomes 0..4096 with status 2.
                    if (listItem3 != null && listItem3.getOffsetStart() >= 0 && listItem3.getOffsetEnd() > 0 && listItem2.getOffsetStart() == 0 && listItem2.getOffsetEnd() == 0 && (!(listItem3.getFreeFlag().equals("1") && listItem2.getFreeFlag().equals("0") && listItem2.getPrice() == 0))) {
                        if (DEBUG) {
                            Log.d(TAG, "update item [ cid = " + listItem3.getCid() + " , offsetStart = " + listItem3.getOffsetStart() + " , offsetEnd = " + listItem3.getOffsetEnd() + "]");
                        }
                        listItem2.setOffsetStart(listItem3.getOffsetStart());
                        listItem2.setOffsetEnd(listItem3.getOffsetEnd());
                        listItem2.setStatus(2);
                    }
                }
            }
        }
        // Modes 0 and 2 finish here with the new list as the catalog and the new catalog's extra
        // info.
        result = buildCatalog(newItems, online, stable, replace, newCatalog.getExtraInfo());
        return result;
    }

    /**
     * Deletes the proto catalog while holding the book's write lock, so it is never removed while
     * a locked reader is parsing it.
     */
    public static void deleteCatalogFile(String str) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                writeLock = readWriteLock.writeLock();
            }
            writeLock.lock();
            File catalogFile = getCatalogFile(str);
            if (catalogFile.exists()) {
                catalogFile.delete();
            }
        } finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Deletes the menu text file under the same lock. readCatalogCached falls back between the two
     * files, so removing only one leaves the other readable.
     */
    public static void deleteMenuFile(String str) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                writeLock = readWriteLock.writeLock();
            }
            writeLock.lock();
            File menuFile = getMenuFile(str);
            if (menuFile.exists()) {
                menuFile.delete();
            }
        } finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Cuts the proto catalog after the chapter with the given cid while holding the book's write
     * lock. Returns false only when an exception is raised.
     */
    public static boolean truncateCatalogAfter(String str, String cid) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                writeLock = readWriteLock.writeLock();
            }
            writeLock.lock();
            // An empty cid deletes the whole proto file and counts as success.
            if (TextUtils.isEmpty(cid)) {
                File catalogFile = getCatalogFile(str);
                if (catalogFile.exists()) {
                    catalogFile.delete();
                }
                return true;
            }
            // A missing catalog file raises FileNotFoundException, which is reported as false.
            CatalogProto proto = CatalogProto.parseFrom(new FileInputStream(getCatalogFile(str)));
            List<ChapterProto> chapters = proto.chapters;
            if (chapters == null) {
                return true;
            }
            int size = chapters.size();
            int index;
            // The loop body is empty; it only advances index to the first chapter whose cid
            // matches, or to size if none does.
            for (index = 0; index < size && !TextUtils.equals(chapters.get(index).getCid(), cid); index++) {
            }
            // When no chapter matches, the file is left as it is and true is still returned.
            if (index != size) {
                // Drop every chapter after the matched one and rewrite the file.
                for (int i = size - 1; i > index; i--) {
                    chapters.remove(i);
                }
                proto.writeTo(new FileOutputStream(getCatalogFile(str)));
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        } catch (Exception e3) {
            e3.printStackTrace();
            return false;
        } finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Wraps a chapter list as a CatalogInfo with an empty account uid, the given stable flag and
     * the given extra info.
     */
    public static CatalogInfo buildCatalog(List<ListItem> list, boolean online, boolean stable, boolean replace, String str) {
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setCatalogItems(list);
        NovelAppHelper.getAppContext();
        AccountHelper.getUid("");
        catalogInfo.setAccountUid("");
        catalogInfo.setStable(stable);
        catalogInfo.setExtraInfo(str);
        // The stable count becomes the list size only for offline, non-replace builds; otherwise
        // CatalogInfo's default is kept.
        if (!online && !replace) {
            catalogInfo.setStableCount(catalogInfo.getCatalogItems().size());
        }
        return catalogInfo;
    }

    /**
     * Merges a fetched catalog into the cached one and writes the result as the menu file. Returns
     * true only when a non-empty merged catalog was handed to writeCatalogFile.
     */
    public static boolean updateCatalogCache(String str, String str2, String lastCid, CatalogInfo catalogInfo, int appendMode, boolean online, boolean stable, boolean replace) {
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                writeLock = readWriteLock.writeLock();
            }
            writeLock.lock();
            // Read, merge and write all happen under one write lock, so no other locked reader or
            // writer of this book sees a half-merged catalog.
            CatalogInfo merged = mergeCatalogs(readCatalogCached(str), lastCid, catalogInfo, appendMode, online, stable, replace);
            // A refused or empty merge leaves the menu file untouched.
            if (merged == null || merged.getCatalogItems() == null || merged.getCatalogItems().size() == 0) {
                return false;
            }
            writeCatalogFile(merged, str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Builds reader ChapterData for book gid str from a purchase response. The extra JSON carries
     * use_native_cache false, the cid, and the status code as a string.
     */
    public static ChapterData buildCatalogInfo(String str, PurchaseModel purchaseModel) {
        String title = purchaseModel.getTitle();
        String content = purchaseModel.getContent();
        // Content is decoded and line-terminated only when the title is non-blank and the content
        // non-empty; otherwise title and content pass through unchanged.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim()) && !TextUtils.isEmpty(content)) {
            title = title.trim();
            content = decodeSecureString(content);
            // Makes sure the decoded text ends with CRLF; text that already ends with CRLF is left
            // as it is.
            if (!content.endsWith("\r\n")) {
                content = content + "\r\n";
            }
        }
        String str2;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("use_native_cache", false);
            jSONObject.put("cid", purchaseModel.getCid());
            jSONObject.put("status_code", String.valueOf(purchaseModel.getStatusCode()));
            str2 = jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            str2 = "";
        }
        ChapterData chapterData = new ChapterData(purchaseModel.getCid(), title, content, str2, purchaseModel.getStatusCode(), purchaseModel.getChapterType());
        chapterData.gid = str;
        if (!TextUtils.isEmpty(purchaseModel.getPrevChapterId())) {
            chapterData.prevChapterId = purchaseModel.getPrevChapterId();
        }
        if (!TextUtils.isEmpty(purchaseModel.getNextChapterId())) {
            chapterData.nextChapterId = purchaseModel.getNextChapterId();
        }
        if (!TextUtils.isEmpty(purchaseModel.getNextChapterId())) {
            chapterData.nextChapterId = purchaseModel.getNextChapterId();
        }
        if (!TextUtils.isEmpty(purchaseModel.getChapterUrl())) {
            chapterData.chapterUrl = purchaseModel.getChapterUrl();
        }
        // Ad info is attached only when it has a non-empty link.
        PurchaseModel.AdInfo adInfo = purchaseModel.getAdInfo();
        if (adInfo != null && !TextUtils.isEmpty(adInfo.link)) {
            chapterData.adInfo = new ChapterAdInfo(adInfo.link, adInfo.title, adInfo.image, adInfo.extra);
        }
        return chapterData;
    }

    /**
     * Only the book id is taken from chapterData; every other field is rebuilt from purchaseModel.
     */
    public static ChapterData copyCatalogInfo(ChapterData chapterData, PurchaseModel purchaseModel) {
        return buildCatalogInfo(chapterData.gid, purchaseModel);
    }

    /**
     * Converts a stored catalog into a ReaderCatalog with the same book id, version and stable
     * count. Returns null for a null catalog or one with no items.
     */
    public static ReaderCatalog convertToReaderCatalog(CatalogInfo catalogInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (catalogInfo != null && catalogInfo.getCatalogItems().size() != 0) {
            if (DEBUG) {
                Log.d("ReaderStart", "transferCatalog FileCatalogInfo START --->");
            }
            List<ListItem> items = catalogInfo.getCatalogItems();
            String bookId = catalogInfo.getBookId();
            ReaderCatalog readerCatalog = new ReaderCatalog(bookId, catalogInfo.getVersion(), null);
            readerCatalog.stableCount = catalogInfo.getStableCount();
            for (ListItem listItem : items) {
                // Each chapter's extra JSON holds only its source URL.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("sourceUrl", listItem.getSourceUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReaderChapter chapter = new ReaderChapter(listItem.getCid(), listItem.getTitle(), jSONObject.toString());
                // Offsets are passed as decimal strings, together with the download URL, content
                // key and encryption type.
                chapter.offset = new ChapterOffset(listItem.getCid(), String.valueOf(listItem.getOffsetStart()), String.valueOf(listItem.getOffsetEnd()), listItem.getDownloadUrl(), listItem.getContentKey(), listItem.getEncryptType(), null);
                chapter.freeFlag = listItem.getFreeFlag();
                chapter.extra = listItem.getExtra();
                listItem.getPayTime();
                listItem.getPrice();
                chapter.volumeId = listItem.getVolumeId();
                chapter.volumeName = listItem.getVolumeName();
                chapter.vipFlag = listItem.getVipFlag();
                chapter.order = listItem.getOrder();
                readerCatalog.addChapter(chapter);
            }
            // Records the elapsed milliseconds of the conversion as a performance entry for this
            // book.
            AdStatistics.recordPerf("start_reader_s3", "transfer_file2catalog", "" + (System.currentTimeMillis() - currentTimeMillis), bookId, "");
            if (DEBUG) {
                Log.d("ReaderStart", "transferCatalog  --->" + (System.currentTimeMillis() - currentTimeMillis) + "");
            }
            catalogInfo.getLastCid();
            // The reader catalog's lastCid comes from the last item, not from catalogInfo's stored
            // lastCid.
            if (items.size() > 0) {
                readerCatalog.lastCid = items.get(items.size() - 1).getCid();
                if (DEBUG) {
                    Log.d(TAG, "transferCatalog FileCatalogInfo END");
                }
                return readerCatalog;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no ReadFlowManager instance exists.
     */
    public static long getCurrentTaskId() {
        ReadFlowManager manager = ReadFlowManager.getInstance();
        if (manager != null) {
            return manager.taskId;
        }
        return -1L;
    }

    /**
     * Returns -1 only when the preferences are unavailable, and 0 when no level was ever saved.
     */
    public static int getFontLevel() {
        SharedPreferences sharedPreferences = NovelAppHelper.getAppContext().getSharedPreferences("sp_novel", 0);
        if (sharedPreferences == null) {
            return -1;
        }
        return sharedPreferences.getInt("sp_font_level", 0);
    }

    /**
     * Saves to the sp_novel preferences read by getFontLevel; apply writes to disk asynchronously,
     * but later reads in the process already see the new value.
     */
    public static void saveFontLevel(int i) {
        SharedPreferences sharedPreferences = NovelAppHelper.getAppContext().getSharedPreferences("sp_novel", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("sp_font_level", i);
                edit.apply();
            }
        }
    }

    /**
     * The stored level is shifted up by one. With nothing saved, the default 3 becomes 4, while
     * unavailable preferences return 3 without the shift.
     */
    public static int getTextSizeLevel() {
        SharedPreferences sharedPreferences = NovelAppHelper.getAppContext().getSharedPreferences("sp_novel", 0);
        if (sharedPreferences == null) {
            return 3;
        }
        return sharedPreferences.getInt("now_text_size_sp", 3) + 1;
    }

    /**
     * Ignores both arguments and does nothing.
     */
    public static void noOpHook(String str, String str2) {
    }

    /**
     * Installs the reader, data-service, action, download and share callbacks and the statistics
     * listener. It runs only while readerCallback is unset, so repeated calls keep the first set.
     */
    public static void initReaderCallbacks() {
        Context appContext = NovelAppHelper.getAppContext();
        if (appContext != null && AccountManager.getInstance(appContext).readerCallback == null) {
            AccountManager manager = AccountManager.getInstance(appContext);
            // The callbacks receive the application context rather than the context returned by
            // getAppContext.
            manager.readerCallback = new NovelCoreReaderManagerCallbackImpl(appContext.getApplicationContext());
            manager.dataServiceCallback = new DataServiceCallbackImpl(appContext.getApplicationContext());
            manager.actionCallback = new ReaderActionCallbackImpl();
            manager.downloadCallback = ReaderDownloadCallback.getInstance();
            manager.shareCallback = new ReaderShareCallbackImpl();
            manager.readerEnabled = true;
            manager.debugEnabled = false;
            StatisticManager.sInstance.statisticListener = new NovelStatisticListenerImpl(appContext.getApplicationContext());
        }
    }

    /**
     * True only when the reader state is 3 and AccountManager reports text-to-speech playing.
     */
    public static boolean isVoiceModeActive() {
        AccountManager manager = AccountManager.getInstance(NovelAppHelper.getAppContext());
        return manager != null && manager.getReaderState() == 3 && AccountManager.isTtsPlaying;
    }

    /**
     * Null when no AccountManager instance is available.
     */
    public static ReaderManagerCallback getReaderCallback() {
        AccountManager manager = AccountManager.getInstance(NovelAppHelper.getAppContext());
        if (manager != null) {
            return manager.readerCallback;
        }
        return null;
    }

    /**
     * Returns the cid value held by AccountManager.
     */
    public static String getCurrentCid() {
        return AccountManager.getInstance(NovelAppHelper.getAppContext()).getValue("cid");
    }

    /**
     * Routes a link by its prefix. An empty URL or null context only logs.
     */
    public static void openUrlCompat(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            // Anything starting with http, which covers https too, opens in the light browser.
            // Other strings go to the default WebViewHost as a scheme and are dropped when there
            // is none.
            if (!str.startsWith("http") && !str.startsWith("https")) {
                WebViewHost defaultStorage = NovelAppHelper.createStorage().defaultStorage;
                if (defaultStorage != null) {
                    ((WebViewHostImpl) defaultStorage).openScheme(context, str, true);
                }
            } else {
                openLightBrowser(context, str);
            }
            return;
        }
        ExceptionLogger.logMessage(TAG, "openUrlCompat param is invalid");
    }

    /**
     * Opens the read-histories page in the second-page activity and then notifies that a page was
     * opened. Any failure is only printed.
     */
    public static void openReadHistories(Context context) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("fromaction", NovelHomeActivity.sFromAction);
            // The URL is the readhistories path on the NOVEL_FE_HOST setting, or on a default
            // chosen by whether HTTPS is enabled, followed by ?&data= and the JSON carrying
            // fromaction.
            openSecondPage(context,
                    String.format("%s/boxnovel/readhistories",
                            HostConfig.getString("NOVEL_FE_HOST", NetworkConfig.isHttpsEnabled() ? "https://novel-fe.example" : "http://novel-fe.example")),
                    "?&data=" + jSONObject);
            NovelUtils.notifyPageOpened(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a book to the shelf from a scheme's param JSON. Nothing happens when the map is empty,
     * param is missing, or gid is empty.
     */
    public static void handleSchemeParams(Context context, HashMap<String, String> hashMap, boolean showResult) {
        if (hashMap != null && hashMap.size() > 0) {
            // remove, not get, so the param entry is taken out of the caller's map.
            String remove = hashMap.remove("param");
            if (TextUtils.isEmpty(remove)) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(remove);
                String gid = jSONObject.optString("gid");
                String name = jSONObject.optString("name");
                // An empty name falls back to bookname. getString throws when bookname is also
                // missing, which lands in the outer catch and adds nothing.
                String bookName = TextUtils.isEmpty(name) ? jSONObject.getString("bookname") : name;
                String author = jSONObject.optString("author");
                String image = jSONObject.optString("image");
                String flag = jSONObject.optString("flag");
                String cid = jSONObject.optString("cid");
                String updateTime = jSONObject.optString("updateTime");
                String fromAction;
                try {
                    // The raw slog is saved for this gid, and fromaction is read from it when
                    // present; a malformed slog leaves fromAction empty.
                    String slog = jSONObject.optString("slog");
                    ClickStatistics.saveSlog(gid, slog);
                    if (!TextUtils.isEmpty(slog)) {
                        fromAction = new JSONObject(slog).optString("fromaction");
                    } else {
                        fromAction = "";
                    }
                } catch (Exception e) {
                    ExceptionLogger.logFailure(TAG);
                    fromAction = "";
                }
                int flagValue;
                // A missing or non-numeric flag becomes 0. Example: flag "2" gives 2, flag ""
                // gives 0.
                try {
                    flagValue = Integer.parseInt(flag);
                } catch (Exception e2) {
                    ExceptionLogger.logException(e2);
                    flagValue = 0;
                }
                if (!TextUtils.isEmpty(gid)) {
                    ShelfSyncManager.getInstance(NovelAppHelper.getAppContext()).addBook(context, gid, fromAction, flagValue, cid, bookName, author, image, showResult, updateTime);
                }
            } catch (JSONException e3) {
                ExceptionLogger.logFailure(TAG);
            }
        }
    }

    /**
     * Concatenates the two strings into the request URL and starts the second-page activity with
     * GET and key_need_params set to true.
     */
    public static void openSecondPage(Context context, String str, String str2) {
        Intent intent = new Intent();
        intent.setClass(context, DiscoveryNovelSecondActivity.class);
        intent.putExtra("key_request_url", str + str2);
        intent.putExtra("key_request_method", "get");
        intent.putExtra("key_need_params", true);
        ActivityLauncher.startActivitySafely(context, intent);
    }

    /**
     * Builds an intent for a discovery page from scheme parameters, taking url, method, args,
     * title, needParams and pagetype out of the caller's map. Returns null without a url or when
     * pagetype is not 0, 1 or 3.
     */
    public static Intent buildDiscoveryIntent(Context context, HashMap<String, String> hashMap) {
        if (hashMap == null || hashMap.size() <= 0) {
            return null;
        }
        String remove = hashMap.remove("url");
        if (TextUtils.isEmpty(remove)) {
            return null;
        }
        String remove2 = hashMap.remove("method");
        String remove3 = hashMap.remove("args");
        String remove4 = hashMap.remove("title");
        String remove5 = hashMap.remove("needParams");
        String remove6 = hashMap.remove("pagetype");
        Intent intent = null;
        // pagetype 0 opens the second page, 1 the detail page, 3 the special page; any other value
        // leaves the intent null.
        if (TextUtils.equals(remove6, "0")) {
            intent = new Intent(context, DiscoveryNovelSecondActivity.class);
        } else if (TextUtils.equals(remove6, "1")) {
            intent = new Intent(context, DiscoveryNovelDetailActivity.class);
        } else if (TextUtils.equals(remove6, "3")) {
            intent = new Intent(context, DiscoveryNovelSpecialActivity.class);
        }
        if (intent != null) {
            intent.putExtra("key_request_url", remove);
            intent.putExtra("key_request_method", remove2);
            intent.putExtra("key_request_postdata", remove3);
            intent.putExtra("key_novel_title", remove4);
            // key_need_params is true only when needParams is present and empty; an absent key
            // gives false.
            intent.putExtra("key_need_params", TextUtils.equals(remove5, ""));
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is added because starting an activity from a non-Activity
                // context requires a new task.
                intent.addFlags(268435456);
            }
        }
        return intent;
    }

    /**
     * Starts the login screen with request code 1001 and source novel_personal, in a new task.
     */
    public static void launchPersonalLogin(Context context) {
        AccountHelper.getAccount();
        Intent intent = new Intent(context, ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1001);
        intent.putExtra("LOGIN_SOURCE", "novel_personal");
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Starts the login screen with request code 1005 and source novel_recombooks, after
     * registering a RecomLoginListener carrying str, str2 and set.
     */
    public static void launchRecomLogin(Context context, String str, String str2, Set<Long> set) {
        AccountHelper.getAccount();
        // Registered before the login screen starts, so the listener is in place when that screen
        // raises its login event.
        NovelUtils.registerBusCallback(context, LoginEvent2.class, new RecomLoginListener(context, str, str2, set));
        Intent intent = new Intent(context, ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1005);
        intent.putExtra("LOGIN_SOURCE", "novel_recombooks");
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens the URL in NovelLightBrowserActivity in a new task.
     */
    public static void openLightBrowser(Context context, String str) {
        Intent intent = new Intent();
        intent.setClass(context, NovelLightBrowserActivity.class);
        intent.putExtra("bdsb_light_start_url", str);
        intent.addFlags(268435456);
        ActivityLauncher.startActivitySafely(context, intent);
    }

    /**
     * Shows a toast for the saved video-watch state and resets that state to unclick. Returns true
     * only when the state is complete.
     */
    public static boolean showVideoRewardTip(Context context) {
        VideoRewardCallback callback = pendingCallback;
        String tip = null;
        if (callback != null) {
            int type = pendingCallbackType;
            // A pending type 2 callback is notified with 0 and cleared at once; the saved state is
            // neither read nor reset, and the result is false.
            if (type == 2) {
                callback.onRewardResult(type, 0);
                pendingCallback = null;
                return false;
            }
        }
        String state = PreferenceManager.getDefaultSharedPreferences(NovelAppHelper.getAppContext())
                .getString("novel_eva_video_state", "unclick");
        // An empty stored state returns false without showing a toast or resetting the state.
        if (TextUtils.isEmpty(state)) {
            return false;
        }
        boolean result = true;
        switch (state) {
            case "not_complete":
                tip = context.getString(R.string.novel_video_not_complete);
                result = false;
                break;
            case "complete":
                // On complete, any pending callback is notified with its own type and result 0,
                // then cleared.
                VideoRewardCallback completeCallback = pendingCallback;
                if (completeCallback != null) {
                    completeCallback.onRewardResult(pendingCallbackType, 0);
                    pendingCallback = null;
                }
                tip = "\u5df2\u770b\u5b8c\u89c6\u9891\uff0c\u53ef\u7ee7\u7eed\u542c\u4e66";
                break;
            case "reward_not_complete":
                tip = context.getString(R.string.novel_no_ad_encourage_video_not_complete);
                result = false;
                break;
            // Any other state, including the unclick default, shows nothing and returns false.
            default:
                result = false;
                break;
        }
        if (!TextUtils.isEmpty(tip)) {
            TempFreeToast.makeText(context, tip).show(false);
        }
        // Reset after each read, so one saved state produces at most one toast.
        UnclickLogger.setVideoState("unclick");
        return result;
    }

    /**
     * Same flow as showVideoRewardTip, but returns nothing and on complete can resume
     * text-to-speech for the current chapter.
     */
    public static void showVideoCompleteTip(Context context) {
        VideoRewardCallback callback = pendingCallback;
        String tip = null;
        if (callback != null) {
            int type = pendingCallbackType;
            if (type == 2) {
                callback.onRewardResult(type, 0);
                pendingCallback = null;
                return;
            }
        }
        String state = PreferenceManager.getDefaultSharedPreferences(NovelAppHelper.getAppContext())
                .getString("novel_eva_video_state", "unclick");
        if (TextUtils.isEmpty(state)) {
            return;
        }
        switch (state) {
            case "not_complete":
                tip = context.getString(R.string.novel_video_not_complete);
                break;
            case "complete":
                // Without a pending callback or a valid reward, the tip stays this resource
                // string.
                tip = context.getString(R.string.novel_video_complete);
                VideoRewardCallback completeCallback = pendingCallback;
                if (completeCallback != null) {
                    completeCallback.onRewardResult(pendingCallbackType, 0);
                    pendingCallback = null;
                    tip = "\u89c2\u770b\u89c6\u9891\u5b8c\u6210\uff0c\u5f00\u59cb\u6717\u8bfb\u672c\u7ae0";
                } else {
                    // Resumes only when the current cid has a reward with a positive time and the
                    // stored reward expiry is still in the future; a missing expiry reads as -1
                    // and never passes.
                    ChapterRewardInfo rewardInfo = TtsRewardHelper.getRewardInfo(getCurrentCid());
                    if (rewardInfo != null && rewardInfo.rewardTime > 0L && System.currentTimeMillis()
                            < ConfigManager.getInstance("NOVEL_SP_READER").prefs.getLong("key_legal_tts_reward_play_expire_time", -1L)) {
                        // new Handler() binds to the calling thread's Looper, so this method must
                        // run on a thread that has one; the resume task runs one second later.
                        new Handler().postDelayed(new TtsResumeTask(), 1000L);
                        tip = "\u89c2\u770b\u89c6\u9891\u5b8c\u6210\uff0c\u5f00\u59cb\u6717\u8bfb\u672c\u7ae0";
                    }
                }
                break;
            case "reward_not_complete":
                tip = context.getString(R.string.novel_no_ad_encourage_video_not_complete);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(tip)) {
            TempFreeToast.makeText(context, tip).show(false);
        }
        UnclickLogger.setVideoState("unclick");
    }

    /**
     * Returns last_update_time from the book's extraInfo JSON. A null book, missing key or invalid
     * JSON gives 0.
     */
    public static long getLastUpdateTime(BookInfo bookInfo) {
        long lastUpdateTime = 0L;
        if (bookInfo == null) {
            return 0L;
        }
        String str = bookInfo.extraInfo;
        try {
            lastUpdateTime = new JSONObject(str).getLong("last_update_time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    /**
     * Sets showguide on the matching account entry of the JSON array stored under key str and
     * writes the array back.
     */
    public static void updateShowGuide(Context context, String str, boolean z) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString(str, "");
        AccountHelper.getUid((String) null);
        JSONArray jSONArray = new JSONArray();
        try {
            // Nothing is written when no list is stored yet; initAccountSwitch creates the list.
            if (!TextUtils.isEmpty(string)) {
                JSONArray jSONArray2 = new JSONArray(string);
                for (int i = 0; i < jSONArray2.length(); i++) {
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    if (TextUtils.equals(null, jSONObject.getString("account"))) {
                        jSONObject.put("showguide", z);
                    }
                    jSONArray.put(jSONObject);
                }
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                edit.putString(str, jSONArray.toString());
                edit.apply();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The result depends only on str: true for any non-empty string, false for null or empty.
     */
    public static boolean hasSwitchAccount(String str, Context context) {
        AccountHelper.getAccount();
        boolean switched;
        if (str != null && !str.equals("")) {
            switched = true;
        } else {
            switched = false;
        }
        if (DEBUG) {
            Log.d(TAG, "hasSwitchAccount currentUid " + null + " ,uid " + str + " ret " + switched);
        }
        return switched;
    }

    /**
     * Makes sure the JSON array under key str has an account entry. When none matches, it appends
     * one with showguide false, and it always writes the array back.
     */
    public static void initAccountSwitch(Context context, String str) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString(str, "");
        AccountHelper.getUid((String) null);
        JSONArray jSONArray = new JSONArray();
        try {
            boolean found = false;
            if (!TextUtils.isEmpty(string)) {
                JSONArray jSONArray2 = new JSONArray(string);
                for (int i = 0; i < jSONArray2.length(); i++) {
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    if (TextUtils.equals(null, jSONObject.getString("account"))) {
                        found = true;
                    }
                    jSONArray.put(jSONObject);
                }
            }
            if (!found) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("account", null);
                jSONObject2.put("showguide", false);
                jSONArray.put(jSONObject2);
            }
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString(str, jSONArray.toString());
            edit.apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Wraps a success payload in a javascript: call. Example: callback cb with z true gives
     * javascript:cb({"status":"0","message":"success","data":{"hasWatched":true}}). Returns an
     * empty string if the JSON cannot be built.
     */
    public static String buildJsCallbackScript(String str, boolean z) {
        String str2;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", "0");
            jSONObject.put("message", "success");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("hasWatched", z);
            jSONObject.put("data", jSONObject2);
            str2 = "javascript:" + str + "(" + jSONObject + ")";
        } catch (JSONException e) {
            e.printStackTrace();
            str2 = "";
        }
        return str2;
    }

    /**
     * Formats the time left until j with prefix str and the minute, hour and day strings. Returns
     * null at 60 seconds or less. Example: 90 minutes left gives str, 1, hour, 30, minute; 1500
     * minutes gives 1 day, 1 hour, 0 minutes.
     */
    public static String formatRemainingTime(String str, long j) {
        Context appContext = NovelAppHelper.getAppContext();
        long remaining = j - System.currentTimeMillis();
        if (remaining <= 60000L) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Integer division drops partial minutes, so 119 seconds counts as 1 minute.
        long minutes = remaining / 60000L;
        String string = appContext.getResources().getString(R.string.novel_temp_free_minute);
        if (minutes < 60L) {
            sb.append(str).append(minutes).append(string);
        } else {
            long hours = minutes / 60L;
            long restMinutes = minutes - (60L * hours);
            String string2 = appContext.getResources().getString(R.string.novel_temp_free_hour);
            if (hours < 24L) {
                sb.append(str).append(hours).append(string2);
                sb.append(restMinutes).append(string);
            } else {
                long days = hours / 24L;
                String string3 = appContext.getResources().getString(R.string.novel_temp_free_day);
                sb.append(str).append(days).append(string3);
                sb.append(hours - (24L * days)).append(string2);
                sb.append(restMinutes).append(string);
            }
        }
        return sb.toString();
    }

    /**
     * Always returns null; the calls before it do not affect the result.
     */
    public static String getPlaceholderName(long j) {
        NovelAppHelper.getAppContext();
        AccountHelper.getAccount();
        return null;
    }

    /**
     * Returns the part of the shelf item's bookKey after the first underscore. Example: abc_123
     * gives 123. A key with no underscore is returned whole because indexOf gives -1 and start
     * becomes 0; a key ending in an underscore, or a missing book item, gives an empty string.
     */
    public static String getBookKeySuffix(long j) {
        ShelfItem shelfItem = ShelfDataManager.getInstance().findItem(String.valueOf(j));
        if (!(shelfItem instanceof BookShelfItem)) {
            return "";
        }
        ShelfBook book = (BookShelfItem) shelfItem;
        if (book != null) {
            String bookKey = book.bookKey;
            if (!TextUtils.isEmpty(bookKey)) {
                int start = bookKey.indexOf("_") + 1;
                if (start >= 0 && start < bookKey.length()) {
                    return bookKey.substring(start);
                }
            }
        }
        return "";
    }

    /**
     * Compares the activity's class name with the top activity of the most recent running task.
     */
    public static boolean isActivityTopmost(Activity activity) {
        boolean z = false;
        String name = activity.getClass().getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // activity is the string value of Context.ACTIVITY_SERVICE.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) activity.getSystemService("activity")).getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0 && name.equals(runningTasks.get(0).topActivity.getClassName())) {
            z = true;
        }
        return z;
    }

    /**
     * Shares its key with isIntroduceTabShown.
     */
    public static void setIntroduceTabShown(boolean z) {
        new PrefsStore("").putBoolean("Key_novel_Tab_Introduce", z);
    }

    /**
     * Defaults to true when the flag was never saved.
     */
    public static boolean isIntroduceTabShown() {
        return new PrefsStore("").getBoolean("Key_novel_Tab_Introduce", true);
    }

    public static void setSignInLink(String str) {
        new PrefsStore("").putString("key_novel_sign_in_link", str);
    }

    /**
     * Empty when no link was saved.
     */
    public static String getSignInLink() {
        return new PrefsStore("").getString("key_novel_sign_in_link", "");
    }

    /**
     * Builds a JSON object with page, type and name; a null value leaves its key out.
     */
    public static String buildPageEventJson(String page, String type, String name) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("page", page);
            jSONObject.put("type", type);
            jSONObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Builds the catalog request JSON and URL-encodes it. A null cid becomes an empty string so
     * the cid key is still present, since JSONObject.put with null removes the key.
     */
    public static String encodeCatalogParams(String str, String str2, String str3, String str4, String str5, String str6) {
        if (str2 == null) {
            str2 = "";
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("gid", str);
            jSONObject.put("source", str3);
            jSONObject.put("extra", str4);
            jSONObject.put("cid", str2);
            jSONObject.put("webdata", str5);
            jSONObject.put("autobuy", str6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return URLEncoder.encode(jSONObject.toString());
    }

    /**
     * Pairs keys with values by index. Example: keys a, b with values 1, 2 give {"a":"1","b":"2"}.
     * Null arrays or different lengths give an empty string.
     */
    public static String buildJsonFromArrays(String[] keys, String[] values) {
        if (keys != null && values != null && keys.length == values.length) {
            try {
                JSONObject jSONObject = new JSONObject();
                int length = keys.length;
                for (int i = 0; i < length; i++) {
                    jSONObject.put(keys[i], values[i]);
                }
                return jSONObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Shows a pay dialog whose message is resource i. The positive button runs PayConfirmListener
     * with str, str2 and str3, the negative one PayCancelListener with str3.
     */
    public static void showPayDialog(Activity activity, int i, String str, String str2, String str3) {
        new BoxAlertDialog.Builder(activity).setNegativeButton("\u53d6\u6d88", new PayCancelListener(str3, activity))
                .setPositiveButton(R.string.pay_dialog_positive_button_text, new PayConfirmListener(activity, str, str2, str3))
                .setTitle(R.string.pay_dialog_title).setMessage(i).show(true);
    }

    public static void queueBookCacheTask(BookShelfItem bookShelfItem, String str) {
        // Posts the cache task to the main thread instead of running it on the caller's thread.
        NovelUtils.runOnMainThread(new BookCacheTask(bookShelfItem, str));
    }

    /**
     * Returns field str2 of JSON str. Empty inputs, invalid JSON or a missing field give an empty
     * string.
     */
    public static String getJsonStringField(String str, String str2) {
        String str3 = "";
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            try {
                str3 = new JSONObject(str).getString(str2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return str3;
    }

    /**
     * Writes the menu file under the book's write lock. False for a null catalog or an empty key.
     */
    public static boolean saveCatalogFile(CatalogInfo catalogInfo, String str) {
        boolean saved = false;
        if (catalogInfo == null || str == null || str.equals("")) {
            return false;
        }
        ReentrantReadWriteLock.WriteLock writeLock = null;
        try {
            synchronized (LOCK) {
                ReentrantReadWriteLock readWriteLock = fileLocks.get(str);
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    fileLocks.put(str, readWriteLock);
                }
                writeLock = readWriteLock.writeLock();
            }
            writeLock.lock();
            // writeCatalogFile catches its own I/O errors, so true means the write was attempted
            // under the lock.
            writeCatalogFile(catalogInfo, str);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, "error message : " + e.getMessage());
            }
            e.printStackTrace();
        } finally {
            if (writeLock != null) {
                writeLock.unlock();
            }
        }
        return saved;
    }

    /**
     * A null name keeps the previously saved value; apply still runs.
     */
    public static void setUserName(Context context, String str) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        if (str != null) {
            edit.putString("key_novel_user_name", str);
        }
        edit.apply();
    }

    /**
     * Null when no name was ever saved.
     */
    public static String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("key_novel_user_name", null);
    }

    /**
     * Always returns an empty string; the calls before it do not change the result.
     */
    public static String getEmptyUid() {
        NovelAppHelper.getAppContext();
        AccountHelper.getUid("");
        return "";
    }

    /**
     * Always returns the literal anonymous.
     */
    public static String getAnonymousUid() {
        NovelAppHelper.getAppContext();
        AccountHelper.getUid("anonymous");
        return "anonymous";
    }

    /**
     * Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
     */
    public static boolean isPortrait() {
        return NovelAppHelper.getAppContext().getResources().getConfiguration().orientation == 1;
    }

    /**
     * Returns -1 for empty or non-numeric text. Example: 42 gives 42, 4x gives -1. A real -1
     * cannot be told apart from a failure.
     */
    public static int parseIntSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.valueOf(str).intValue();
            } catch (NumberFormatException e) {
                ExceptionLogger.logFailure(TAG);
            }
        }
        return -1;
    }

    /**
     * Same contract as parseIntSafe, for long values.
     */
    public static long parseLongSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.valueOf(str).longValue();
            } catch (NumberFormatException e) {
                ExceptionLogger.logFailure(TAG);
            }
        }
        return -1L;
    }

    /**
     * Sends statistics event 420 only when str2 is readertail, then in every case posts
     * ReaderTailClickTask to the main thread and returns true.
     */
    public static boolean reportReaderTailClick(Context context, String str, String str2) {
        if (TextUtils.equals(str2, "readertail")) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("from", "novel");
                jSONObject.put("value", ClickStatistics.readerTailValue);
                jSONObject.put("page", "reader");
                jSONObject.put("source", "readertail");
                jSONObject.put("type", "click");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticService service = UrlUtil.instance.getStatisticService();
            // The statistics service wraps the JSON before sending, and the event is dropped when
            // there is no UBC manager.
            String content = service.buildContent(jSONObject.toString());
            if (service.getUbcManager() != null) {
                service.getUbcManager().onEvent("420", content);
            }
        }
        NovelUtils.runOnMainThread(new ReaderTailClickTask(context, str));
        return true;
    }

    /**
     * Passes the bytes with the prefix novel_ to the native call and reads the returned bytes as
     * UTF-8. Null input or any failure gives an empty string.
     */
    public static String decodeBytes(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            byte[] decoded = NativeBds.a("novel_", bytes);
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Turns the text into bytes with PrefsUtil.decodeHex and passes them to decodeBytes. Empty
     * input gives an empty string; a null result from decodeHex or an exception returns the input
     * unchanged.
     */
    public static String decodeSecureString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bytes = PrefsUtil.decodeHex(str.toCharArray());
            if (bytes == null) {
                return str;
            }
            return decodeBytes(bytes);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return str;
        }
    }

    /**
     * Reads a whole non-empty regular file, either decoded through decodeBytes or as UTF-8 text.
     * str2 must be non-empty but is otherwise unused. Null for empty arguments, a missing, empty
     * or directory path, or an I/O error.
     */
    public static String readFileContent(String path, String str2, boolean decrypt) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(str2)) {
            File file = new File(path);
            if (file.exists() && !file.isDirectory() && file.length() > 0L) {
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(file);
                    // The buffer is sized to the full file length; the decoding path passes the
                    // whole buffer, while the plain path uses only the read count.
                    byte[] bytes = new byte[(int) file.length()];
                    int read = stream.read(bytes);
                    if (decrypt) {
                        return decodeBytes(bytes);
                    }
                    return new String(bytes, 0, read, StandardCharsets.UTF_8);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    IoUtils.closeSafely(stream);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the file in a single read into a buffer of its length and returns it as UTF-8; null on
     * any exception.
     */
    public static String readFileAsString(File file) {
        byte[] bytes = new byte[Long.valueOf(file.length()).intValue()];
        try {
            FileInputStream stream = new FileInputStream(file);
            stream.read(bytes);
            stream.close();
            return new String(bytes, "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * True when the JSON array under key str has a matching account entry. A missing or unparsable
     * value gives false.
     */
    public static boolean hasAccountInPrefs(Context context, String str) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(str, "");
        if (!TextUtils.isEmpty(string)) {
            AccountHelper.getUid((String) null);
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    if (TextUtils.equals(null, jSONArray.getJSONObject(i).getString("account"))) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                if (DEBUG) {
                    th.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * True only when the book's directory exists and is a directory.
     */
    public static boolean isBookDirExists(long j) {
        File file = new File(FileUtil.getBookDirPath(j));
        return file.exists() && file.isDirectory();
    }

    /**
     * False whenever external storage is unavailable, without checking the path.
     */
    public static boolean isExternalBookDirExists(long j) {
        boolean exists = false;
        if (StorageUtil.isExternalStorageAvailable()) {
            File file = new File(FileUtil.getExternalBookDirPath(j));
            if (file.exists() && file.isDirectory()) {
                exists = true;
            }
        }
        return exists;
    }

    /**
     * Returns showguide of the matching account entry in the array under key str. False when there
     * is none, no list, or the JSON is invalid.
     */
    public static boolean getShowGuideFlag(Context context, String str) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(str, "");
        if (!TextUtils.isEmpty(string)) {
            AccountHelper.getUid((String) null);
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    if (TextUtils.equals(null, jSONObject.getString("account"))) {
                        return jSONObject.getBoolean("showguide");
                    }
                }
            } catch (Throwable th) {
                if (DEBUG) {
                    th.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns str unchanged when BlinkInitUtil reports no login.
     */
    public static String updateAccountStatus(Context context, String str, String str2) {
        if (!BlinkInitUtil.isLoggedIn(context)) {
            return str;
        }
        AccountHelper.getUid((String) null);
        if (TextUtils.isEmpty(null)) {
            return str;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            boolean found = false;
            if (!TextUtils.isEmpty(str)) {
                JSONArray jSONArray2 = new JSONArray(str);
                for (int i = 0; i < jSONArray2.length(); i++) {
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    if (TextUtils.equals(null, jSONObject.getString("account"))) {
                        jSONObject.put("status", str2);
                        found = true;
                    }
                    jSONArray.put(jSONObject);
                }
            }
            if (!found) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("account", null);
                jSONObject2.put("status", str2);
                jSONArray.put(jSONObject2);
            }
            return jSONArray.toString();
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Returns an empty string when BlinkInitUtil reports no login.
     */
    public static String getAccountStatus(Context context, String str) {
        if (!BlinkInitUtil.isLoggedIn(context)) {
            return "";
        }
        AccountHelper.getUid((String) null);
        if (TextUtils.isEmpty(null)) {
            return "";
        }
        if (TextUtils.isEmpty(str)) {
            return "0";
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (TextUtils.equals(null, jSONObject.getString("account"))) {
                    return jSONObject.getString("status");
                }
            }
            return "0";
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * A chapter counts only when its cid splits on the pipe character into exactly two parts that
     * NovelDownloadManager reports as downloaded. Example: 123|456 checks 123 and 456. a|b|c
     * fails, and so does 123| because split drops the trailing empty part.
     */
    public static boolean isValidChapterKey(ListItem listItem) {
        boolean valid = false;
        if (listItem != null && !TextUtils.isEmpty(listItem.getCid())) {
            String[] split = listItem.getCid().split("\\|");
            if (split.length != 2) {
                return false;
            }
            valid = NovelDownloadManager.isChapterDownloaded(split[0], split[1]);
        }
        return valid;
    }
}
