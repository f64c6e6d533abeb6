/*
 * Fills an app-info block inside an ad content view from an AdInfoBinder. bindAppInfo looks up the
 * block's views, paints them with fixed colors and star drawables, shows the block, hides the
 * subtitle and lets the binder fill each field; with no valid binder it hides the block instead.
 * Each view bound this way is kept in boundViews so that refreshTextColors can repaint it later
 * with the same colors.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

import novel.core.sdk.lib.ui.ad.inner.AppInfo;

/**
 * 内部跳转app跳转下载广告，帮助类
 */
public class InnerDownloadAdHelper {
    /**
     * Last app-info layout looked up; each bindAppInfo call with a non-null view overwrites it,
     * even when the binder is invalid.
     */
    public RelativeLayout appInfoLayout;
    /**
     * Content views painted by bindAppInfo, in call order; nothing here removes entries, and
     * binding the same view twice lists it twice.
     */
    public List<View> boundViews;
    /**
     * May be null, in which case bindAppInfo treats the ad as invalid and hides the block.
     */
    public AdInfoBinder adItem;

    public InnerDownloadAdHelper(AdInfoBinder item) {
        adItem = item;
        boundViews = new ArrayList<>();
    }

    /**
     * 绑定应用信息。
     */
    public void bindAppInfo(View contentView) {
        // A null view returns before appInfoLayout is touched, so the field keeps its value from
        // the previous call.
        if (contentView == null) {
            return;
        }
        appInfoLayout = (RelativeLayout) contentView.findViewById(R.id.inner_download_rl_app_info);
        if (adItem != null && adItem.isValid()) {
            TextView tvSubTitle = (TextView) contentView.findViewById(R.id.inner_download_btn_sub_title);

            // 记录绑定过的 view，刷新颜色时使用
            boundViews.add(contentView);
            TextView tvAppName = (TextView) contentView.findViewById(R.id.inner_download_tv_app_name);
            NovelRatingStarView nrsGradeStar = (NovelRatingStarView) contentView.findViewById(R.id.inner_download_nrs_grade_star);
            TextView tvGradeInfo = (TextView) contentView.findViewById(R.id.inner_download_tv_grade_info);
            TextView tvVersion = (TextView) contentView.findViewById(R.id.inner_download_tv_version);
            TextView tvDeveloper = (TextView) contentView.findViewById(R.id.inner_download_tv_developer_name);
            TextView tvPrivacy = (TextView) contentView.findViewById(R.id.inner_download_tv_privacy);
            TextView tvPermission = (TextView) contentView.findViewById(R.id.inner_download_tv_permission);

            // Any lookup may return null for a layout that lacks that view, so each one is checked
            // before use; the bind calls below receive the views as found, nulls included.
            if (tvAppName != null) {
                tvAppName.setTextColor(AudioStateChecker.getColor(R.color.NC50));
            }
            if (nrsGradeStar != null) {
                Drawable colorStar = AudioStateChecker.getDrawable(R.drawable.novel_ic_ad_inner_download_star_color);
                Drawable grayStar = AudioStateChecker.getDrawable(R.drawable.novel_ic_ad_inner_download_star_gray);
                nrsGradeStar.setStarColorDrawable(colorStar);
                nrsGradeStar.setStarGrayDrawable(grayStar);
            }
            if (tvGradeInfo != null) {
                tvGradeInfo.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvVersion != null) {
                tvVersion.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvDeveloper != null) {
                tvDeveloper.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvPrivacy != null) {
                tvPrivacy.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvPermission != null) {
                tvPermission.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }

            // In the valid case the app info is shown and the subtitle is hidden in its place.
            if (appInfoLayout != null) {
                appInfoLayout.setVisibility(View.VISIBLE);
            }

            if (tvSubTitle != null) {
                tvSubTitle.setVisibility(View.GONE);
            }

            adItem.bindTitle(tvAppName);
            adItem.bindRating(nrsGradeStar, tvGradeInfo);
            adItem.bindVersion(tvVersion);
            adItem.bindDesc(tvDeveloper);
            adItem.bindPrivacy(tvPrivacy);
            adItem.bindPermission(tvPermission);
            AppInfo info = adItem.info;
            if (info != null) {
                // 文案超过 6 个字时隐藏评分
                if (!TextUtils.isEmpty(info.label) && info.label.length() > 6) {
                    // Runs after bindRating, so a label of 7 or more characters hides the rating
                    // regardless of what bindRating set; a label of exactly 6 characters keeps it.
                    if (nrsGradeStar != null) {
                        nrsGradeStar.setVisibility(View.GONE);
                    }
                    if (tvGradeInfo != null) {
                        tvGradeInfo.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // With a null or invalid binder only the block is hidden; the view is not added to
            // boundViews, so refreshTextColors skips it.
            if (appInfoLayout != null) {
                appInfoLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Repeats the coloring part of bindAppInfo, with the same color and drawable resources, for
     * every view in boundViews; it does not change text or visibility. A change to one coloring
     * block should be made in both.
     */
    public void refreshTextColors() {
        for (View view : boundViews) {
            // Views are looked up again from each stored root on every refresh, so missing
            // children are skipped the same way as in bindAppInfo.
            TextView tvAppName = (TextView) view.findViewById(R.id.inner_download_tv_app_name);
            NovelRatingStarView nrsGradeStar = (NovelRatingStarView) view.findViewById(R.id.inner_download_nrs_grade_star);
            TextView tvGradeInfo = (TextView) view.findViewById(R.id.inner_download_tv_grade_info);
            TextView tvVersion = (TextView) view.findViewById(R.id.inner_download_tv_version);
            TextView tvDeveloper = (TextView) view.findViewById(R.id.inner_download_tv_developer_name);
            TextView tvPrivacy = (TextView) view.findViewById(R.id.inner_download_tv_privacy);
            TextView tvPermission = (TextView) view.findViewById(R.id.inner_download_tv_permission);

            if (tvAppName != null) {
                tvAppName.setTextColor(AudioStateChecker.getColor(R.color.NC50));
            }
            if (nrsGradeStar != null) {
                Drawable colorStar = AudioStateChecker.getDrawable(R.drawable.novel_ic_ad_inner_download_star_color);
                Drawable grayStar = AudioStateChecker.getDrawable(R.drawable.novel_ic_ad_inner_download_star_gray);
                nrsGradeStar.setStarColorDrawable(colorStar);
                nrsGradeStar.setStarGrayDrawable(grayStar);
            }
            if (tvGradeInfo != null) {
                tvGradeInfo.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvVersion != null) {
                tvVersion.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvDeveloper != null) {
                tvDeveloper.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvPrivacy != null) {
                tvPrivacy.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
            if (tvPermission != null) {
                tvPermission.setTextColor(AudioStateChecker.getColor(R.color.NC51));
            }
        }
    }
}
