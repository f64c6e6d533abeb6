/*
 * Helpers for the reader's last page: one posts a show-last-page report, one asks the data service
 * to load the current task's catalog with the previous catalog size attached, and two send
 * read-over reports. reportReadOver checks the chapter info. It either hands the bookData to a
 * ReadOverReporter or falls back to sendReadOverEvent with an error code. sendReadOverEvent also
 * notifies the account manager's chapter event listener when one is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import core.content.novel.model.AccountManager;
import core.content.novel.model.NovelChapterInfo;
import core.content.novel.report.ReadOverReporter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LastPageUtils {
    public static final boolean DEBUG = NovelAppHelper.isDebug;

    public static void notifyShowLastPage() {
        Strings.report("callshowlastpage", "");
    }

    public static void loadLastPageCatalog(String str) {
        ExceptionLogger.log("lastPageInHost", "interruptLastPage");
        long currentTaskId = NovelUtility.getCurrentTaskId();
        OfflineBookInfo bookInfo = SourceResolver.getInstance().getBookInfo(currentTaskId);
        boolean isOffline = SourceResolver.getInstance().isOffline(bookInfo);
        // Stays -1 when str is empty or is not valid JSON. A valid object without old_catalog_size
        // gives 0, because optInt defaults to 0, and {"old_catalog_size":12} gives 12.
        int i = -1;
        if (!TextUtils.isEmpty(str)) {
            try {
                i = new JSONObject(str).optInt("old_catalog_size");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        DataServiceCallbackImpl.requestData(-1, NovelUtility.getCurrentTaskId(), "", 2, "load_catalog_for_last_page", new OldCatalogCallback(i), isOffline);
    }

    public static void sendReadOverEvent(long j, String str, String str2, String str3) {
        Context appContext = NovelAppHelper.getAppContext();
        ReadOverEventSender.send(str, str2, str3, "");
        AccountManager accountManager = AccountManager.getInstance(appContext);
        Object[] args = new Object[0];
        // The listener is optional; when it is null, only the event sender above is called.
        ChapterEventListener listener = accountManager.chapterEventListener;
        if (listener != null) {
            listener.onEvent(j, 1, args);
        }
    }

    public static void reportReadOver(long j, NovelChapterInfo novelChapterInfo) {
        if (novelChapterInfo == null) {
            sendReadOverEvent(j, "-135", "book null in readover", "");
            return;
        }
        String str = novelChapterInfo.gid;
        // -1 marks a missing or non-numeric gid, so "abc" reaches the check below and is sent as
        // code -136 with extra "-1".
        long j2 = -1;
        if (!TextUtils.isEmpty(str)) {
            try {
                j2 = Long.valueOf(str).longValue();
            } catch (NumberFormatException e2) {
                if (DEBUG) {
                    e2.printStackTrace();
                }
            }
        }
        if (j2 < 0) {
            sendReadOverEvent(j, "-136", "gid < 0 in readover", String.valueOf(j2));
            return;
        }
        new ReadOverReporter(null, null, -1, null, null).report(novelChapterInfo.bookData);
    }
}
