/*
 * Fills ad app-detail views from one AppInfo and opens its privacy and permission links, reporting
 * each click under the stored source. Each bind method returns unchanged when the view or info is
 * null, hides the view (GONE) when its field is empty, and otherwise shows the view and sets its
 * text. The static helpers choose a landing target, preferring the deep link over the landing URL.
 * checkLandingAd walks the first two page banners and removes and opens those whose first material
 * carries app info.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;

import novel.core.app.ad.detail.model.info.AppInfo;
import novel.core.app.ad.track.action.AdButtonPart;
import novel.core.app.reader.ads.data.NovelAdData;

import java.text.DecimalFormat;
import java.util.List;

public class AdInfoBinder {
    public String source;
    public AppInfo info;

    public AdInfoBinder(AppInfo appInfo, String str) {
        this.source = str;
        this.info = appInfo;
    }

    /**
     * Valid only when info exists and itself reports valid, so a null info gives false rather than
     * throwing.
     */
    public boolean isValid() {
        AppInfo appInfo = this.info;
        return appInfo != null && appInfo.isValid();
    }

    public void bindTitle(TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        if (TextUtils.isEmpty(this.info.name)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        textView.setText(this.info.name);
    }

    public void bindDesc(TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        if (TextUtils.isEmpty(this.info.description)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        textView.setText(this.info.description);
    }

    public void bindRating(NovelRatingStarView novelRatingStarView, TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        // When a score exists, both the star view and its label are shown and the stars get the
        // raw score; otherwise both are hidden.
        if (this.info.hasScore()) {
            novelRatingStarView.setVisibility(0);
            textView.setVisibility(0);
            String olScoreStr = new DecimalFormat("0.0").format(Math.round(this.info.score));
            novelRatingStarView.setRate((float) this.info.score);
            textView.setText(olScoreStr);
            return;
        }
        novelRatingStarView.setVisibility(8);
        textView.setVisibility(8);
    }

    public void bindVersion(TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        if (TextUtils.isEmpty(this.info.version)) {
            textView.setVisibility(8);
            return;
        }
        // Example: version "2.1" becomes the prefix, a space, then "2.1". A value that already
        // begins with the prefix is shown unchanged, so the prefix is never doubled.
        String text = this.info.version;
        if (!text.startsWith("版本")) {
            text = Strings.concat("版本 ", text);
        }
        textView.setVisibility(0);
        textView.setText(text);
    }

    public void bindPermission(TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        // A missing permission object and an empty title both hide the view, so no click listener
        // is attached in that case.
        if (this.info.permission == null || TextUtils.isEmpty(this.info.permission.title)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        textView.setText(this.info.permission.title);
        textView.setOnClickListener(new ToolbarClickListener(this));
    }

    public void bindPrivacy(TextView textView) {
        if (textView == null || this.info == null) {
            return;
        }
        if (this.info.privacy == null || TextUtils.isEmpty(this.info.privacy.title)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        textView.setText(this.info.privacy.title);
        textView.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Index 0 opens the privacy URL and reports APP_PRIVACY, index 1 opens the permission URL and
     * reports APP_PERMISSION, and any other value does nothing. The report is sent only after a
     * non-empty URL was opened, so a missing URL produces neither navigation nor report.
     */
    public void openPrivacyOrPermission(int i) {
        AdButtonPart by;
        AdButtonPart by2;
        switch (i) {
            case 0:
                if (this.info == null || this.info.privacy == null || TextUtils.isEmpty(this.info.privacy.url)) {
                    return;
                }
                AudioStateChecker.openUrl(this.info.privacy.url);
                by2 = AdButtonPart.APP_PRIVACY;
                AdActions.reportButtonClick(by2, this.source);
                return;
            case 1:
                if (this.info == null || this.info.permission == null || TextUtils.isEmpty(this.info.permission.url)) {
                    return;
                }
                AudioStateChecker.openUrl(this.info.permission.url);
                by = AdButtonPart.APP_PERMISSION;
                AdActions.reportButtonClick(by, this.source);
                return;
            default:
                return;
        }
    }

    public static void openNovelAd(NovelAdData novelAdData) {
        String str;
        if (novelAdData == null) {
            return;
        }
        // The deep link wins when non-empty; otherwise the landing URL is passed on, even if it is
        // empty or null.
        if (!TextUtils.isEmpty(novelAdData.deepLink)) {
            str = novelAdData.deepLink;
        } else {
            str = novelAdData.landingUrl;
        }
        AdActions.openLanding(novelAdData.adExtra, str);
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmptyInfo(AppInfo appInfo) {
        if (appInfo == null || appInfo.isEmpty()) {
            return true;
        }
        return false;
    }

    // Returns false when the banner at index was removed and its landing opened
    public static boolean checkAdItem(BannerMaterial bannerMat, int index, PageEntry page) {
        List<MaterialItem> adItemList;
        if (bannerMat == null) {
            return true;
        }
        // Only the first material item is inspected. A null or empty list, a null first item, or
        // app info that is null or empty all keep the banner and return true.
        adItemList = bannerMat.items;
        if (adItemList != null && adItemList.size() != 0) {
            MaterialItem item = adItemList.get(0);
            if (item == null) {
                return true;
            }
            AppInfo appInfo = item.appInfo;
            if (appInfo != null && !appInfo.isEmpty()) {
                // Removal happens before the landing opens and shifts later banners down by one;
                // checkLandingAd relies on this when it picks the second index.
                if (page != null && page.bannerPage != null) {
                    page.bannerPage.banners.remove(index);
                }
                String value2 = item.deepLink;
                if (TextUtils.isEmpty(value2)) {
                    value2 = item.landingUrl;
                }
                AdActions.openLanding(bannerMat.adExtra, value2);
                return false;
            }
        }
        return true;
    }

    public static boolean checkLandingAd(PageEntry page) {
        BannerPage pageItem;
        List<Banner> banners;
        Banner banner;
        List<BannerMaterial> materials;
        BannerMaterial firstItem = NovelReaderUtils.getFirstAdMaterial(page);
        BannerMaterial secondItem = null;
        // A second material is taken only when the page has exactly two banners and the second
        // banner has at least one material.
        if (page != null && (pageItem = page.bannerPage) != null && (banners = pageItem.banners) != null && banners.size() == 2
                && (banner = banners.get(1)) != null && (materials = banner.materials) != null && materials.size() != 0) {
            secondItem = materials.get(0);
        }
        boolean firstRet = checkAdItem(firstItem, 0, page);
        if (secondItem == null) {
            return firstRet;
        }
        // If the first banner was removed (firstRet false), the second has shifted to index 0;
        // otherwise it is still at 1. Example: when both carry app info, the first removal leaves
        // a one-element list, so the second is removed at 0. With a second material present the
        // result is always true.
        checkAdItem(secondItem, firstRet ? 1 : 0, page);
        return true;
    }
}
