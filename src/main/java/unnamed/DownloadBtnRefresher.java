/*
 * Reads the holder's button view when the runnable executes, not at construction, so the view
 * present at run time is the one used and a cleared view makes the call a no-op.
 */
package unnamed;

import app.core.novel.ad.inner.widget.holder.AdDownloadHolder;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

/**
 * runnable  下载按钮视图存在时调用其 m()
 */
public class DownloadBtnRefresher  implements Runnable {
    public final AdDownloadHolder holder;

    public DownloadBtnRefresher(AdDownloadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NovelAdInnerDownloadBtnView btnView = this.holder.downloadBtnView;
        if (btnView != null) {
            btnView.m();
        }
    }
}
