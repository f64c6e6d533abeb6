/*
 * Drives the overlay of a NovelAdJiliVideoView from its player's events, reading and writing the
 * view's fields directly. onStart shows a loading dialog, which onPrepared or onAdError dismiss.
 * onAdProgress hides the download bar and the cover image, reports play progress, and sets up the
 * light animation. onAdTimeUpdate registers a progress callback once at time 0, then shows the
 * link guide and the download bar once playback reaches linkGuideShowTime and downloadShowTime.
 * The buffering, mute, seek, complete, pause and resume events are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BdLoadingDialog;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R$anim;
import com.example.novelaarmerge.R$dimen;
import com.example.novelaarmerge.R$drawable;

import app.novel.core.ad.data.model.NovelAdData;
import app.novel.core.common.stats.model.NovelSource;

public class JiliVideoAdListener implements AdVideoListener {

    public final NovelAdJiliVideoView videoView;

    public JiliVideoAdListener(NovelAdJiliVideoView novelAdJiliVideoView) {
        this.videoView = novelAdJiliVideoView;
    }

    @Override
    public void onAdBuffering(int i2, int i3) {
    }

    @Override
    public void onAdError(int i2, int i3, String str) {
        // Dismisses whichever dialog onStart last stored in the field.
        Dialog dialog = this.videoView.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAdMuteChanged(boolean z) {
    }

    @Override
    public void onAdProgress(int i2) {
        ViewGroup viewGroup = this.videoView.downloadLayout;
        if (viewGroup != null) {
            // Raw visibility values are used throughout: 8 is View.GONE and 0 is View.VISIBLE.
            viewGroup.setVisibility(8);
        }
        VideoPlayerHolder videoPlayerHolder = this.videoView.videoPlayer;
        if (videoPlayerHolder != null) {
            NovelAdJiliVideoLayer novelAdJiliVideoLayer = videoPlayerHolder.videoLayer;
            if (novelAdJiliVideoLayer != null) {
                ImageView imageView = novelAdJiliVideoLayer.coverView;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
            }
        }
        NovelAdJiliVideoView novelAdJiliVideoView = this.videoView;
        // Play progress is reported only when both ad data and a player exist. Duration and
        // current position are passed as strings.
        if (novelAdJiliVideoView.adData != null) {
            NovelBaseVideoPlayer novelBaseVideoPlayer = novelAdJiliVideoView.videoPlayer;
            if (novelBaseVideoPlayer != null) {
                LoginManager.reportPlay(NovelSource.NAVIDEO, String.valueOf(novelBaseVideoPlayer.getDuration()), String.valueOf(this.videoView.videoPlayer.getCurrentPosition()), this.videoView.adData.playSource);
            }
        }
        NovelAdJiliVideoView novelAdJiliVideoView2 = this.videoView;
        if (novelAdJiliVideoView2.lightAnimView != null) {
            NovelAdData novelAdData = novelAdJiliVideoView2.adData;
            if (novelAdData != null) {
                // A "download" action hides the light animation. Any other action type plays the
                // light Lottie file, passing a static light drawable, and shows the view.
                if ("download".equals(novelAdData.actionType)) {
                    this.videoView.lightAnimView.setVisibility(8);
                } else {
                    LoginManager.playLottie(this.videoView.lightAnimView, "lottie/ad/playing_light.json", "", 1.0f, -1, R$drawable.novel_ad_jili_video_lottie_static_light, null);
                    this.videoView.lightAnimView.setVisibility(0);
                }
            }
        }
    }

    @Override
    public void onAdSeek(int i2, int i3) {
    }

    @Override
    public void onAdTimeUpdate(int i2, int i3, int i4) {
        // At time 0 a progress callback is added once. The progressCallbackSet flag stops repeated
        // zero-time updates from adding duplicates.
        if (i2 == 0) {
            NovelAdJiliVideoView novelAdJiliVideoView = this.videoView;
            if (!novelAdJiliVideoView.progressCallbackSet) {
                NovelAdJiliVideoView.setProgressCallbackSet(novelAdJiliVideoView, true);
                NovelBaseVideoPlayer novelBaseVideoPlayer = this.videoView.videoPlayer;
                VideoProgressCallback progressCallback = new VideoProgressCallback(this);
                // The flag is already set, so if the player has no progress dispatcher now,
                // registration is not retried on later updates.
                if (novelBaseVideoPlayer.getProgressDispatcher() != null) {
                    novelBaseVideoPlayer.getProgressDispatcher().addCallback(progressCallback, 0.5f);
                }
            }
        }
        // This block runs again on every update at or past linkGuideShowTime, not once. Any Lottie
        // restart, preference write and margin change therefore repeat while their conditions
        // hold.
        if (i2 >= this.videoView.linkGuideShowTime) {
            // bottom margin of the download bar depends on whether the link guide is visible
            int dimensionPixelSize = this.videoView.context.getResources().getDimensionPixelSize(R$dimen.novel_dimens_59dp);
            NovelAdData novelAdData = this.videoView.adData;
            // The guide is shown only for a "check" action that canShowLinkGuide allows. Otherwise
            // the bottom margin drops from 59dp to 26dp when the light animation is GONE, and
            // stays at 59dp when it is visible.
            if (novelAdData == null || !"check".equals(novelAdData.actionType) || !this.videoView.canShowLinkGuide()) {
                if (this.videoView.lightAnimView.getVisibility() == 8) {
                    dimensionPixelSize = this.videoView.context.getResources().getDimensionPixelSize(R$dimen.novel_dimens_26dp);
                }
            } else {
                LoginManager.playLottie(this.videoView.lightAnimView, "lottie/ad/playing_light.json", "", 1.0f, -1, R$drawable.novel_ad_jili_video_lottie_static_light, null);
                this.videoView.lightAnimView.setVisibility(0);
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(NovelAppHelper.getAppContext()).edit();
                // Stores when the guide was last shown in the default shared preferences. apply
                // writes asynchronously.
                edit.putLong("novel_link_guide_show_time", System.currentTimeMillis());
                edit.apply();
            }
            ViewGroup.LayoutParams layoutParams = this.videoView.downloadLayout.getLayoutParams();
            // Margins are applied only when the download bar sits in a RelativeLayout: 12dp on the
            // left and right, and the bottom value chosen above.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                int dimensionPixelSize2 = this.videoView.context.getResources().getDimensionPixelSize(R$dimen.novel_dimens_12dp);
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(dimensionPixelSize2, 0, dimensionPixelSize2, dimensionPixelSize);
            }
        }
        if (i2 >= this.videoView.downloadShowTime) {
            ViewGroup viewGroup = this.videoView.downloadLayout;
            // The visibility check makes the reveal happen on the transition only. For example,
            // with downloadShowTime 5, the update at 5 shows the bar, animates it and reports the
            // download, while updates 6 and later find it visible and do nothing.
            if (viewGroup != null && viewGroup.getVisibility() != 0) {
                this.videoView.downloadLayout.setVisibility(0);
                Animation loadAnimation = AnimationUtils.loadAnimation(this.videoView.context, R$anim.novel_ad_jili_video_download_anim);
                if (loadAnimation != null) {
                    this.videoView.downloadLayout.startAnimation(loadAnimation);
                }
                NovelAdData novelAdData2 = this.videoView.adData;
                if (novelAdData2 != null) {
                    int i5 = novelAdData2.adType;
                    NovelAdJiliVideoView novelAdJiliVideoView2 = this.videoView;
                    // The report carries the ad type, the tag from getAdTag and the ad id.
                    LoginManager.reportDownload(i5, novelAdJiliVideoView2.getAdTag(novelAdData2), this.videoView.adData.adId);
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPrepared() {
        // Preparation finishing ends the loading state started in onStart.
        Dialog dialog = this.videoView.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
        NovelAdJiliVideoView novelAdJiliVideoView = this.videoView;
        // Each start creates a new dialog and overwrites the field, so the dismiss calls act on
        // the newest one.
        novelAdJiliVideoView.loadingDialog = new BdLoadingDialog(novelAdJiliVideoView.context);
        this.videoView.loadingDialog.show();
    }
}
