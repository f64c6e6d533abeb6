/*
 * Handles a click on the video ad's icon. It logs an icon click with the ad's extra info when ad
 * data is present, then passes the click to the view's ad click handler.
 */
package unnamed;

import android.view.View;

import com.app.novel.ad.video.model.NovelAdData;
import com.app.novel.business.stats.ad.AdButtonPart;
import com.app.novel.business.stats.ad.NovelSource;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

public class NovelAdJiliClickListener implements View.OnClickListener {

    public final NovelAdJiliVideoView jiliVideoView;

    public NovelAdJiliClickListener(final NovelAdJiliVideoView videoView) {
        this.jiliVideoView = videoView;
    }

    @Override
    public void onClick(View v) {
        final NovelAdData adData = jiliVideoView.adData;
        if (adData != null) {
            AdStatistics.logClick(jiliVideoView.statContext, NovelSource.NAVIDEO,
                    AdButtonPart.ICON, adData.extInfo);
        }
        // The click is still handled when adData is null; only the log entry is skipped.
        NovelAdJiliVideoView.handleAdClick(jiliVideoView);
    }
}
