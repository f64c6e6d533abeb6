/*
 * Runnable that, when run, calls one method on each of the two views held in InnerAdViewHolder's
 * static fields and skips any that is null. The fields are read when the task runs, so it acts on
 * whatever views are set at that moment.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

public final class ClearAdViewsTask implements Runnable {
    @Override
    public void run() {
        NovelAdInnerDetailBtnView adDetailView = InnerAdViewHolder.detailBtnView;
        if (adDetailView != null) {
            adDetailView.n();
        }

        NovelAdInnerDownloadBtnView adDownloadView = InnerAdViewHolder.downloadBtnView;
        if (adDownloadView != null) {
            adDownloadView.m();
        }
    }
}
