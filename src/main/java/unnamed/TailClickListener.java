/*
 * Click handler for the tail area of an AdEndFrameView. When the view holds ad data, it first
 * calls LoginManager.login with the ad's user name, tagged NAVIDEO_TAIL and TAIL_USERNAME.
 */
package unnamed;

import android.view.View;

import novel.sdk.core.stats.report.ad.AdButtonPart;
import novel.sdk.core.stats.report.ad.NovelSource;
import novel.sdk.core.reader.ads.model.NovelAdData;

public class TailClickListener implements View.OnClickListener {

    public final AdEndFrameView owner;

    @Override
    public void onClick(View v) {
        AdEndFrameView endFrameView = owner;
        NovelAdData adData = endFrameView.adData;
        if (adData != null) {
            LoginManager.login(endFrameView.context, NovelSource.NAVIDEO_TAIL, AdButtonPart.TAIL_USERNAME, adData.userName);
        }
        // Runs on every click, whether or not ad data is present.
        AdEndFrameView.clickDownload(owner);
    }

    public TailClickListener(AdEndFrameView endFrameView) {
        this.owner = endFrameView;
    }

}
