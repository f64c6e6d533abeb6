/*
 * Static helpers for the novel reader: shelf additions and availability checks, voice player
 * launch, reader scheme building, UBC event reporting, margin tweaks, event bus registration and
 * per-user storage keys. Most report methods fill an ext map with ids and hand it to
 * reportUbcWithExt. That method builds a JSON event from the non-empty fields and sends it through
 * the service from UrlUtil.INSTANCE. Shelf and availability helpers treat type 4 books apart,
 * resolving them through CurrentBookHolder's current book and SourceResolver; other books go
 * through ShelfManager and the ShelfDataCenter filter.
 */
package unnamed;

import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.base.novel.model.BookFilter;
import app.base.novel.model.BookInfo;
import app.base.novel.model.ChapterPayInfo;
import app.base.novel.model.ShelfDataCenter;
import app.base.novel.reader.ad.data.AdButtonPart;
import app.base.novel.reader.ad.data.AdData;
import app.base.novel.reader.ad.data.NovelSource;
import app.base.novel.reader.tts.player.PlayerManager;
import app.base.novel.reader.widget.toast.TempFreeToast;
import app.base.novel.shelf.manager.ShelfManager;
import app.base.novel.stat.ad.report.AdStatistics;

import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;
import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;
import com.baidu.util.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class NovelUtils {

    public static MenuPopup menuPopup;
    /**
     * Cached service for book lookups, filled on the first getBookByKey or getBookByType call and
     * reused after that.
     */
    public static NovelService novelService;

    /**
     * Adds a book to the shelf; null input does nothing.
     */
    public static void addToShelf(BookInfo bookInfo, int fromType) {
        if (bookInfo == null) {
            return;
        }
        long gid = -1;
        if (bookInfo.type != 4) {
            gid = NovelUtility.parseLongSafe(bookInfo.id);
        }
        // Type 4 books are keyed by the current book's docId when one is held, else by their own
        // id. The current book is registered with SourceResolver only if nothing is found under
        // that key, and ShelfManager is never reached for them.
        if (bookInfo.type == 4) {
            BookShelfItem currentBook = CurrentBookHolder.getInstance().currentBook;
            String key = currentBook != null ? currentBook.docId : bookInfo.id;
            if (SourceResolver.getInstance().findBook(key) == null && currentBook != null) {
                SourceResolver.getInstance().addBook(currentBook);
            }
            return;
        }
        // Other books become a type 2 shelf item with lastUpdate -1, carrying the parsed gid,
        // name, extra info and fromType, and are passed to ShelfManager with true.
        BookShelfItem bookShelfItem = new BookShelfItem();
        bookShelfItem.gid = gid;
        bookShelfItem.name = bookInfo.name;
        bookShelfItem.lastUpdate = -1;
        bookShelfItem.type = 2;
        bookShelfItem.extraInfo = bookInfo.extraInfo;
        bookShelfItem.fromType = fromType;
        ShelfManager.getInstance(NovelAppHelper.getAppContext()).addBook(bookShelfItem, true);
    }

    /**
     * Reports event 819 for the current task and chapter, with the ad source cached for that pair;
     * a cache miss sends adsource as null, and cpid is always null.
     */
    public static void report819WithSource(String from, String type, String page, String source, String value, String adMould, String adType, String adJili) {
        String bookId = "" + NovelUtility.getCurrentTaskId();
        String cid = NovelUtility.getCurrentCid();
        AdSourceInfo sourceInfo = AdSourceCache.INSTANCE.find(bookId, cid);
        String adSource = sourceInfo != null ? sourceInfo.adSource : null;
        HashMap hashMap = new HashMap();
        hashMap.put("adsource", adSource);
        hashMap.put("admould", adMould);
        hashMap.put("adtype", adType);
        hashMap.put("adjili", adJili);
        hashMap.put("bookid", bookId);
        hashMap.put("cid", cid);
        hashMap.put("cpid", null);
        reportUbcWithExt("819", type, page, source, from, value, hashMap);
    }

    /**
     * Launches the voice player only when NovelUtils2.isNovelActivityTop is true, passing the TTS
     * entity matched from the current play info, the player's book info and type 1002. The pay
     * announcement below runs in either case.
     */
    public static void openVoicePlayer() {
        if (NovelUtils2.isNovelActivityTop()) {
            Intent intent = new Intent(AppContext.get(), NovelVoicePlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", TtsEntityMapper.findByName(PlayerManager.getInstance().getPlayInfo()));
            BookInfo bookInfo = PlayerManager.getInstance().bookInfo;
            intent.putExtra("bundle", bundle);
            intent.addFlags(268435456);
            intent.putExtra("type", 1002);
            intent.putExtra("book_info", bookInfo);
            ActivityLauncher.startActivitySafely(AppContext.get(), intent);
        }
        // When a pay preview chapter is pending, its title is spoken under id guide_tts_id_pay. A
        // login prompt follows for a logged-out user and a purchase prompt for an unpaid chapter;
        // any other status speaks the title alone.
        ChapterPayInfo payPreviewChapter = ReaderVoiceController.getInstance().getPayPreviewChapter();
        if (payPreviewChapter != null) {
            ChapterPayInfo.Status status = payPreviewChapter.status;
            StringBuilder sb = new StringBuilder(payPreviewChapter.title);
            if (status == ChapterPayInfo.Status.STATUS_NOT_LOGIN) {
                sb.append(", 您暂未登录，登录百度账号可继续听书");
            } else if (status == ChapterPayInfo.Status.STATUS_NOT_PAY) {
                sb.append(", 本内容为付费章节，购买后可继续阅读和听书");
            }
            ReaderVoiceController.getInstance().playMessage("guide_tts_id_pay", sb.toString());
        }
    }

    /**
     * A 4x5 color matrix that halves red, green and blue and keeps alpha, so a pixel of (200, 100,
     * 50, 255) becomes (100, 50, 25, 255).
     */
    public static ColorMatrixColorFilter dimColorFilter() {
        float[] fArr = {0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        return new ColorMatrixColorFilter(fArr);
    }

    /**
     * Sends event ubcId with each non-empty argument as a same-named JSON field, ext going in as a
     * plain string; any failure while building or sending is logged, not thrown.
     */
    public static void reportUbc(String ubcId, String type, String page, String source, String from, String value, String ext) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (!TextUtils.isEmpty(type)) {
                jSONObject.put("type", type);
            }
            if (!TextUtils.isEmpty(page)) {
                jSONObject.put("page", page);
            }
            if (!TextUtils.isEmpty(source)) {
                jSONObject.put("source", source);
            }
            if (!TextUtils.isEmpty(from)) {
                jSONObject.put("from", from);
            }
            if (!TextUtils.isEmpty(value)) {
                jSONObject.put("value", value);
            }
            if (!TextUtils.isEmpty(ext)) {
                jSONObject.put("ext", ext);
            }
            UrlUtil.INSTANCE.getService().onEvent(ubcId, jSONObject);
        } catch (Exception e2) {
            ExceptionLogger.logMessage(e2.toString());
        }
    }

    /**
     * Like reportUbc, but ext is a nested JSON object built from the map, and a null or empty map
     * leaves ext out. If building that object fails, the error is logged and the event is still
     * sent without ext.
     */
    public static void reportUbcWithExt(String ubcId, String type, String page, String source, String from, String value, Map<String, String> map) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (!TextUtils.isEmpty(type)) {
                jSONObject.put("type", type);
            }
            if (!TextUtils.isEmpty(page)) {
                jSONObject.put("page", page);
            }
            if (!TextUtils.isEmpty(source)) {
                jSONObject.put("source", source);
            }
            if (!TextUtils.isEmpty(from)) {
                jSONObject.put("from", from);
            }
            if (!TextUtils.isEmpty(value)) {
                jSONObject.put("value", value);
            }
            JSONObject jSONObject2 = null;
            if (map != null && !map.isEmpty()) {
                if (!map.isEmpty()) {
                    try {
                        jSONObject2 = new JSONObject(map);
                    } catch (Exception e2) {
                        ExceptionLogger.logMessage(e2.toString());
                    }
                }
                if (jSONObject2 != null) {
                    jSONObject.put("ext", jSONObject2);
                }
            }
            UrlUtil.INSTANCE.getService().onEvent(ubcId, jSONObject);
        } catch (Exception e3) {
            ExceptionLogger.logMessage(e3.toString());
        }
    }

    /**
     * Adds the RxDeprecate_ prefix unless it is already there, and null becomes RxDeprecate.
     * Results longer than 256 characters are cut to their first 255, so a 300-character input
     * yields 255 characters while exactly 256 is kept whole.
     */
    public static String buildRxDeprecateTag(String str) {
        if (str != null) {
            if (!str.startsWith("RxDeprecate_")) {
                str = Strings.concat("RxDeprecate_", str);
            }
        } else {
            str = null;
        }
        if (str == null) {
            str = "RxDeprecate";
        }
        return str.length() > 256 ? str.substring(0, 255) : str;
    }

    /**
     * Returns true at once for a type 4 book whose current book resolves through SourceResolver to
     * a record not marked del. Any other book, including a type 4 book that fails that test, is
     * checked by parsed id against the ShelfDataCenter filter when its id is non-empty. A missing
     * filter, a null book or an empty id all count as available.
     */
    public static boolean isBookAvailable(BookInfo bookInfo) {
        NovelBookInfo found;
        if (bookInfo != null && bookInfo.type == 4 && CurrentBookHolder.getInstance().currentBook != null && (found = SourceResolver.getInstance().findBook(CurrentBookHolder.getInstance().currentBook.docId)) != null && !TextUtils.equals(found.status, "del")) {
            return true;
        }
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
            BookFilter filter = ShelfDataCenter.getInstance(NovelAppHelper.getAppContext()).filter;
            if (filter == null) {
                return true;
            }
            return filter.isAvailable(NovelUtility.parseLongSafe(bookInfo.id));
        }
        return true;
    }

    public static void openBookReader(BookDetailStartReadParams bookDetailStartReadParams) {
        if (bookDetailStartReadParams == null) {
            return;
        }
        JsonParamBuilder paramBuilder = new JsonParamBuilder();
        paramBuilder.put("author", bookDetailStartReadParams.author);
        paramBuilder.put("image", bookDetailStartReadParams.image);
        paramBuilder.put("slog", bookDetailStartReadParams.slog);
        paramBuilder.put("bookname", bookDetailStartReadParams.bookName);
        paramBuilder.put("cid", bookDetailStartReadParams.cid);
        paramBuilder.put("free", bookDetailStartReadParams.free);
        paramBuilder.put("gid", bookDetailStartReadParams.gid);
        paramBuilder.put("updateTime", bookDetailStartReadParams.updateTime);
        JSONObject jSONObject = paramBuilder.json;
        String scheme = "";
        if (!TextUtils.isEmpty("openReader")) {
            StringBuilder sb = new StringBuilder("baiduboxapp://");
            Strings.append(sb, "novel", "/", "openReader", "?");
            sb.append("param=");
            sb.append(URLEncoder.encode(jSONObject.toString()));
            String callback = null;
            if (!TextUtils.isEmpty(callback)) {
                sb.append("&");
                sb.append("callback=");
                sb.append(callback);
            }
            scheme = sb.toString();
        }
        AudioStateChecker.invokeScheme(scheme);
    }

    /**
     * Posts through LoginManager.post with a delay of 0.
     */
    public static void postTask(Runnable runnable, String name, int priority) {
        LoginManager.post(runnable, name, priority, 0L);
    }

    /**
     * Prints the stack trace only when NovelConfig.DEBUG is set; otherwise the exception is
     * dropped.
     */
    public static void logException(Exception exc) {
        if (NovelConfig.DEBUG) {
            exc.printStackTrace();
        }
    }

    /**
     * The toast's 查看 button runs a StopTtsBookshelfAction built from this toast and z.
     */
    public static void showAddedToShelfToast(boolean z) {
        TempFreeToast toast = TempFreeToast.makeText(AppContext.get(), "已成功加入书架");
        toast.buttonText = "查看";
        toast.setDuration(3).clickListener = new StopTtsBookshelfAction(toast, z);
        toast.showToast(false);
    }

    /**
     * Returns existing margin params as they are; a view without params gets new match-parent by
     * wrap-content params that are not attached here; other params are copied and set on the view
     * at once. A null view gives null.
     */
    public static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else if (layoutParams == null) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            view.setLayoutParams(marginLayoutParams);
        }
        return marginLayoutParams;
    }

    /**
     * Merges the map's entries into the ubcParams object inside the JSON that follows ?param= in
     * url, then re-encodes it after the unchanged prefix. For param JSON {"ubcParams":{}} and map
     * {a=1}, the encoded tail becomes {"ubcParams":{"a":"1"}}. The url must contain ?param=. Any
     * failure, including JSON without a ubcParams object, is logged and yields null.
     */
    public static String appendUbcParams(String url, Map<String, String> map) {
        String result;
        int length = "?param=".length() + url.indexOf("?param=");
        String substring = url.substring(0, length);
        String decode = Uri.decode(url.substring(length));
        try {
            JSONObject jSONObject = new JSONObject(decode);
            JSONObject optJSONObject = jSONObject.optJSONObject("ubcParams");
            for (String key : map.keySet()) {
                optJSONObject.put(key, map.get(key));
            }
            jSONObject.put("ubcParams", optJSONObject);
            result = substring + Uri.encode(jSONObject.toString());
        } catch (Exception e2) {
            ExceptionLogger.logTagged("NovelPageSchemeHelper", e2.toString());
            result = null;
        }
        return result;
    }

    /**
     * Parses the router entity's param value as JSON; a null entity or null params give null, and
     * a missing or unparseable value is logged and also gives null.
     */
    public static JSONObject getParamJson(NovelRouterEntity routerEntity) {
        if (routerEntity == null) {
            return null;
        }
        HashMap<String, String> params = routerEntity.getParams();
        if (params == null) {
            return null;
        }
        try {
            return new JSONObject(params.get("param"));
        } catch (Exception e2) {
            ExceptionLogger.logException(e2);
            return null;
        }
    }

    /**
     * Maps the two NovelActionBar title templates onto their BdActionBar counterparts; any other
     * template leaves the action bar unchanged.
     */
    public static void applyActionBarTemplate(ActionBarHost host, int type, NovelActionBar.d_2 template) {
        if (template == NovelActionBar.d_2.BALCK_TITLE_TEMPLATE) {
            AppContext.applyTemplate(host.actionBar, type, BdActionBar.c_2.BALCK_TITLE_TEMPLATE);
        } else if (template == NovelActionBar.d_2.WHITE_TITLE_TEMPLATE) {
            AppContext.applyTemplate(host.actionBar, type, BdActionBar.c_2.WHITE_TITLE_TEMPLATE);
        }
    }

    /**
     * Reassigning the params makes the view lay out again, and attaches them in the case where
     * getMarginParams had to create new ones.
     */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams marginParams;
        if (view != null && (marginParams = getMarginParams(view)) != null) {
            marginParams.topMargin = topMargin;
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * Takes the ad, source and button keys from their objects, using null for any null object, and
     * forwards them with the six extra arguments to AdStatistics.report.
     */
    public static void reportAdStat(AdData adData, NovelSource novelSource, AdButtonPart adButtonPart, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        String buttonKey = null;
        String adKey = adData != null ? adData.adKey : null;
        String sourceKey = novelSource != null ? novelSource.sourceKey : null;
        if (adButtonPart != null) {
            buttonKey = adButtonPart.buttonKey;
        }
        AdStatistics.report(adKey, sourceKey, buttonKey, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    /**
     * Registers obj on the shared event bus; unregisterBus removes it.
     */
    public static void registerBus(Object obj) {
        NovelEventBus.INSTANCE.getBus().register(obj);
    }

    /**
     * Subscribes obj to events of cls on the shared bus, passing 1 and the observer.
     */
    public static <T> void registerBusCallback(Object obj, Class cls, ResultObserver<T> resultObserver) {
        NovelEventBus.INSTANCE.getBus().subscribe(obj, cls, 1, resultObserver);
    }

    /**
     * Null runnables are ignored; others go to Scheduler.post.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Scheduler.post(runnable);
    }

    /**
     * Reports event 1146 with gid and cid taken from the current task and chapter.
     */
    public static void report1146(String from, String type, String page, String source, String value) {
        String gid = "" + NovelUtility.getCurrentTaskId();
        String cid = NovelUtility.getCurrentCid();
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        reportUbcWithExt("1146", type, page, source, from, value, hashMap);
    }

    /**
     * Reports event 1022, putting each id into ext only when it is non-empty, so a call with all
     * three empty sends no ext.
     */
    public static void report1022(String from, String type, String page, String source, String value, String bookId, String cid, String cpid) {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(bookId)) {
            hashMap.put("bookid", bookId);
        }
        if (!TextUtils.isEmpty(cid)) {
            hashMap.put("cid", cid);
        }
        if (!TextUtils.isEmpty(cpid)) {
            hashMap.put("cpid", cpid);
        }
        reportUbcWithExt("1022", type, page, source, from, value, hashMap);
    }

    /**
     * Reports event 819 with ids supplied by the caller and, unlike report819WithSource, no
     * adsource or adjili field.
     */
    public static void report819(String from, String type, String page, String source, String value, String adMould, String adType, String bookId, String cid, String cpid) {
        HashMap hashMap = new HashMap();
        hashMap.put("admould", adMould);
        hashMap.put("adtype", adType);
        hashMap.put("bookid", bookId);
        hashMap.put("cid", cid);
        hashMap.put("cpid", cpid);
        reportUbcWithExt("819", type, page, source, from, value, hashMap);
    }

    /**
     * Reports event 1764 with isGenuine sent as 1 or 0.
     */
    public static void report1764(String from, String type, String page, String source, String value, String gid, boolean isGenuine, String saveContent) {
        String taskId = "" + NovelUtility.getCurrentTaskId();
        NovelUtility.getCurrentCid();
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("isGenuine", isGenuine ? "1" : "0");
        hashMap.put("saveContent", saveContent);
        reportUbcWithExt("1764", type, page, source, from, value, hashMap);
    }

    /**
     * Encodes with the named charset and falls back to the platform default when the charset is
     * unknown or any other exception occurs; str must not be null, since the fallback calls it
     * too.
     */
    public static byte[] encodeString(String str, String charsetName) {
        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return str.getBytes();
        } catch (Exception e3) {
            e3.printStackTrace();
            return str.getBytes();
        }
    }

    public static final byte[] base64Encode(byte[] bArr) {
        return Base64Encoder.a(bArr);
    }

    /**
     * Storage key scoped to the anonymous user id; the dialog time, dialog count, economic x and y
     * and server timestamp keys below follow the same prefix plus uid pattern.
     */
    public static String getShelfCacheKey() {
        return Strings.concat("key_shelf_cache_data_", NovelUtility.getAnonymousUid());
    }

    /**
     * Looks a book up by key through the lazily cached service, which getBookByType shares.
     */
    public static NovelBookRecord getBookByKey(String key) {
        if (novelService == null) {
            novelService = UrlUtil.INSTANCE.getService();
        }
        return novelService.findBookByKey(key);
    }

    /**
     * Queues a NovelHomeTopMarginFixer on the view's message queue through View.post; a null view
     * is ignored.
     */
    public static void postViewAction(View view) {
        if (view != null) {
            view.post(new NovelHomeTopMarginFixer(view));
        }
    }

    public static void unregisterBus(Object obj) {
        NovelEventBus.INSTANCE.getBus().unregister(obj);
    }

    /**
     * Reports event 580 for the current task and chapter.
     */
    public static void report580(String from, String type, String page, String source, String value) {
        String gid = "" + NovelUtility.getCurrentTaskId();
        String cid = NovelUtility.getCurrentCid();
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        reportUbcWithExt("580", type, page, source, from, value, hashMap);
    }

    /**
     * Reports event 1053 with gid and cid supplied by the caller.
     */
    public static void report1053(String from, String type, String page, String source, String value, String gid, String cid) {
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        reportUbcWithExt("1053", type, page, source, from, value, hashMap);
    }

    /**
     * Reports event 1024; unlike report1022 it puts all three ids, empty or null ones included.
     */
    public static void report1024(String from, String type, String page, String source, String value, String bookId, String cid, String cpid) {
        HashMap hashMap = new HashMap();
        hashMap.put("bookid", bookId);
        hashMap.put("cid", cid);
        hashMap.put("cpid", cpid);
        reportUbcWithExt("1024", type, page, source, from, value, hashMap);
    }

    public static String getDialogLastTimeKey() {
        return Strings.concat("key_novel_book_shelf_dialog_last_time_", NovelUtility.getAnonymousUid());
    }

    /**
     * Looks a book up with type 4 through the shared cached service.
     */
    public static NovelBookRecord getBookByType(String key) {
        if (novelService == null) {
            novelService = UrlUtil.INSTANCE.getService();
        }
        return novelService.findBook(key, 4);
    }

    /**
     * Reports event 753 for the current task and chapter; report753WithIds sends the same event
     * with ids supplied by the caller.
     */
    public static void report753(String from, String type, String page, String source, String value) {
        String gid = "" + NovelUtility.getCurrentTaskId();
        String cid = NovelUtility.getCurrentCid();
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        reportUbcWithExt("753", type, page, source, from, value, hashMap);
    }

    public static void report753WithIds(String from, String type, String page, String source, String value, String gid, String cid) {
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        reportUbcWithExt("753", type, page, source, from, value, hashMap);
    }

    public static String getDialogTimesKey() {
        return Strings.concat("key_novel_book_shelf_dialog_times_", NovelUtility.getAnonymousUid());
    }

    /**
     * Reports event 780 with gid, cid and the comefrom value from ComeFromHelper.
     */
    public static void report780(String from, String type, String page, String source, String value, String gid, String cid) {
        HashMap hashMap = new HashMap();
        hashMap.put("gid", gid);
        hashMap.put("cid", cid);
        hashMap.put("comefrom", ComeFromHelper.getComeFrom());
        reportUbcWithExt("780", type, page, source, from, value, hashMap);
    }

    public static String getEconomicXKey() {
        return Strings.concat("key_novel_book_shelf_economic_x_", NovelUtility.getAnonymousUid());
    }

    public static String getEconomicYKey() {
        return Strings.concat("key_novel_book_shelf_economic_y_", NovelUtility.getAnonymousUid());
    }

    public static String getServerTimeStampKey() {
        return Strings.concat("key_shelf_server_time_stamp_", NovelUtility.getAnonymousUid());
    }
}
