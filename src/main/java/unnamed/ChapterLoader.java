/*
 * Starts a comments request for one url. The request gets the key parsed from the url and any
 * chapter items already cached for it, and its results go to a LoadListener tied to the given
 * view. runAsync posts comment binding to the main thread. onReadClick handles the key, sends a
 * click stat and registers a bus callback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class ChapterLoader {
    public String url;
    public ChapterLoader(String url) {
        this.url = url;
    }

    public void loadChapter(final View view) {
        // A null or empty url makes loadChapter do nothing.
        if (!TextUtils.isEmpty(url)) {
            ChapterData data = DataHelper.getChapterData(url);
            // With no cached chapter data, the request receives a null list.
            List list = data == null ? null : data.items;
            BaseRequest request = new VariousCommentsRequest(AudioStateChecker.parseKey(url), url, list);
            request.listener = new LoadListener(this, view);
            request.execute();
        }
    }

    public final void runAsync(final View view, final SearchItem2 item) {
        // A null view skips the bind entirely.
        if (view != null) {
            NovelUtils.runOnMainThread(new CommentBindRunnable(this, item, view));
        }
    }

    public void onReadClick(final View view, String key) {
        AudioStateChecker.handleKey(key);
        NovelUtils.sendTimedStat("novel", "click", "readpage", "chapterscomment", null);
        NovelUtils.registerBusCallback(this, NoopCallback2.class, new ClickCallback(this, view));
    }
}
