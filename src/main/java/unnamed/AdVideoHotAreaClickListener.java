/*
 * Click handler for a NovelAdVideoView's hot area: it reports an AdStatistics click for source
 * NAVIDEO and part HOT_AREA, using the view's adContext and the ad's extInfo, then hands the click
 * to the static NovelAdVideoView.handleClick.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

import core.common.novel.ad.stat.event.AdButtonPart;
import core.common.novel.ad.stat.event.NovelSource;

/**
 * 视频广告视图的点击监听器，上报点击统计后交给视图处理
 */
public class AdVideoHotAreaClickListener implements View.OnClickListener {

    public final NovelAdVideoView videoView;

    public AdVideoHotAreaClickListener(NovelAdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        // The click statistic is reported only when ad data exists. The view's click handling runs
        // afterwards either way.
        if (videoView.adData != null) {
            AdStatistics.reportClick(videoView.adContext,
                    NovelSource.NAVIDEO,
                    AdButtonPart.HOT_AREA,
                    videoView.adData.extInfo);
        }
        NovelAdVideoView.handleClick(videoView);
    }
}
