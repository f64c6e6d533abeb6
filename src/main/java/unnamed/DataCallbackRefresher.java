/*
 * Runnable that, when run, turns on the bookshelf tip flag of the given callback through the
 * static setter.
 */
package unnamed;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

/**
 * 将DataServiceCallbackImpl的书架提示标记置为true
 */
public class DataCallbackRefresher implements Runnable {
    public final DataServiceCallbackImpl callback;

    public DataCallbackRefresher(DataServiceCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DataServiceCallbackImpl.setNeedShowBookshelfTip(callback, true);
    }
}
