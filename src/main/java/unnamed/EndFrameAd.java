/*
 * Builds the end frame shown after a video ad finishes playing. On the player's complete action it
 * inflates a horizontal or vertical layout into a ViewStub, chosen by the ad's frame style, and
 * reports the ad's tail data. It then binds the icon, name, text, rating and comment count, and
 * attaches click listeners that each receive this view. updateDownloadAndReport then sets up the
 * download button by ad type and logs a show event for reward types 1000, 2000 and 3000. adInfo
 * and videoView must be set before completion, because binding returns early without either of
 * them.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.novel.constraintlayout.widget.ConstraintLayout;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import com.baidu.searchbox.discovery.novel.video.view.NovelArcImageView;
import com.baidu.searchbox.discovery.novel.video.view.NovelDownloadButton;
import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import novel.core.business.reader.app.ad.NovelAdData;
import novel.core.business.reader.app.ad.frame.FrameStyle;
import novel.core.business.stat.tail.type.NovelSource;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Description：尾帧
 */
public class EndFrameAd extends BaseAdView {

    public ViewGroup rootView;
    /**
     * Assigned in bindViews; updateDownloadAndReport and performDownloadClick do nothing while it
     * is null.
     */
    public NovelDownloadButton downloadButton;

    public NovelAdData adInfo;
    /**
     * packageName and targetUrl are copied from adInfo in bindViews, so they stay null until a
     * completion event has bound the views.
     */
    public String packageName;
    public String targetUrl;

    public NovelAdVideoView videoView;

    public NovelArcImageView arcImageView;

    public String pageTag;
    /**
     * Tag for the show event; reward types 1000 and 2000 replace it with their own, and 3000 keeps
     * it.
     */
    public String adTag;


    public EndFrameAd(Activity context) {
        super(context);
    }

