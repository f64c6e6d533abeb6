/*
 * Download-button listener for a novel-detail ad. It acts on the ad item kept in a static field of
 * the ad manager and does nothing while that field is null. The main button logs a click event and
 * fires the ad click; the subtitle only reports a click tagged as subtitle.
 */
package unnamed;

import app.novel.reader.core.stat.type.AdButtonPart;
import app.novel.reader.core.stat.type.NovelSource;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

public class NovelAdDownloadClickListener implements NovelAdInnerDownloadBtnView.OnButtonClickListener {
    @Override // com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView.OnButtonClickListener
    public void onButtonClick() {
        AdItem adItem = HvAdManager.listener;
        if (adItem != null) {
            adItem.logClickEvent("addetailurl");
            adItem.onAdClick(NovelSource.NOVELDETAIL, AdButtonPart.BUTTON);
        }
    }

    @Override // com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView.OnButtonClickListener
    public void onSubTitleClick() {
        AdItemExt adItem = HvAdManager.listener;
        if (adItem == null) {
            return;
        }
        adItem.reportClick("addetailurl", AdButtonPart.SUB_TITLE);
    }

    public NovelAdDownloadClickListener(HvAdManager hvAdManager) {
    }
}
