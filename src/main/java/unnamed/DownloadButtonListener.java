/*
 * Adapts a download holder to the listener interface of the inner download button.
 */
package unnamed;

import client.common.novel.ad.base.download.button.AdDownloadHolder;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

public class DownloadButtonListener implements NovelAdInnerDownloadBtnView.DownloadBtnListener {

    public DownloadButtonListener(AdDownloadHolder adDownloadHolder) {
    }
}
