/*
 * Clearing runs first so loading fills empty lists; in the other order the freshly read tabs would
 * be wiped.
 */
package unnamed;

/**
 * Reads the tab table again into TabManager's emptied lists.
 */
public class ReloadTabsTask implements Runnable {
    public final TabManager manager;

    public ReloadTabsTask(TabManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TabManager.clearLists(manager);
        TabManager.loadTabs(manager);
    }
}
