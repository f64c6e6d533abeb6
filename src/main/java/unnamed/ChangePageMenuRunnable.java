/*
 * Deferred task that tells a page-change menu view to update its menu when it runs.
 */
package unnamed;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

public class ChangePageMenuRunnable implements Runnable {

    public final ChangePageMenuView menuView;

    public ChangePageMenuRunnable(ChangePageMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void run() {
        menuView.updateMenu();
    }
}
