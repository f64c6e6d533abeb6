/*
 * Handles a click on the end frame's tail hot area. When the host has ad data, it first reports
 * the click with the host's source, the NAVIDEO_TAIL source and the TAIL_HOTAREA part, plus the
 * ad's extra info.
 */
package unnamed;

import android.view.View;

import app.core.reader.stat.event.AdStat.AdButtonPart;
import app.core.reader.stat.event.AdStat.NovelSource;

public class TailHotAreaClickListener implements View.OnClickListener {

    public final AdEndFrameView host;

    public TailHotAreaClickListener(AdEndFrameView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.adData != null) {
            LoginManager.reportAdClick(host.source, NovelSource.NAVIDEO_TAIL, AdButtonPart.TAIL_HOTAREA,
                    host.adData.extraInfo);
        }

        // Runs whether or not ad data was present, so a click without data skips only the report.
        AdEndFrameView.clickDownload(host);
    }
}
