/*
 * Runnable that calls n() on the inner-ad detail button and m() on the download button, both held
 * statically in AdInnerButtons, and skips either one that is null.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

/**
 * 按钮刷新任务
 */
public final class AdButtonRefreshTask implements Runnable {
    @Override
    public void run() {
        NovelAdInnerDetailBtnView detailBtn = AdInnerButtons.detailBtn;
        if (detailBtn != null) {
            detailBtn.n();
        }
        NovelAdInnerDownloadBtnView downloadBtn = AdInnerButtons.downloadBtn;
        if (downloadBtn != null) {
            downloadBtn.m();
        }
    }
}
