/*
 * Handles clicks on a novel ad video view. It reports an ICON click to AdStatistics when the view
 * has ad data, then always hands the click to NovelAdVideoView.handleClick.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import app.core.novel.feature.ad.stats.AdButtonPart;
import app.core.novel.feature.ad.stats.NovelSource;

public class AdVideoClickListener implements View.OnClickListener {
    public final NovelAdVideoView videoView;

    public AdVideoClickListener(NovelAdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        // Without adData there is no extraInfo to report, so only the stat is skipped and the
        // click is still passed on.
        if (this.videoView.adData != null) {
            AdStatistics.reportClick(this.videoView.statPage, NovelSource.NAVIDEO, AdButtonPart.ICON, this.videoView.adData.extraInfo);
        }
        NovelAdVideoView.handleClick(this.videoView);
    }
}
