/*
 * Handles a menu-hide event by looking up the reader host held in ActiveReaderHolder. It then runs
 * whatever handler that host has registered under the "menu_hide" key, passing an empty argument
 * array.
 */
package unnamed;

import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;

/**
 * \u83dc\u5355\u9690\u85cf\u4e8b\u4ef6\u5206\u53d1\u5668
 * \u7528\u4e8e\u5728\u9605\u8bfb\u9875\u9762\u4e2d\u5904\u7406\u83dc\u5355\u9690\u85cf\u4e8b\u4ef6\u5e76\u5206\u53d1\u7ed9\u76f8\u5e94\u89c2\u5bdf\u8005
 */
public class MenuHideDispatcher implements ReaderPagerTabBar.OnMenuHideListener {
    /**
     * \u6784\u9020\u51fd\u6570
     */
    public MenuHideDispatcher(ChangeChapterMenuView view) {
    }

    /**
     * \u83dc\u5355\u9690\u85cf\u4e8b\u4ef6\u56de\u8c03\u65b9\u6cd5
     */
    @Override
    public void onMenuHidden() {
        // A null holder value passes the cast and makes the call do nothing.
        ReaderHost readerHost = (ReaderHostImpl) ActiveReaderHolder.instance;
        if (readerHost != null) {
            // \u901a\u8fc7\u65b9\u6cd5\u540d\u5206\u53d1\u83dc\u5355\u9690\u85cf\u4e8b\u4ef6
            Object[] args = new Object[0];
            // The handler is looked up by the fixed key "menu_hide"; if none is registered, the
            // event is dropped.
            ReaderHost.Handler handler = readerHost.handlers.get("menu_hide");
            if (handler != null) {
                handler.invoke(args);
            }
        }
    }
}
