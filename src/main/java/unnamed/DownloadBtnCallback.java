/*
 * Routes the two click kinds of an inner-ad download button view to the host ad view's click
 * handler, reporting each as a click tagged with the matching AdButtonPart.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import novel.sdk.ad.core.inner.widget.view.InnerAdView;
import novel.sdk.ad.core.stat.click.AdButtonPart;

public class DownloadBtnCallback implements NovelAdInnerDownloadBtnView.ClickListener {
    public final InnerAdView host;

    public DownloadBtnCallback(InnerAdView host) {
        this.host = host;
    }

    @Override
    public void onButtonClick() {
        // The handler is read from the host on every click, so one attached or cleared later is
        // picked up, and clicks are dropped while it is null.
        AdClickHandler stat = this.host.clickHandler;
        if (stat != null) {
            stat.handleClick(AdButtonPart.BUTTON, false);
        }
    }

    @Override
    public void onSubTitleClick() {
        AdClickHandler stat = this.host.clickHandler;
        if (stat != null) {
            stat.handleAreaClick(AdButtonPart.SUB_TITLE);
        }
    }
}
