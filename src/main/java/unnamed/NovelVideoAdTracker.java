/*
 * Reports ad events for a video ad shown on a novel detail page, on top of the PlayerConfig it
 * extends. reportShow records the start time, sends a show stat and a SHOW ad event, then calls
 * AdPlayerUtil.reportShow. Pause and completion both go through reportVideoEvent, which adds the
 * player's current position and duration.
 */
package unnamed;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import core.base.modules.account.AccountManager;
import core.base.modules.feature.stats.ad.AdAction;
import core.base.modules.feature.stats.ad.AdButtonPart;
import core.base.modules.feature.stats.ad.NovelSource;

public class NovelVideoAdTracker extends PlayerConfig {
    /**
     * Wall-clock time of the last reportShow call, in milliseconds.
     */
    public long startTimeMillis;
    public boolean hasReportedShow;

    public NovelVideoAdTracker(boolean option, AdData ad, String bundle) {
        super(option, ad, bundle, null);
    }

    public final void reportVideoEvent(NovelBaseVideoPlayer novelBaseVideoPlayer, AdAction eventCode) {
        // The flag sent is "0" when Fa() returns 1 and "1" for any other value.
        String str = "1";
        if (novelBaseVideoPlayer.Fa() == 1) {
            str = "0";
        }
        // The ad id comes from wa().C() and is null when wa() returns null.
        NovelReaderUtils.reportAdEvent(
                eventCode,
                NovelSource.NOVELDETAIL,
                AdButtonPart.VIDEO,
                novelBaseVideoPlayer.wa() == null ? null : novelBaseVideoPlayer.wa().C(),
                str,
                "" + AdPlayerUtil.getPosition(novelBaseVideoPlayer),
                String.valueOf(AdPlayerUtil.getDuration(novelBaseVideoPlayer)),
                "0"
        );
    }

    public void reportShow() {
        startTimeMillis = System.currentTimeMillis();
        String from = AdPlayerUtil.getStatFrom(context);
        String page = AdPlayerUtil.getStatPage(context, false);
        String info = adInfo;
        NovelUtils.reportAdStat(from, "show", "afd", page, null, info, AdPlayerUtil.getStatExtra(info), "");
        // The matching flag here is "0" when the account manager's state is 2, and "1" otherwise.
        boolean isStateTwo = AccountManager.getInstance(NovelAppHelper.getAppContext()).state == 2;
        NovelReaderUtils.reportAdEvent(
                AdAction.SHOW,
                NovelSource.NOVELDETAIL,
                AdButtonPart.VIDEO,
                NovelReaderUtils.getCurrentAdId(),
                isStateTwo ? "0" : "1",
                "",
                null,
                "0"
        );
        AdPlayerUtil.reportShow(tracker, ad);
    }

    public void onVideoPause(NovelBaseVideoPlayer novelBaseVideoPlayer) {
        reportVideoEvent(novelBaseVideoPlayer, AdAction.VIDEO_PAUSE);
    }

    public void onVideoCompleted(NovelBaseVideoPlayer novelBaseVideoPlayer) {
        reportVideoEvent(novelBaseVideoPlayer, AdAction.VIDEO_COMPLETED);
    }
}
