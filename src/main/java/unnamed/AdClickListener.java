/*
 * Click handler for the end-frame ad view: reports a hot-area click to LoginManager when the host
 * holds ad data, then always triggers the host's download action.
 */
package unnamed;

import android.view.View;

import app.core.novel.video.tail.stats.AdButtonPart;
import app.core.novel.video.tail.stats.NovelSource;

public class AdClickListener implements View.OnClickListener {

    public final AdEndFrameView host;

    public AdClickListener(AdEndFrameView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only the report needs adData; clickDownload runs even when it is null.
        if (host.adData != null) {
            LoginManager.reportAdClick(host.context,
                    NovelSource.NAVIDEO_TAIL,
                    AdButtonPart.TAIL_HOTAREA,
                    host.adData.extraLog);
        }
        AdEndFrameView.clickDownload(host);
    }
}
