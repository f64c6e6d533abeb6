/*
 * A runnable that reports a bookmark click from the main menu to the reader event listener,
 * passing along the stored extra string.
 */
package unnamed;

import app.core.novel.reader.event.MenuEvent;

import com.baidu.searchbox.reader.view.MainMenuView;

public class BookmarkClickTask implements Runnable {
    public final MainMenuView menuView;
    public final ReaderEventListener listener;
    public final String extra;

    public BookmarkClickTask(MainMenuView mainMenuView, ReaderEventListener eventListener, String str) {
        this.menuView = mainMenuView;
        this.listener = eventListener;
        this.extra = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The event is sent before the menu hides, and the menu still hides when no listener was
        // supplied.
        ReaderEventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onEvent(MenuEvent.EVENT_CLICK_BOOKMARK, this.extra);
        }
        this.menuView.hide();
    }
}
