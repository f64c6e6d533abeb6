/*
 * Runnable that opens the novel download list from the callback's activity, but only when an item
 * was supplied.
 */
package unnamed;

import c.c.j.p0.j1.g0;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListLauncher implements Runnable {

    public final DownloadListCallback2 host;
    public final g0 item;

    public DownloadListLauncher(DownloadListCallback2 downloadListCallback, g0 info) {
        this.host = downloadListCallback;
        this.item = info;
    }

    @Override
    public void run() {
        // A null item makes run a no-op.
        if (item != null) {
            NovelDownloadListActivity.a(host.activity);
        }
    }
}
