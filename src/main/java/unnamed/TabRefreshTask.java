/*
 * A Runnable that hands a TabRefreshAction wrapping itself to the main thread, so the action runs
 * there whatever thread calls run.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;

public class TabRefreshTask implements Runnable {
    public final NovelCommonWebTab tab;

    @Override
    public void run() {
        NovelUtils.runOnMainThread(new TabRefreshAction(this));
    }

    public TabRefreshTask(NovelCommonWebTab tab) {
        super();
        this.tab = tab;
    }
}
