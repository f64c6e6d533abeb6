/*
 * Drives an inline video ad. setAdData stores the ad, slot, tags and keywords in static fields,
 * creates a statistics listener, and fills the cover, backgrounds, title, sign and buttons under
 * the root view. bindPlayer then attaches the static player to the view's player layout, reusing
 * it for the same ad object and replacing it for a different one. The static helpers report pause
 * events, start a 3-second button refresh timer, and stop the player. All instances share the
 * player, ad and widgets because these fields are static.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnViewBitmap;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerTitleView;
import com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer;
import com.baidu.searchbox.novel.ad.video.hv.widget.NovelAdHvBlurBgView;
import com.baidu.searchbox.novel.ad.video.hv.widget.NovelAdHvCoverView;
import com.example.novelaarmerge.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HvAdManager {

    public boolean autoPlay;

    /**
     * bindPlayer recomputes this flag only while it is false, so a true value is kept on later
     * binds.
     */
    public static AtomicBoolean playing = new AtomicBoolean(false);

    public View rootView;

    /**
     * Shared by every instance. bindPlayer replaces it when a different ad object is bound.
     */
    public static NovelAdHvPlayer player;

    public static HvAdStatistic listener;

    public static NovelAdData currentAd;

    /**
     * startTimeout replaces both fields. onPlayerStop cancels the pending task and sets the
     * handler to null.
     */
    public static Handler timeoutHandler;
    public static Runnable timeoutTask;

    public static NovelAdHvCoverView coverView;

    public static NovelAdInnerDetailBtnView detailBtn;
    public static NovelAdInnerDownloadBtnView downloadBtn;

    public static String slotId;
    public static List<String> tags;
    public static List<String> keywords;

    public HvAdManager(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Acts only when the player exists and player.V() returns true. It then calls Aa() and reports
     * a pause event if paused is set and a completed event if mute is set, so setting both flags
     * reports two events.
     */
    public static void notifyPlayState(boolean paused, boolean mute) {
        if (player != null && player.V()) {
            player.Aa();
            if (paused && listener!=null){
                listener.onVideoEvent(player, c.c.j.d0.t.a.d_2.VIDEO_PAUSE);
            }
            if (mute && listener!=null){
                listener.onVideoEvent(player, c.c.j.d0.t.a.d_2.VIDEO_COMPLETED);
            }
        }
    }

    /**
     * Synchronized on this instance only, so the static fields are guarded only against concurrent
     * calls on the same object. The method returns unchanged on a null view or model.
     */
    public synchronized void setAdData(NovelAdData model, View leftVideoWidget, String slot, List<String> tag, List<String> kw) {
        if (leftVideoWidget == null || model == null) {
            return;
        }

        // The listener, slot, tags, keywords and current ad are stored before the video check, so
        // they are updated even when model.video is null and no views are filled.
        listener = new HvAdStatistic(autoPlay, true, model, slot, tag,kw);

        slotId = slot;
        tags = tag;
        keywords = kw;

        currentAd = model;

        rootView = leftVideoWidget;

        if (rootView != null && model.video != null) {
            View rootLayout = rootView.findViewById(R.id.inner_ad_root_layout);
            if (rootLayout != null) {
                rootLayout.setOnClickListener(new RootClickListener(this));
            }

            // The cover, title, sign and download widgets each have a bitmap variant. The variant
            // receives the same data but no click listener.
            NovelAdHvCoverView coverViewBitmap = rootView.findViewById(R.id.cover_view_bitmap);
            coverView = rootView.findViewById(R.id.cover_view);
            if (coverView != null) {
                // A false tag marks the cover as not yet replayed. bindPlayer flips it to true
                // once, reporting onReplay and starting the timeout, and onPlayerStop sets it back
                // to false.
                coverView.setTag(false);
            }

            // One blurred view built from the cover URL supplies the drawable for both the normal
            // and the bitmap background layouts.
            NovelAdHvBlurBgView blurBgView = new NovelAdHvBlurBgView(NovelAppHelper.getAppContext(), null);
            blurBgView.setImageUrl(model.video.coverUrl);

            RelativeLayout layout = rootView.findViewById(R.id.novel_ad_hv_blur_bg_view);
            if (layout != null) {
                layout.setBackground(blurBgView.getDrawable());
            }
            RelativeLayout layoutBitmap = rootView.findViewById(R.id.novel_ad_hv_blur_bg_view_bitmap);
            if (layoutBitmap != null) {
                layoutBitmap.setBackground(blurBgView.getDrawable());
            }

            if (coverViewBitmap != null) {
                coverViewBitmap.a(autoPlay, model.video.coverUrl);
            }

            if (coverView != null) {

                coverView.a(autoPlay, model.video.coverUrl);

                coverView.setOnClickListener(new CoverClickListener(this));

            }

            NovelAdInnerTitleView titleBitmap = rootView.findViewById(R.id.inner_ad_title_bitmap);
            NovelAdInnerTitleView title = rootView.findViewById(R.id.inner_ad_title);

            if (titleBitmap != null) {
                titleBitmap.c(model.title);
            }

            if (title != null) {
                title.c(model.title);
                title.setOnClickListener(new TitleClickListener(this));
            }

            NovelAdInnerSignView signBitmap = rootView.findViewById(R.id.inner_ad_sign_bitmap);
            NovelAdInnerSignView sign = rootView.findViewById(R.id.inner_ad_sign);

            if (signBitmap != null) {
                signBitmap.a(model.sign);
            }

            if (sign != null) {
                sign.a(model.sign).a(new SignClickListener(this));
            }

            detailBtn = rootView.findViewById(R.id.inner_detail_btn_view);
            if (null != detailBtn) {
                detailBtn.setOnClickListener(new DetailClickListener(this));
                detailBtn.setCallback(new DetailBtnCallback(this));
            }

            NovelAdInnerDownloadBtnViewBitmap downloadBtnBitmap = rootView.findViewById(R.id.inner_download_btn_view_bitmap);
            downloadBtn = rootView.findViewById(R.id.inner_download_btn_view);

            // The bitmap download button is set up only inside this block, so when downloadBtn is
            // missing it gets no subtitle or helper.
            if (downloadBtn != null) {
                String downloadBtnSubTitle = null;
                NovelAdData.ButtonInfo button = model.button;
                if (button != null && button.extra != null) {
                    downloadBtnSubTitle = button.extra.subTitle;
                }
                AdInfoBinder chargeInfo = new AdInfoBinder(model.chargeInfo, slot);
                InnerDownloadAdHelper downloadAdHelper = new InnerDownloadAdHelper(chargeInfo);
                DownloadItem2 downloadMode = AudioStateChecker.createDownloadMode(
                        model.sign, model.appName,
                        model.appPackage,
                        model.appUrl, model.appIcon,
                        slot, downloadBtnSubTitle);
                downloadBtn.setDownloadMode(downloadMode);
                downloadMode.update();
                downloadBtn.setNovelAdInnerDownloadHelper(downloadAdHelper);
                downloadBtn.setListener(new NovelAdDownloadClickListener(this));
                if (downloadBtnBitmap != null){
                    downloadBtnBitmap.setDownloadBtnSubTitle(downloadBtnSubTitle);
                    downloadBtnBitmap.setNovelAdInnerDownloadHelper(downloadAdHelper);
                }
                downloadBtn.setCallback(new DownloadBtnCallback(this));
            }
        }

    }

    public final void bindPlayer(final NovelAdData model, final View videoView) {
        // Any exception thrown inside this method is caught and its message logged, so callers
        // never see it.
        try {
            if (model != null && videoView != null) {

                final ViewGroup playerLayout = videoView.findViewById(R.id.layout_player);
                if (playerLayout == null) {
                    return;
                }
                // The check compares references, so a different object with the same content
                // counts as a new ad.
                boolean isNewAd = currentAd != model;
                currentAd = model;
                rootView = videoView;

                if (null != coverView) {
                    Object tag = coverView.getTag();
                    // Runs once per cover until the tag is reset to false by setAdData or
                    // onPlayerStop.
                    if (tag instanceof Boolean && !(Boolean) tag) {
                        coverView.setTag(true);
                        if (listener != null) {
                            listener.onReplay();
                        }
                        startTimeout();
                    }
                }

                if (player == null) {
                    player = new NovelAdHvPlayer(NovelAppHelper.getAppContext());
                } else {
                    // For the same ad the method reuses the player and returns before the fresh
                    // setup below. Nothing happens when V() is true or when ActivityLauncher is
                    // not ready.
                    if (!isNewAd) {
                        if (player.V()) {
                            return;
                        }
                        if (ActivityLauncher.isReady()) {
                            player.a(playerLayout);
                            if (!player.ya()) {
                                // When za() is true, the saved position is applied and Z() is
                                // called. Otherwise the video info and both layers are set again,
                                // ba() is called, and a seek happens only when the saved position
                                // is above 0.
                                if (player.za()) {
                                    AudioStateChecker.refreshPosition(player.wa());
                                    int progress = AudioStateChecker.getPosition(player.wa());
                                    player.l(progress);
                                    player.Z();
                                } else {
                                    player.k(true);
                                    UrlUtil.instance.videoPlaying = true;

                                    AudioStateChecker.refreshPosition(player.wa());
                                    int progress = AudioStateChecker.getPosition(player.wa());
                                    player.a(AudioStateChecker.createVideoInfo(model, slotId));
                                    player.a(new HvAdControlLayer(autoPlay, true, model,slotId,tags,keywords, null),
                                            new PlayerResumeCallback(this));
                                    player.a(new HvAdStatusLayer(autoPlay, true, model,slotId,tags,keywords));
                                    player.ba();
                                    if (progress > 0) {
                                        player.l(progress);
                                    }
                                }
                            }
                        }
                        return;
                    } else {
                        // For a new ad, the old player gets m(true) when V() is true, then Da()
                        // and Ba(), and is replaced by a new one.
                        if (player.V()) {
                            player.m(true);
                        }
                        player.Da();
                        player.Ba();
                        player = new NovelAdHvPlayer(NovelAppHelper.getAppContext());
                    }
                }


                // A newly created player gets its video info and layers here. This control layer
                // uses PlayerOverlayCallback, while the reuse path uses PlayerResumeCallback.
                player.a(AudioStateChecker.createVideoInfo(model, slotId));
                player.a(new HvAdControlLayer(autoPlay, true, model,slotId,tags,keywords, null),
                        new PlayerOverlayCallback(this));
                player.a(new HvAdStatusLayer(autoPlay, true, model,slotId,tags,keywords));

                // When ActivityLauncher is not ready, the player keeps its layers but is neither
                // attached nor started.
                if (ActivityLauncher.isReady() && player != null) {
                    if (!playing.get()) {
                        playing.set(model.withSound && SoundSwitch.isOn());
                    }
                    if (playing.get()) {
                        SoundSwitch.turnOn();
                    }
                    player.a(playerLayout);
                    player.k(true);
                    UrlUtil.instance.videoPlaying = true;
                    player.ba();
                }

            }
        } catch (Exception e) {
            ExceptionLogger.log(e.getMessage());
        }
    }

    public static void startTimeout() {
        try {
            if (timeoutHandler != null && timeoutTask != null) {
                // A pending task is cancelled before a new one is posted, so repeated calls
                // restart the 3000 ms delay instead of stacking tasks. new Handler() binds to the
                // calling thread's Looper. On a thread without one it throws, and the exception is
                // logged.
                timeoutHandler.removeCallbacks(timeoutTask);
            }
            timeoutTask = new AdButtonRefreshTask();
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(timeoutTask, 3000);
        } catch (Exception e) {
            ExceptionLogger.log(e.toString());
        }
    }

    public static void onPlayerStop(boolean stop) {
        // Acts only when V(), za() or ya() returns true. With stop false it only passes false to
        // player.m().
        if (player != null && (player.V() || player.za() || player.ya())) {
            player.m(stop);
            if (stop) {
                if (null != coverView) {
                    coverView.setTag(false);
                }
                if (timeoutHandler != null && timeoutTask != null) {
                    timeoutHandler.removeCallbacks(timeoutTask);
                }
                // Only the handler is set to null, not timeoutTask. startTimeout checks both
                // before cancelling, so a later call just posts a new task.
                timeoutHandler = null;
                if (detailBtn != null) {
                    detailBtn.k();
                }
                if (downloadBtn != null) {
                    downloadBtn.k();
                }
            }
        }
    }

}
