/*
 * Handles a tap on the end frame's tail hot area. When ad data exists it reports a tail hot-area
 * click with the ad's click URL, and in every case it then calls AdEndFrameView.clickDownload for
 * the host.
 */
package unnamed;

import android.view.View;

import novel.sdk.core.stat.event.ad.AdButtonPart;
import novel.sdk.core.stat.event.ad.NovelSource;
import novel.sdk.core.video.ad.model.NovelAdData;

public class TailHotAreaClickListener2 implements View.OnClickListener {
    public final AdEndFrameView host;
    @Override
    public void onClick(View v) {
        NovelAdData data = host.adData;
        if (data != null) {
            AdStatistics.report(host.context,
                    NovelSource.NAVIDEO_TAIL,
                    AdButtonPart.TAIL_HOTAREA, data.clickUrl);
        }
        AdEndFrameView.clickDownload(host);
    }

    public TailHotAreaClickListener2(AdEndFrameView host) {
        this.host = host;
    }
}
