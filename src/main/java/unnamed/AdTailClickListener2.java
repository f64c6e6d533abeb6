/*
 * Handles a tap on the end frame shown after an ad video: it opens the ad's landing page or starts
 * its download, records the click for the ad, then calls through to the frame's video view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import app.core.novel.feature.stat.type.AdButtonPart;
import app.core.novel.feature.stat.type.NovelSource;
import app.core.novel.reader.ad.model.NovelAdData;

public class AdTailClickListener2 implements View.OnClickListener {

    public final AdEndFrameView tailView;

    public AdTailClickListener2(AdEndFrameView view) {
        tailView = view;
    }

    @Override
    public void onClick(View v) {
        // A landing URL wins over a download URL; when both are empty the tap still records the
        // click but opens nothing.
        if (!TextUtils.isEmpty(tailView.openUrl)) {
            AppContext.openUrl(tailView.context, tailView.openUrl);
        } else if (!TextUtils.isEmpty(tailView.downloadUrl)) {
            NovelUtility.startDownload(tailView.context, tailView.downloadUrl);
        }

        if (tailView.adData != null) {
            LoginManager.handleAdClick(tailView.context, NovelSource.NAVIDEO_TAIL, AdButtonPart.TAIL_BUTTON, tailView.adData.clickParam);
            String page = AudioStateChecker.getPageName(true);
            NovelAdData adData = tailView.adData;
            NovelUtils.reportAdStat(page, "click", "afd", LoginManager.buildStatExt(adData.logExt), "lastpage", null, "encourage", "");
        }

        NovelAdJiliVideoView videoView = tailView.videoView;
        if (videoView != null) {
            videoView.a();
        }
    }
}
