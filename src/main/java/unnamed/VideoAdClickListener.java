/*
 * Handles a tap on the video ad's hot area. It reports an ad click with the ad's extra params when
 * ad data is present, then passes the click to the video view's own hot-area handler.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

import novel.app.core.data.stat.ad.AdButtonPart;
import novel.app.core.data.stat.ad.NovelSource;
import novel.app.core.module.base.ad.NovelAdData;

public class VideoAdClickListener implements View.OnClickListener {

    public final NovelAdVideoView adVideoView;

    public VideoAdClickListener(NovelAdVideoView novelAdVideoView) {
        this.adVideoView = novelAdVideoView;
    }

    @Override
    public void onClick(View view) {
        NovelAdVideoView novelAdVideoView = this.adVideoView;
        NovelAdData adData = novelAdVideoView.adData;
        // Without ad data, only the report is skipped. The hot-area handler below still runs.
        if (adData != null) {
            LoginManager.reportAdClick(novelAdVideoView.hostContext, NovelSource.NAVIDEO, AdButtonPart.HOT_AREA, adData.extraParams);
        }
        NovelAdVideoView.onHotAreaClick(this.adVideoView);
    }
}
