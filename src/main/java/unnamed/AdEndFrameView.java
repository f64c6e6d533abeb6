/*
 * Shows and wires up the closing frame of a reward video ad once playback completes. The host
 * builds rootView through createView, sets adData, videoView and source, and forwards player
 * events. On the complete event, showEndFrame inflates a horizontal or vertical layout into a
 * ViewStub. It then calls bindViews to fill the icon, title, text, rating and comment count and
 * store the URLs, and bindDownloadButton to set up the button by button type. The static close and
 * clickDownload helpers are the shared actions that the click listeners reach through this view;
 * close finishes the activity, reports stats and stores reward state chosen by adData.adType.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.novel.constraintlayout.widget.ConstraintLayout;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoEndFrameDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import app.novel.sdk.business.audio.player.PlayerManager;
import app.novel.sdk.business.stat.source.NovelSource;
import app.novel.sdk.business.tts.reward.config.TtsMultiRewardConfig;
import app.novel.sdk.business.tts.reward.config.TtsRewardConfig;
import app.novel.sdk.ad.video.reward.NovelAdData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AdEndFrameView extends BaseAdView {
    /**
     * Ad payload read by every bind step; showEndFrame, bindViews, bindAppInfo and
     * bindDownloadButton all return without work while it is null.
     */
    public NovelAdData adData;
    /**
     * Root of the inflated layout, null until createView runs; every view lookup goes through it,
     * and showEndFrame skips everything while it is null.
     */
    public ViewGroup rootView;

    /**
     * Assigned in bindViews from the inflated end frame, so bindDownloadButton and clickDownload
     * see null before that.
     */
    public NovelAdJiliVideoEndFrameDownloadBtnView downloadBtn;

    /**
     * Supplies comment-count formatting and takes the download button in bindDownloadButton;
     * bindViews returns early while it is null, and close reports the click stat only when it is
     * set.
     */
    public NovelAdJiliVideoView videoView;
    /**
     * Passed into the close event for adType 3000; setSource only overwrites it with a non-empty
     * value.
     */
    public String source;
    /**
     * Both URLs are copied from adData in bindViews; downloadUrl has to be set there before
     * bindDownloadButton reads it.
     */
    public String downloadUrl;
    public String openUrl;


    public AdEndFrameView(Activity activity) {
        super(activity);
    }

    /**
     * Orientation 1 inflates the horizontal layout and 2 the vertical one into the same stub; for
     * any other value no layout is inflated, and binding runs against whatever views rootView
     * already holds. A null endFrameStyle stops before binding.
     */
    public final void showEndFrame() {
        if (rootView != null && adData != null) {
            if (adData.endFrameStyle == null) return;
            if(adData.endFrameStyle.orientation == 1){
                ViewStub as = rootView.findViewById(R.id.novel_ad_end_frame_stub);
                as.setLayoutResource(R.layout.novel_ad_jili_end_frame_horizonal);
                as.inflate();
            }else if (adData.endFrameStyle.orientation == 2){
                ViewStub as = rootView.findViewById(R.id.novel_ad_end_frame_stub);
                as.setLayoutResource(R.layout.novel_ad_jili_end_frame_vertical);
                as.inflate();
            }
            // bindViews must run first because it assigns downloadBtn and downloadUrl, which
            // bindDownloadButton reads.
            bindViews();
            bindDownloadButton();
        }
    }

    /**
     * Finds each end-frame view by id in rootView, applies fixed colors and drawables, fills the
     * views from adData and gives each tappable element its own listener holding this view. The
     * horizontal, vertical and element background containers are null-checked because a given
     * inflated layout may lack some of them.
     */
    public final void bindViews() {
        if (adData == null || videoView == null) {
            return;
        }
        View root = rootView.findViewById(R.id.element_bg);
        RelativeLayout horizontalLayout = rootView.findViewById(R.id.end_frame_horizonal_layout);
        ConstraintLayout verticalLayout = rootView.findViewById(R.id.end_frame_vertical_layout);

        TextView closeAdBtn = rootView.findViewById(R.id.end_frame_close_ad_btn);
        View hotArea = rootView.findViewById(R.id.v_top_right_hot_area);
        NovelContainerImageView icon = rootView.findViewById(R.id.end_frame_icon);
        TextView name = rootView.findViewById(R.id.end_frame_name);
        TextView ratingText = rootView.findViewById(R.id.end_frame_rating_num);
        NovelRatingStarView ratingStar = rootView.findViewById(R.id.end_frame_rating_star);
        TextView content = rootView.findViewById(R.id.end_frame_content);
        TextView comment = rootView.findViewById(R.id.end_frame_comment);
        ImageView jiliCloseBtn = rootView.findViewById(R.id.jili_end_frame_close_btn);
        jiliCloseBtn.setOnClickListener(new CloseClickListener(this));

        if (horizontalLayout != null) {
            horizontalLayout.setBackgroundColor(AudioStateChecker.getColor(R.color.novel_color_b3000000));
        }
        if (root != null) {
            root.setBackground(context.getResources().getDrawable(R.drawable.novel_jili_bg_end_frame_element));
        }
        if (verticalLayout != null) {
            verticalLayout.setBackgroundColor(AudioStateChecker.getColor(R.color.novel_color_b3000000));
        }
        name.setTextColor(AudioStateChecker.getColor(R.color.ffffff));
        ratingText.setTextColor(AudioStateChecker.getColor(R.color.ffffff));
        ratingStar.setStarColorDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_color_d20));
        ratingStar.setStarGrayDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_gray_d20));
        content.setTextColor(AudioStateChecker.getColor(R.color.ffffff));
        comment.setTextColor(AudioStateChecker.getColor(R.color.ffffff));
        downloadBtn = rootView.findViewById(R.id.end_frame_download);
        downloadBtn.setBackground(context.getResources().getDrawable(R.drawable.novel_jili_end_frame_shape_btn_download_normal));
        bindAppInfo();

        if (hotArea != null) {
            hotArea.setOnClickListener(new TopRightHotAreaListener(this));
        }
        // The close-ad text color is chosen from the night-mode state once, at bind time.
        boolean isNight = NightMode.isNightMode();
        closeAdBtn.setTextColor(ResourceColors.getColor(context, isNight ? R.color.novel_color_ffffffff : R.color.novel_color_FFFFFF_progress));
        closeAdBtn.setOnClickListener(new CloseAdClickListener(this));

        String iconUrl = adData.imageUrl;
        // Icon and title keep their layout defaults when the field is empty, while content is
        // hidden instead.
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setImageURI(iconUrl);
        }

        String nameStr = adData.title;
        if (!TextUtils.isEmpty(nameStr)) {
            name.setText(nameStr);
        }

        String contentStr = adData.content;
        if (!TextUtils.isEmpty(contentStr)) {
            content.setVisibility(View.VISIBLE);
            content.setText(contentStr);
        } else {
            content.setVisibility(View.GONE);
        }

        // The rating shows only for 0 < rating <= 5 on non-link ads. It is rounded to one decimal
        // with US symbols, so the text always uses a dot and Float.parseFloat can read it back;
        // for example 4.26 becomes "4.3", and the stars get 4.3 to match the text.
        float ratingNum = adData.rating;
        if (ratingNum > 0 && ratingNum <= 5 && isNonLinkAd()) {
            ratingText.setVisibility(View.VISIBLE);
            ratingStar.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            String ratingNumStr = df.format(ratingNum);
            ratingText.setText(ratingNumStr);
            ratingStar.setRate(Float.parseFloat(ratingNumStr));
        } else {
            ratingText.setVisibility(View.GONE);
            ratingStar.setVisibility(View.GONE);
        }

        int commentNum = adData.commentCount;
        // The comment row shows only for a positive count on non-link ads; its text comes from the
        // videoView formatter.
        if (commentNum > 0 && isNonLinkAd()) {
            comment.setVisibility(View.VISIBLE);
            if (videoView != null) {
                comment.setText(videoView.formatCommentCount(commentNum));
            }
        } else {
            comment.setVisibility(View.GONE);
        }

        // Kept on the view for bindDownloadButton, which showEndFrame calls right after this
        // method.
        downloadUrl = adData.downloadUrl;
        openUrl = adData.openUrl;

        icon.setOnClickListener(new IconClickListener(this));
        name.setOnClickListener(new TailClickListener(this));
        ratingText.setOnClickListener(new RatingClickListener(this));
        ratingStar.setOnClickListener(new TailHotAreaClickListener(this));
        content.setOnClickListener(new AdClickListener(this));
        comment.setOnClickListener(new TailHotAreaClickListener2(this));
    }

    // Rating and comment count are hidden for the link button types (10 and 12)
    public final boolean isNonLinkAd() {
        return adData.getButtonType() != 12 && adData.getButtonType() != 10;
    }

    /**
     * AdInfoBinder decides from appInfo and adId whether the app-info row appears. When it is
     * valid, each of the four texts is colored if present and then passed to its bind method;
     * otherwise the row is hidden.
     */
    public final void bindAppInfo() {
        if (adData != null) {
            AdInfoBinder adInfoBinder = new AdInfoBinder(adData.appInfo, adData.adId);
            if (adInfoBinder.isValid()) {
                ((LinearLayout) rootView.findViewById(R.id.ad_jili_download_ll_app_info)).setVisibility(View.VISIBLE);
                TextView adDownloadTvVersion = rootView.findViewById(R.id.ad_jili_download_tv_version);
                TextView adDownloadTvDeveloper = rootView.findViewById(R.id.ad_jili_download_tv_developer_name);
                TextView privacy = rootView.findViewById(R.id.ad_jili_download_tv_privacy);
                TextView permission = rootView.findViewById(R.id.ad_jili_download_tv_permission);
                if (adDownloadTvVersion != null) {
                    adDownloadTvVersion.setTextColor(AudioStateChecker.getColor(R.color.NC198));
                }
                if (privacy != null) {
                    privacy.setTextColor(AudioStateChecker.getColor(R.color.NC198));
                }
                if (permission != null) {
                    permission.setTextColor(AudioStateChecker.getColor(R.color.NC198));
                }
                if (adDownloadTvDeveloper != null) {
                    adDownloadTvDeveloper.setTextColor(AudioStateChecker.getColor(R.color.NC198));
                }
                adInfoBinder.bindVersion(adDownloadTvVersion);
                adInfoBinder.bindDeveloperName(adDownloadTvDeveloper);
                adInfoBinder.bindPrivacy(privacy);
                adInfoBinder.bindPermission(permission);
            } else {
                ((LinearLayout) rootView.findViewById(R.id.ad_jili_download_ll_app_info)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing for button type 0 or before bindViews has set downloadBtn. Types 10 and 12 get
     * the link icon and a click listener, and 12 also makes element_bg clickable. Types 11 and 13
     * get the start icon, bind the download when downloadUrl is non-empty and attach the button to
     * videoView, and 13 also makes element_bg clickable. Any other non-zero type only receives the
     * button text.
     */
    public final void bindDownloadButton() {
        if (adData != null && adData.getButtonType() != 0 && downloadBtn != null) {
            if (!TextUtils.isEmpty(adData.buttonText)) {
                downloadBtn.setText(adData.buttonText);
            }
            if (adData.getButtonType() == 10) {
                downloadBtn.setIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
                downloadBtn.setOnClickListener(new AdTailClickListener(this));
            } else if (adData.getButtonType() == 11) {
                downloadBtn.setIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadBtn.bindDownload(downloadUrl, adData.downloadProgress);
                }
                if (videoView != null) {
                    videoView.attachDownloadButton(downloadBtn, true);
                }
            } else if (adData.getButtonType() == 12) {
                downloadBtn.setIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
                downloadBtn.setOnClickListener(new AdTailClickListener2(this));
                rootView.findViewById(R.id.element_bg).setOnClickListener(new OuterClickListener(this));
            } else if (adData.getButtonType() == 13) {
                downloadBtn.setIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadBtn.bindDownload(downloadUrl, adData.downloadProgress);
                }
                rootView.findViewById(R.id.element_bg).setOnClickListener(new ClickDelegate(this));
                if (videoView != null) {
                    videoView.attachDownloadButton(downloadBtn, true);
                }
            }
            // The show stat is sent for any non-zero button type, but only when a video view is
            // present.
            if (videoView != null) {
                NovelUtils.reportAdStat(AudioStateChecker.getStatPrefix(true), "show", "afd", AdStatistics.getAdTypeName(adData.adType), "lastpage", null, "encourage", "");
            }
        }
    }

    public void checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
    }

    // Closes the host activity and stores the reward state that belongs to the ad type
    public static void close(AdEndFrameView view) {
        // The activity is finished first; the stats and reward state below are still written from
        // this view's fields afterwards.
        if (view.context instanceof Activity) {
            ((Activity) view.context).finish();
        }
        if (view.videoView != null && view.adData != null) {
            NovelUtils.reportAdStat(AudioStateChecker.getStatPrefix(true), "click", "afd", AdStatistics.getAdTypeName(view.adData.adType), "lastpage", null, "encourage", "bfclose");
        }
        if (view.adData != null) {
            // Reports the playback position at close time, so getPlayer has to return a player
            // here.
            AdStatistics.reportTailStat(view.context, NovelSource.NAVIDEO_TAIL, String.valueOf(view.getPlayer().getCurrentPosition()), view.adData.adId);
        }
        // Each adType matches at most one of the branches below, so only one kind of reward
        // bookkeeping runs per close.
        if (view.adData != null && view.adData.adType == 2000) {
            NovelUtils.registerBus(new NovelAdJiliVideoView.RewardVideoCloseEvent());
        }
        if (view.adData != null && view.adData.adType == 4000) {
            // Types 4000 and 6000 look up the reward config by cid, taken from NovelUtility for
            // 4000 and from PlayerManager for 6000; nothing is stored when no config is cached.
            TtsRewardConfig cache = ComponentCache.get(NovelUtility.getCurrentCid());
            if (cache != null) {
                // The expiry is now plus rewardDuration seconds, in milliseconds; with
                // rewardDuration 600 and a current time T it stores T + 600000. The 1000L literal
                // keeps the product in long arithmetic.
                long time = (System.currentTimeMillis() + (cache.rewardDuration * 1000L));
                SpUtils.putLong(ConfigManager.getPrefs("NOVEL_SP_READER").preferences, "key_legal_tts_reward_play_expire_time", time);
            }
        }
        if (view.adData != null && view.adData.adType == 6000) {
            TtsRewardConfig cache = ComponentCache.get(PlayerManager.getInstance().getCurrentCid());
            if (cache != null) {
                long time = (System.currentTimeMillis() + (cache.rewardDuration * 1000L));
                SpUtils.putLong(ConfigManager.getPrefs("NOVEL_SP_READER").preferences, "key_legal_tts_reward_play_expire_time", time);
            }
        }
        if (view.adData != null && view.adData.adType == 5000) {
            // Types 5000 and 7000 store the remaining multi-reward time from the cached record for
            // the cid, again from NovelUtility or PlayerManager respectively; nothing is written
            // when no record matches.
            TtsMultiRewardConfig record = TtsMultiRewardCache.findByName(NovelUtility.getCurrentCid());
            if (record != null) {
                SpUtils.putLong(ConfigManager.getPrefs("NOVEL_SP_READER").preferences, "key_tts_multi_reward_total_left_time", record.totalLeftTime);
            }
        }
        if (view.adData != null && view.adData.adType == 7000) {
            TtsMultiRewardConfig record = TtsMultiRewardCache.findByName(PlayerManager.getInstance().getCurrentCid());
            if (record != null) {
                SpUtils.putLong(ConfigManager.getPrefs("NOVEL_SP_READER").preferences, "key_tts_multi_reward_total_left_time", record.totalLeftTime);
            }
        }
        if (view.adData != null && view.adData.adType == 3000) {
            // Uses the source given through setSource, which is still null if setSource never
            // received a non-empty value.
            NovelUtils.registerBus(new NovelAdJiliVideoView.RewardAudioCloseEvent(view.source, true));
        }
    }

    /**
     * Fires the button's attached click behavior programmatically; it is a no-op before bindViews
     * has assigned the button.
     */
    public static void clickDownload(AdEndFrameView view) {
        if (view.downloadBtn != null) {
            view.downloadBtn.performClick();
        }
    }

    @Override
    public void createView() {
        // Inflated with no parent, so it is not attached to any hierarchy here; getView hands it
        // out.
        rootView = (ViewGroup) View.inflate(context, R.layout.novel_ad_end_frame_layout, null);
    }

    @Override
    public int[] getSupportedTypes() {
        return new int[]{4};
    }

    @Override
    public void onPreEvent(PlayerEvent event) {
    }

    /**
     * On the complete event, the frame is shown and a tail show stat follows; the stat depends
     * only on adData being set, not on whether showEndFrame inflated anything.
     */
    @Override
    public void onEvent(PlayerEvent event) {
        super.onEvent(event);
        String name = event.getEventName();
        if ("player_event_on_complete".equals(name)) {
            showEndFrame();
            if (adData != null) {
                TailStatistics.reportShow(NovelSource.NAVIDEO_TAIL, adData.adId);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Null or empty input is ignored, keeping the previous source.
     */
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            this.source = source;
        }
    }
}
