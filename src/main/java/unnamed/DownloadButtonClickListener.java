/*
 * Click handler for an ad download button. It first has the download item sync its status, then
 * notifies the button's i listener if one is set.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

public class DownloadButtonClickListener implements View.OnClickListener {
    public final NovelAdInnerDownloadBtnView button;
    public final DownloadItem2 downloadItem;

    @Override
    public void onClick(View view) {
        this.downloadItem.syncStatus();
        // The listener is read at click time, so one set after this handler was attached is still
        // called.
        NovelAdInnerDownloadBtnView.b_2 listener = this.button.i;
        if (listener != null) {
            listener.a();
        }
    }

    public DownloadButtonClickListener(NovelAdInnerDownloadBtnView novelAdInnerDownloadBtnView, DownloadItem2 downloadItem2) {
        this.button = novelAdInnerDownloadBtnView;
        this.downloadItem = downloadItem2;
    }
}
