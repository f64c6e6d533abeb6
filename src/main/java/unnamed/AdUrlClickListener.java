/*
 * Handles a click on a video ad's link. It reads the shared static VideoAdPlayer.currentConfig
 * rather than any per-instance state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import common.core.novel.data.track.model.AdButtonPart;
import common.core.novel.data.track.model.NovelSource;

public class AdUrlClickListener implements View.OnClickListener {

    /**
     * The player argument is not stored, so every instance acts on whatever config is current at
     * click time.
     */
    public AdUrlClickListener(final VideoAdPlayer player) {
    }
    
    @Override
    public void onClick(final View view) {
        final PlayerConfig config = VideoAdPlayer.currentConfig;
        // With no current config or an empty ad URL, the click does nothing: no URL is opened, no
        // event is sent and no report is made.
        if (config != null && !TextUtils.isEmpty(config.adUrl)) {
            AdPlayerUtil.openUrl(config.adUrl);
            // The "adurl" event and the novel-detail click report follow only after the URL has
            // been handed off.
            config.onEvent("adurl");
            NovelReaderUtils.reportClick(NovelSource.NOVELDETAIL, AdButtonPart.VIDEO, config.itemId, false, null);
        }
    }
}
