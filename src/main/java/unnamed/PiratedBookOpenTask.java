/*
 * Decides how to open a book reached from a web URL. With no chapter info, a book id that is not
 * above zero, or the id 12345, it simply opens the URL as a web novel. Otherwise it posts a result
 * code to the main thread and then either shows the pirated-site dialog directly, shows a dialog
 * carrying the chapter info for books not recorded as type 1, or for type 1 books shows a
 * full-screen guide when a plugin instance exists and opens the URL otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

import novel.core.lib.model.NovelChapterInfo;

public class PiratedBookOpenTask implements Runnable {

    public final NovelCoreReaderManagerCallbackImpl callbackImpl;
    public final NovelChapterInfo chapterInfo;
    public final String url;
    public final boolean showDirectDialog;
    public final boolean isNightMode;

    public PiratedBookOpenTask(NovelCoreReaderManagerCallbackImpl callbackImpl, NovelChapterInfo chapterInfo, String url, boolean showDirectDialog, boolean isNightMode) {
        this.callbackImpl = callbackImpl;
        this.chapterInfo = chapterInfo;
        this.url = url;
        this.showDirectDialog = showDirectDialog;
        this.isNightMode = isNightMode;
    }

    @Override
    public void run() {
        if (chapterInfo == null) {
            WebNovelOpener.getInstance().open(false, url);
            return;
        }
        // The check below treats any parsed value of zero or less as unusable and falls back to
        // opening the URL.
        long iBookId = NovelUtility.parseLongSafe(chapterInfo.bookId);
        if (iBookId <= 0) {
            WebNovelOpener.getInstance().open(false, url);
            return;
        }
        if (iBookId == 12345L) {
            WebNovelOpener.getInstance().open(false, url);
            return;
        }
        BookShelfItem item = new BookShelfItem();
        item.bookId = iBookId;
        NovelBookInfo bookInfo = SourceResolver.getInstance().getBookInfo(iBookId);
        // The flag becomes 1 only when the source resolver knows this book and reports type 1; a
        // book it does not know counts as 0.
        int iPirateBook = 0;
        if (bookInfo != null && bookInfo.type == 1) {
            iPirateBook = 1;
        }
        NovelUtils.runOnMainThread(new ResultCode(1));
        // The direct dialog takes priority over the type check: it uses dialog_type 0, passes the
        // night mode flag, and the method returns right after starting it.
        if (showDirectDialog) {
            Intent it = new Intent(callbackImpl.j, NovelPiratedDialogActivity.class);
            it.putExtra("is_night_mode", isNightMode);
            it.putExtra("current_url", url);
            it.putExtra("dialog_type", 0);
            // Android requires this flag when an activity is started from a context that is not
            // itself an activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callbackImpl.j.startActivity(it);
            // When the chapter asks for no background, the reader session's pending URL is cleared
            // after the dialog is started.
            if (chapterInfo != null) {
                if (chapterInfo.noBackground) {
                    ReaderSession.getInstance().pendingUrl = "";
                }
            }
            return;
        }
        if (iPirateBook == 0) {
            // 当前书籍不是盗版
            Intent it = new Intent(callbackImpl.j, NovelPiratedDialogActivity.class);
            it.putExtra("current_url", url);
            it.putExtra("dialog_type", 1);

            // The chapter info travels as a serializable inside a bundle; is_need_background is
            // put only when the chapter asks for no background, so otherwise the extra is absent.
            Bundle bundle = new Bundle();
            if (chapterInfo != null) {
                if (chapterInfo.noBackground) {
                    it.putExtra("is_need_background", false);
                }
            }
            bundle.putSerializable("book_info", chapterInfo);

            it.putExtra("book_info_bundle", bundle);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callbackImpl.j.startActivity(it);

        } else {
            // 当前书籍为盗版书
            if (NovelAppUtils.getPluginInstance(false) != null) {
                // The guide opens full screen from the application context, with guide_type
                // show_illegal_append_download_ad_dlg and the URL passed as webUrl.
                Intent it = new Intent(AppContext.get(), NovelFloatGuideActivity.class);
                it.putExtra("guide_type", "show_illegal_append_download_ad_dlg");
                it.putExtra("is_fullscreen", true);
                it.putExtra("webUrl", url);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.get().startActivity(it);
            } else {
                // Without a plugin instance, the URL is opened as a web novel, as in the early
                // exits.
                WebNovelOpener.getInstance().open(false, url);
            }
        }
    }

}
