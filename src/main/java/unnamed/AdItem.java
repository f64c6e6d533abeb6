/*
 * Holds the shared state of one ad, copied from an AdInfo plus placement, impression and click URL
 * lists and an extension, and handles click reporting. onAdClick reports the click event with the
 * login state, then either sends the ad's own click URLs or falls back to a generic click report,
 * and finally records the button part. logClickEvent sends a separate click stat built from the
 * video and track flags and the style.
 */
package unnamed;

import novel.core.app.account.AccountManager;
import novel.core.app.ad.track.action.AdButtonPart;
import novel.core.app.ad.track.action.NovelSource;
import novel.core.app.event.base.report.AdReport;

import java.util.List;

public abstract class AdItem {
    public String adStyle;
    public AdExtension baiduApp;
    public List<String> clickUrls;
    public int duration;
    public String extraData;
    public List<String> impressUrls;
    public boolean isVideoAd;
    public String pageCode;
    public String placement;
    public String source;
    public boolean trackEnabled;
    public AdInfo.AppMeta appInfo;
    public String appName;

    public void onAdClick(NovelSource novelSource, AdButtonPart adButtonPart) {
        // The login flag is reported as "0" when the account state equals 2 and as "1" otherwise.
        boolean isLogin = AccountManager.getInstance(NovelAppHelper.getAppContext()).loginState == 2;
        NovelReaderUtils.reportAdEvent(AdReport.EventType.CLICK, novelSource, adButtonPart, this.placement, isLogin ? "0" : "1", null, null, "0");
        // Track-enabled ads fire their own click URLs and all others use the utility's click-URL
        // report instead, never both.
        if (this.trackEnabled) {
            AdActions.sendUrls(this.clickUrls);
        } else {
            NovelReaderUtils.reportClickUrls();
        }
        AdClickStat.record(adButtonPart);
    }

    public void logClickEvent(String str) {
        String adLogSource = AudioStateChecker.getLogSource(this.isVideoAd);
        String adType = AudioStateChecker.getAdType(this.isVideoAd, this.trackEnabled);
        String adStyle = this.adStyle;
        String showInterval = AudioStateChecker.getShowInterval(adStyle);
        NovelUtils.reportAdStat(adLogSource, "click", "afd", adType, str, adStyle, showInterval, "");
    }

    public AdItem(boolean isVideoAd, boolean isTrackAd, AdInfo adInfo, String str, List<String> list, List<String> list2, AdExtension extension) {
        this.isVideoAd = isVideoAd;
        this.trackEnabled = isTrackAd;
        if (adInfo != null) {
            this.adStyle = adInfo.style;
            // For displayType 3, only the two large-video styles are renamed to their vertical
            // variants; every other style is kept.
            if (adInfo.displayType == 3) {
                String str2 = this.adStyle;
                if ("largeVideo".equals(str2)) {
                    this.adStyle = "largeVideoVertical";
                } else if ("largeVideoDownload".equals(str2)) {
                    this.adStyle = "largeVideoDownloadVertical";
                }
            }
            this.source = adInfo.source;
            this.pageCode = adInfo.pageCode;
            this.appInfo = adInfo.app;
            // appName stays null when the ad carries no app metadata, and every AdInfo-derived
            // field stays at its default when adInfo is null.
            if (this.appInfo != null) {
                this.appName = this.appInfo.name;
            }
            this.duration = adInfo.duration;
            this.extraData = adInfo.extraData;
        }
        this.placement = str;
        this.impressUrls = list;
        this.clickUrls = list2;
        this.baiduApp = extension;
    }
}
