/*
 * Runnable that, when run, marks the temporary free toast kept for this book id as no longer
 * showing, looking it up with the app context.
 */
package unnamed;

import app.core.novel.reader.hint.toast.TempFreeToast;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class CacheRefreshTask implements Runnable {

    public final String bookId;

    public CacheRefreshTask(NovelCoreReaderManagerCallbackImpl callbackImpl, String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void run() {
        TempFreeToast.get(NovelAppHelper.getAppContext(), bookId).setShowing(false);
    }
}
