/*
 * Same click flow as for the other ad video view, but for NovelAdJiliVideoView and reporting the
 * HOT_AREA button part instead of ICON.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import app.core.novel.feature.ad.stats.AdButtonPart;
import app.core.novel.feature.ad.stats.NovelSource;

/**
 * 激励视频广告视图的点击监听器，上报点击统计后交给视图处理
 */
public class JiliVideoClickListener implements View.OnClickListener {
    public final NovelAdJiliVideoView videoView;

    public JiliVideoClickListener(NovelAdJiliVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        // The stat needs adData for its extraInfo; without it, only reporting is skipped and
        // handleClick still runs.
        if (this.videoView.adData != null) {
            AdStatistics.reportClick(this.videoView.statPage, NovelSource.NAVIDEO, AdButtonPart.HOT_AREA, this.videoView.adData.extraInfo);
        }
        NovelAdJiliVideoView.handleClick(this.videoView);
    }
}
