/*
 * Handles a tap on the video ad's hot area. It reports an ad click with the ad's extra params when
 * ad data is present, then passes the click to the video view's own hot-area handler.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.app.core.data.stat.ad.AdButtonPart;
import novel.app.core.data.stat.ad.NovelSource;
import novel.app.core.module.base.ad.NovelAdData;

public class JiliVideoAdClickListener implements View.OnClickListener {

    public final NovelAdJiliVideoView adVideoView;

    public JiliVideoAdClickListener(NovelAdJiliVideoView novelAdJiliVideoView) {
        this.adVideoView = novelAdJiliVideoView;
    }

    @Override
    public void onClick(View view) {
        NovelAdJiliVideoView novelAdJiliVideoView = this.adVideoView;
        NovelAdData adData = novelAdJiliVideoView.adData;
        // Without ad data, only the report is skipped. The hot-area handler below still runs.
        if (adData != null) {
            LoginManager.reportAdClick(novelAdJiliVideoView.hostContext, NovelSource.NAVIDEO, AdButtonPart.HOT_AREA, adData.extraParams);
        }
        NovelAdJiliVideoView.onHotAreaClick(this.adVideoView);
    }
}
