/*
 * Handles a click on the video ad's username. It logs a username click with the ad's extra info
 * when ad data is present, then passes the click to the view's ad click handler.
 */
package unnamed;

import android.view.View;

import com.app.novel.ad.video.model.NovelAdData;
import com.app.novel.business.stats.ad.AdButtonPart;
import com.app.novel.business.stats.ad.NovelSource;
import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

public class NovelAdVideoClickListener implements View.OnClickListener {

    public final NovelAdVideoView videoView;

    public NovelAdVideoClickListener(final NovelAdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        final NovelAdData adData = videoView.adData;
        if (adData != null) {
            AdStatistics.logClick(videoView.statContext, NovelSource.NAVIDEO,
                    AdButtonPart.USERNAME, adData.extInfo);
        }
        // The click is still handled when adData is null; only the log entry is skipped.
        NovelAdVideoView.handleAdClick(videoView);
    }
}
