/*
 * Task that calls NovelHomeActivity.a with the app context, the source string "reader" and the
 * BOOKSHELF value; the ReaderExitHelper passed to the constructor is neither stored nor used.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

public class OpenBookshelfRunnable implements Runnable
{
    public OpenBookshelfRunnable(ReaderExitHelper helper) {
    }

    public void run() {
        NovelHomeActivity.a(NovelAppHelper.getAppContext(), "reader", NovelHomeActivity.i.BOOKSHELF);
    }
}
