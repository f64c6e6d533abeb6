package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import core.common.novel.ad.stat.event.AdButtonPart;
import core.common.novel.ad.stat.event.NovelSource;

/**
 * 激励视频广告视图的点击监听器，上报点击统计后交给视图处理
 */
public class JiliVideoClickListener implements View.OnClickListener {

    public final NovelAdJiliVideoView jiliVideoView;

    public JiliVideoClickListener(NovelAdJiliVideoView jiliVideoView) {
        this.jiliVideoView = jiliVideoView;
    }

    @Override
    public void onClick(View view) {
        // The statistic needs adData. handleClick runs afterwards whether or not a report was
        // sent.
        if (jiliVideoView.adData != null) {
            AdStatistics.reportClick(jiliVideoView.adContext,
                    NovelSource.NAVIDEO,
                    AdButtonPart.HOT_AREA,
                    jiliVideoView.adData.extInfo);
        }
        NovelAdJiliVideoView.handleClick(jiliVideoView);
    }
}
