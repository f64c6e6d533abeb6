/*
 * Builds and sends reader statistics events through LoginManager.reportEvent: reportPv sends event
 * 856 for a chapter view and reportShow sends event 933 when the reader is shown. Both read shared
 * state from InfoManager (current chapter info), VipState (membership and VIP fields) and
 * NovelClickStatistics (source and page). For full-net books both switch to distinct labels and
 * look up a missing bookId by name and author. The lazily created singleton remembers the last
 * reported chapter id to drop repeats in voice mode, and it keeps a cid-keyed permission map that
 * reportPv reads and clearPermissions empties.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import novel.core.reader.data.AccountManager;
import novel.core.reader.data.NovelChapterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读埋点PV消息管理类
 */
public class NovelReaderPvReporter {
    /**
     * Chapter id from the last reportPv call that passed the duplicate check; it starts empty.
     */
    public String mLastReaderPvCid;
    public ConcurrentHashMap<String, String> mPermMap;
    public static NovelReaderPvReporter instance;

    public NovelReaderPvReporter() {
        mLastReaderPvCid = "";
        mPermMap = new ConcurrentHashMap<>();
    }

    /**
     * source needs at least three ':'-separated fields: chapter id, free-read flag and offline
     * flag. For example, "c12:1:0" gives cid c12, free_chapter and online. Null, empty or shorter
     * input sends nothing, and trailing empty fields are dropped by split, so "c12:1:" also
     * returns.
     */
    public void reportPv(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        String[] params = source.split(":");
        if (params.length < 3) {
            return;
        }

        HashMap<String, String> extMap = new HashMap<>();

        long taskId = NovelUtility.getCurrentTaskId();
        final String cid = params[0];
        // In voice mode the same cid twice in a row is logged and dropped, while outside voice
        // mode repeats are still reported.
        if (NovelUtility.isVoiceModeActive() && TextUtils.equals(mLastReaderPvCid, cid)) {
            ExceptionLogger.log("NovelReaderPvUtils", "return ! duplicate cid pv in vertical mode cid = " + cid + ", mLastReaderPvCid = " + mLastReaderPvCid);
            return;
        }
        // Recorded whether or not voice mode is active, so entering voice mode still suppresses a
        // repeat of the chapter reported just before it.
        mLastReaderPvCid = cid;
        final boolean isFreeRead = TextUtils.equals(params[1], "1");
        final String chapterType = isFreeRead ? "free_chapter" : "paid_chapter";
        boolean isOffline = TextUtils.equals(params[2], "1");
        String loadType = isOffline ? "offline" : "online";

        NovelChapterInfo chapterInfo = InfoManager.INSTANCE.chapterInfo;

        // Defaults to the current task id. It is replaced only for a full-net book without its own
        // bookId.
        String bookId = String.valueOf(taskId);
        // 是否是全网书籍
        if (chapterInfo != null && chapterInfo.isFullNetBook) {
            // bookId为空时，根据书名和作者 get bookId
            if (TextUtils.isEmpty(chapterInfo.bookId)) {
                NovelCoreReaderManagerCallbackImpl call = new NovelCoreReaderManagerCallbackImpl(NovelAppHelper.getAppContext());
                bookId = call.getBookId(chapterInfo.bookName, chapterInfo.author);
            }
        }
        extMap.put("bookid", bookId);
        final String from = NovelClickStatistics.getSource();
        extMap.put("source", from);
        // slog is derived from the bookid stored just above, so it must follow that put.
        extMap.put("slog", NovelClickStatistics.getSlog(extMap.get("bookid")));
        String membership = VipState.INSTANCE.membership;
        extMap.put("membership", membership);
        String backupFromResult = null;
        // 从内存map中获取
        if (mPermMap != null && !TextUtils.isEmpty(cid) && mPermMap.get(cid) != null) {
            ExceptionLogger.log("NovelReaderPvUtils", "getPermSourceByCid cid = " + cid + ", permission = " + mPermMap.get(cid));
            backupFromResult = mPermMap.get(cid);
        }
        // 内存map未命中，按书籍ID查找
        if (TextUtils.isEmpty(backupFromResult)) {
            // The fallback looks up by task id, not by the bookId that may have been replaced
            // above.
            backupFromResult = SourceResolver.getInstance().getSourceByBookId(taskId);
        }

        String page = "novel";
        String from2 = backupFromResult;
        //全网小说时传不同值
        if (chapterInfo != null && chapterInfo.isFullNetBook) {
            // For full-net books this overrides the permission source found above, so those
            // lookups do not reach the event in that case.
            from2 = "aladdin_zhuanma";
            page = "novel_hijack";
        }
        if (!TextUtils.isEmpty(NovelUtility.getCacheKey())) {
            extMap.put("trace_log", NovelUtility.getCacheKey());
        }
        AccountManager accountManager = AccountManager.getInstance(NovelAppHelper.getAppContext());
        // This is the account's cid from AccountManager, separate from the chapter cid parsed from
        // source.
        String cid2 = accountManager.getCid();
        if (!TextUtils.isEmpty(cid2)) {
            extMap.put("cid", cid2);
        }
        if (chapterInfo != null) {
            if (!TextUtils.isEmpty(chapterInfo.bookName)) {
                extMap.put("bookname", chapterInfo.bookName);
            }
            // 扩展参数中带上作者
            String author = "";
            if (chapterInfo.isFullNetBook) {
                if (!TextUtils.isEmpty(chapterInfo.author)) {
                    author = chapterInfo.author;
                }
            } else {
                if (!TextUtils.isEmpty(chapterInfo.cpInfo)) {
                    // A malformed cpInfo prints a stack trace and leaves author empty, so no
                    // author key is added.
                    try {
                        JSONObject bookCpInfo = new JSONObject(chapterInfo.cpInfo);
                        author = bookCpInfo.optString("author", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(author)) {
                extMap.put("author", author);
            }

            // 扩展参数中带上VIP信息
            int isVip = VipState.INSTANCE.isVip;
            // In reportPv the VIP fields are attached only when chapterInfo exists, whereas
            // reportShow always sends them.
            extMap.put("is_vip", String.valueOf(isVip));
            if (isVip == 1) {
                extMap.put("vip_type", String.valueOf(VipState.INSTANCE.vipType));
            }
        }

        NovelClickStatistics.getSource();
        // Otherwise from2 carries whatever the permission lookups produced, and page stays
        // "novel".
        LoginManager.reportEvent("856", loadType, chapterType, from2, page, NovelClickStatistics.currentPage, extMap);
    }

    // 阅读器展示统计
    public void reportShow(String bookId) {
        // The given bookId is sent unchanged unless the book is full-net with no bookId of its
        // own, in which case the name/author lookup replaces it. An empty source or page falls
        // back to "novel".
        HashMap<String, String> extMap = new HashMap<>();
        String source = NovelClickStatistics.getSource();
        if (TextUtils.isEmpty(source)) {
            source = "novel";
        }

        String page = NovelClickStatistics.currentPage;
        if (TextUtils.isEmpty(page)) {
            page = "novel";
        }

        NovelChapterInfo chapterInfo = InfoManager.INSTANCE.chapterInfo;

        String pid = "reader";
        // 是否是全网书籍
        if (chapterInfo != null && chapterInfo.isFullNetBook) {
            // bookId为空时，根据书名和作者 get bookId
            if (TextUtils.isEmpty(chapterInfo.bookId)) {
                NovelCoreReaderManagerCallbackImpl call = new NovelCoreReaderManagerCallbackImpl(NovelAppHelper.getAppContext());
                bookId = call.getBookId(chapterInfo.bookName, chapterInfo.author);
            }
            // 全网小说打标
            source = "novel_hijack";
            page = "aladdin_zhuanma";
            // pid marks the reader kind in the event: reader normally, encodereader for full-net
            // books.
            pid = "encodereader";
        }

        extMap.put("bookid", bookId);

        String membership = VipState.INSTANCE.membership;
        extMap.put("membership", membership);

        // 扩展参数中带上VIP信息
        int isVip = VipState.INSTANCE.isVip;
        extMap.put("is_vip", String.valueOf(isVip));
        if (isVip == 1) {
            extMap.put("vip_type", String.valueOf(VipState.INSTANCE.vipType));
        }
        LoginManager.reportEvent("933", "show", pid, "", source, page, extMap);
    }

    /**
     * Creates the shared instance on first use, locking on the class and re-checking inside the
     * lock so concurrent first calls do not each construct one.
     */
    public static NovelReaderPvReporter getInstance() {
        if (instance == null) {
            synchronized (NovelReaderPvReporter.class) {
                if (instance == null) {
                    instance = new NovelReaderPvReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 重置map
     */
    public void clearPermissions() {
        // After clearing, reportPv falls back to SourceResolver for every cid until entries are
        // added again.
        ExceptionLogger.log("NovelReaderPvUtils", "resetMap");
        if (mPermMap != null) {
            mPermMap.clear();
        }
    }

}
