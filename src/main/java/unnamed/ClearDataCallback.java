/*
 * Shows one toast through SearchLog, using the context MenuBottomDialog.getHostContext returns for
 * the stored dialog; it does nothing else.
 */
package unnamed;

import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

/**
 * Runs once the browser menu's "clear data" has emptied the caches: says so.
 */
public class ClearDataCallback implements Runnable {
    public final MenuBottomDialog dialog;

    public ClearDataCallback(MenuBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SearchLog.showToast(MenuBottomDialog.getHostContext(dialog), "已清除缓存");
    }
}
