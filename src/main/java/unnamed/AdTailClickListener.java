/*
 * Handles a click on a video ad's end-frame button. It opens the owner's landing URL, or the
 * download URL if there is none. It records the click when ad data and a video view exist, and
 * then calls the video view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.sdk.core.ad.stat.type.AdButtonPart;
import novel.sdk.core.ad.stat.type.NovelSource;
import novel.sdk.core.data.ad.model.NovelAdData;

public class AdTailClickListener implements View.OnClickListener {

    public final AdEndFrameView owner;

    public AdTailClickListener(AdEndFrameView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The open URL wins when both are set. If neither is set nothing opens, but reporting and
        // the video call below still run.
        if (!TextUtils.isEmpty(owner.openUrl)) {
            AppContext.openUrl(owner.context, owner.openUrl);
        } else if (!TextUtils.isEmpty(owner.downloadUrl)) {
            // use light browser
            NovelUtility.openLightBrowser(owner.context, owner.downloadUrl);
        }

        NovelAdData data = owner.adData;
        // Both reports need a video view as well as ad data, so a click without a view opens the
        // URL but is not counted.
        if (data != null && owner.videoView != null) {
            LoginManager.reportTailClick(owner.context, NovelSource.NAVIDEO_TAIL, AdButtonPart.TAIL_BUTTON, data.pageId);
            NovelUtils.reportAdStat(AudioStateChecker.getStateKey(true), "click", "afd", LoginManager.getPageKey(owner.adData.pageName), "lastpage", null, "encourage", null);
        }

        NovelAdJiliVideoView view = owner.videoView;
        if (view != null) {
            view.a();
        }
    }
}