    @Override
    public void inflateView() {
        rootView = (ViewGroup) View.inflate(context, R.layout.novel_ad_end_frame_layout, null);
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{
                4,
        };
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onPreEvent(PlayerEvent event) {

    }

    /**
     * Every complete action reports the tail data when adInfo is set, even when a layout was
     * already inflated earlier.
     */
    @Override
    public void onPlayerEvent(PlayerEvent event) {
        super.onPlayerEvent(event);
        if ("player_event_on_complete".equals(event.getAction())) {
            inflateStubLayout();
            if (adInfo != null) {
                NovelAdMonitor.report(NovelSource.NAVIDEO_TAIL, adInfo.tailData);
            }
        }
    }

    public final void inflateStubLayout() {
        if (rootView == null) {
            return;
        }
        if (adInfo == null) {
            return;
        }
        FrameStyle frameStyle = adInfo.frameStyle;
        if (frameStyle == null) {
            return;
        }
        // A layoutType other than 1 or 2 returns without inflating or binding anything.
        int frameStyleType = frameStyle.layoutType;
        // 1: horizontal end frame, 2: vertical end frame
        if (frameStyleType == 1) {
            // Once inflated, a ViewStub leaves the view tree, so a later call normally finds
            // nothing here and returns before binding again.
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.novel_ad_end_frame_stub);
            if (stub == null) {
                return;
            }
            stub.setLayoutResource(R.layout.novel_ad_end_frame_horizonal);
            stub.inflate();
        } else if (frameStyleType == 2) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.novel_ad_end_frame_stub);
            if (stub == null) {
                return;
            }
            stub.setLayoutResource(R.layout.novel_ad_end_frame_vertical);
            stub.inflate();
        } else {
            return;
        }
        // bindViews must run first, because it assigns downloadButton and packageName, which
        // updateDownloadAndReport reads.
        bindViews();
        updateDownloadAndReport();
    }

    /**
     * An empty tag is ignored and the previous value is kept; setPageTag follows the same rule.
     */
    public void setAdTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            adTag = tag;
        }
    }

    /**
     * Needs both adInfo and videoView. The two layouts, element background, hot area and arc image
     * are null-checked. The icon, name, rating, content, comment, download and close views are
     * used without checks, so both stub layouts must define them.
     */
    public final void bindViews() {
        if (adInfo == null || videoView == null) {
            return;
        }
        ConstraintLayout verticalLayout = rootView.findViewById(R.id.end_frame_vertical_layout);
        RelativeLayout horizonalLayout = rootView.findViewById(R.id.end_frame_horizonal_layout);
        View elementBg = rootView.findViewById(R.id.element_bg);
        TextView closeAdBtn = rootView.findViewById(R.id.end_frame_close_ad_btn);
        View hotArea = rootView.findViewById(R.id.v_top_right_hot_area);

        NovelContainerImageView icon = rootView.findViewById(R.id.end_frame_icon);
        TextView name = rootView.findViewById(R.id.end_frame_name);
        TextView ratingNum = rootView.findViewById(R.id.end_frame_rating_num);
        NovelRatingStarView ratingStar = rootView.findViewById(R.id.end_frame_rating_star);
        TextView textContent = rootView.findViewById(R.id.end_frame_content);
        TextView comment = rootView.findViewById(R.id.end_frame_comment);

        arcImageView =  rootView.findViewById(R.id.novel_arc_image_view);
        ImageLoader.getInstance().loadImage(NovelAppHelper.getAppContext(), adInfo.arcImageUrl, new EndFrameArcImageLoadCallback(this));

        if (arcImageView != null) {
            arcImageView.setOnClickListener(new EndFrameArcImageClickListener(this));
        }

        if(horizonalLayout != null) {
            horizonalLayout.setBackgroundColor(ResUtils.getColor(R.color.novel_color_ffffff));
        }
        if (elementBg != null) {
            elementBg.setBackground(context.getResources().getDrawable(R.drawable.novel_bg_end_frame_element));
        }

        if (verticalLayout != null) {
            verticalLayout.setBackgroundColor(ResUtils.getColor(R.color.novel_color_transparent_mask));
        }
        name.setTextColor(ResUtils.getColor(R.color.novel_color_333333_title));
        name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.novel_ad_decoration_line), null, context.getResources().getDrawable(R.drawable.novel_ad_decoration_line), null);
        ratingNum.setTextColor(ResUtils.getColor(R.color.novel_color_666666_line));
        ratingStar.setStarColorDrawable(context.getResources().getDrawable(R.drawable.novel_video_rate_star_color));
        ratingStar.setStarGrayDrawable(context.getResources().getDrawable(R.drawable.novel_video_rate_star_gray));
        textContent.setTextColor(ResUtils.getColor(R.color.novel_color_333333_title));
        textContent.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.novel_ad_quotation_front), null, context.getResources().getDrawable(R.drawable.novel_ad_quotation_back), null);
        comment.setTextColor(ResUtils.getColor(R.color.novel_color_666666_line));
        comment.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.novel_ad_comment_icon), null, null, null);

        downloadButton = rootView.findViewById(R.id.end_frame_download_btn);
        downloadButton.setTextColor(ResUtils.getColor(R.color.novel_color_FFFFFF_progress));
        downloadButton.setBackground(context.getResources().getDrawable(R.drawable.novel_video_selector_btn_download));

        if (hotArea != null) {
            hotArea.setOnClickListener(new EndFrameHotAreaClickListener(this));
        }
        closeAdBtn.setTextColor(ResUtils.getColor(R.color.novel_color_FFFFFF_progress));
        closeAdBtn.setOnClickListener(new EndFrameCloseClickListener(this));

        String iconUrl = adInfo.iconUrl;

        // An empty icon URL or name leaves the layout's own default in place.
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setImageURI(iconUrl);
        }


        String appName = adInfo.name;
        if (!TextUtils.isEmpty(appName)) {
            name.setText(appName);
        }

        String desc = adInfo.content;
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
        // content, rating or comment count is missing.
        if (!TextUtils.isEmpty(desc)) {
            textContent.setVisibility(View.VISIBLE);
            textContent.setText(desc);
        } else {
            textContent.setVisibility(View.INVISIBLE);
        }

        float rating = adInfo.rating;
        // Only ratings in (0, 5] are shown. The value is rounded to one decimal with US symbols,
        // so the text uses a '.' that Float.parseFloat accepts. For example, 4.26 becomes "4.3"
        // and the stars show 4.3.
        if (rating > 0f && rating <= 5.0f) {
            ratingNum.setVisibility(View.VISIBLE);
            ratingStar.setVisibility(View.VISIBLE);
            String ratingStr = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(rating);
            ratingNum.setText(ratingStr);
            ratingStar.setRate(Float.parseFloat(ratingStr));
        } else {
            ratingNum.setVisibility(View.INVISIBLE);
            ratingStar.setVisibility(View.INVISIBLE);
        }

        int commentCount = adInfo.commentCount;
        if (commentCount > 0) {
            comment.setVisibility(View.VISIBLE);
            if (videoView != null) {
                comment.setText(videoView.formatCommentCount(commentCount));
            }
        } else {
            comment.setVisibility(View.INVISIBLE);
        }

        // Cached for the click listeners and for updateDownloadAndReport, which sets download info
        // only when packageName is non-empty.
        packageName = adInfo.packageName;
        targetUrl = adInfo.targetUrl;

        icon.setOnClickListener(new EndFrameIconClickListener(this));

        name.setOnClickListener(new EndFrameNameClickListener(this));
        ratingNum.setOnClickListener(new EndFrameRatingNumClickListener(this));
        ratingStar.setOnClickListener(new EndFrameRatingStarClickListener(this));
        textContent.setOnClickListener(new EndFrameContentClickListener(this));
        comment.setOnClickListener(new EndFrameCommentClickListener(this));
    }

    /**
     * Does nothing for ad type 0 or before bindViews has found the button. Types 10 and 12 attach
     * click listeners, and 12 and 13 also make the element background clickable. Types 11 and 13
     * give the button the package and download URL, when a package name exists, and bind it to the
     * video view. Other types only get the button text.
     */
    public final void updateDownloadAndReport() {
        if (adInfo == null || adInfo.getAdType() == 0 || downloadButton == null) {
            return;
        }
        if (!TextUtils.isEmpty(adInfo.buttonText)) {
            downloadButton.setText(adInfo.buttonText);
        }
        if (adInfo.getAdType() == 10) {
            downloadButton.setOnClickListener(new EndFrameDownloadClickListener(this));
        } else if (adInfo.getAdType() == 11) {
            if (!TextUtils.isEmpty(packageName)) {
                downloadButton.setDownloadInfo(packageName, adInfo.downloadUrl);
            }
            if (videoView != null) {
                videoView.bindDownloadButton(downloadButton, true);
            }
        } else if (adInfo.getAdType() == 12) {
            downloadButton.setOnClickListener(new EndFrameButtonClickListener(this));
            rootView.findViewById(R.id.element_bg).setOnClickListener(new EndFrameElementClickListener(this));
        } else if (adInfo.getAdType() == 13) {
            if (!TextUtils.isEmpty(packageName)) {
                downloadButton.setDownloadInfo(packageName, adInfo.downloadUrl);
            }
            rootView.findViewById(R.id.element_bg).setOnClickListener(new EndFrameElementDownloadClickListener(this));
            if (videoView != null) {
                videoView.bindDownloadButton(downloadButton, true);
            }
        }
        // Reward type 1000 logs tag pay, scene payjili and page encouragead with status 0. Type
        // 2000 logs ad, adjili and encouragead with 0. Type 3000 keeps adTag, blanks extraParam
        // and logs adjili and qiandao with -1. Any other type logs nothing.
        if (videoView != null) {
            int rewardType = adInfo.rewardType;
            String source = videoView.getStatisticSource(adInfo);
            String extraParam = adInfo.extraParam;
            String tag = adTag;
            int statusCode;
            String scene;
            String page;
            if (rewardType == 1000) {
                statusCode = 0;
                tag = "pay";
                scene = "payjili";
                page = "encouragead";
            } else if (rewardType == 2000) {
                statusCode = 0;
                tag = "ad";
                scene = "adjili";
                page = "encouragead";
            } else if (rewardType == 3000) {
                statusCode = -1;
                scene = "adjili";
                extraParam = "";
                page = "qiandao";
            } else {
                return;
            }
            LoginManager.onEvent("lastpage", "show", source, tag, scene, statusCode, extraParam, page);
        }

    }

    /**
     * Static so listener classes can forward a click to the download button; it does nothing until
     * bindViews has found the button.
     */
    public static void performDownloadClick(EndFrameAd endFrameAd) {
        if (endFrameAd.downloadButton != null) {
            endFrameAd.downloadButton.performClick();
        }
    }

    public void setPageTag(String pageTag) {
        if (!TextUtils.isEmpty(pageTag)) {
            this.pageTag = pageTag;
        }
    }
}
