/*
 * Lazily created holder for the tone menu view. createMenuView builds the view from the
 * application context and keeps it, so it must run before showToneMenu has any effect. A
 * successful show is then broadcast through the reader message dispatcher.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView;

/**
 * Manager for tone menu.
 */
public class ToneMenuManager {
    public static ToneMenuManager instance = null;
    public ToneMenuView menuView;

    public static ToneMenuManager getInstance() {
        if (instance == null) {
            instance = new ToneMenuManager();
        }
        return instance;
    }

    /**
     * Each call replaces the kept view, so later show calls use the newest view.
     */
    public ToneMenuView createMenuView() {
        menuView = new ToneMenuView(NovelAppHelper.getApplicationContext());
        return menuView;
    }

    public void showToneMenu(boolean show) {
        // Calls with false do nothing, and so do calls made before a view exists. The message is
        // sent only when tryShow reports that the menu was actually shown.
        if (show && menuView != null) {
            boolean ok = menuView.tryShow();
            if (ok) {
                ReaderMessageDispatcher.getInstance().dispatch("READER_MSG_SHOW_TONE_MENU", "true");
            }
        }
    }
}
