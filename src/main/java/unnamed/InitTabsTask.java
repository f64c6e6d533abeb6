/*
 * Fills a TabManager from its table in a fixed order, then marks it initialized.
 */
package unnamed;

import java.util.ArrayList;

/**
 * TabManager's first load: fresh lists, the rows of the tab table, then the invalid rows deleted.
 */
public class InitTabsTask implements Runnable {
    public final TabManager manager;

    public InitTabsTask(TabManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The new empty lists come first, so loadTabs and deletePending start from fresh lists
        // rather than earlier contents.
        TabManager.setTabs(manager, new ArrayList());
        TabManager.setPendingDeleteTabs(manager, new ArrayList());
        TabManager.loadTabs(manager);
        TabManager.deletePending(manager);
        // Set last, so initialized turns true only once both loading and deletion have finished.
        manager.initialized = true;
    }
}
