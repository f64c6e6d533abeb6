/*
 * Draws a mask over a video ad with a cover image, play icon, remaining-time view and voice
 * toggle, and reacts to control, player and system events. Control events drive the visibility of
 * the icon and cover, the remaining-time display, and an optional remaining-time ad request
 * guarded by adLoading and the shared needLoadAd flag. System events keep the mute state in line
 * with the device volume and pause playback on mobile data. Clicks on the mask or the voice view
 * go to the callback, which is cast to NovelAdHvMaskHandler, along with timing or voice state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.video.hv.widget.NovelAdHvRemainTimeView;
import com.baidu.searchbox.novel.ad.video.hv.widget.NovelAdHvVoiceView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class NovelAdHvMaskLayer extends BaseAdView implements View.OnClickListener {

    // 记录正在加载广告，防止重复加载
    public AtomicBoolean adLoading = new AtomicBoolean(false);

    public NovelContainerImageView coverImage;
    public ImageView playIcon;
    public NovelAdHvRemainTimeView remainTimeView;
    public NovelAdHvVoiceView voiceView;
    public View maskView;

    /**
     * onClick casts this to NovelAdHvMaskHandler before calling it.
     */
    public MaskLayerCallback maskLayerCallback;
    public NovelAdHvMaskLayer.PlayerControlListener playerControlListener;

    @Override
    public void createView() {
        View view = View.inflate(context, R.layout.novel_ad_hv_mask_layer_layout, null);
        maskView = view;
        maskView.setVisibility(View.GONE);
        coverImage = view.findViewById(R.id.cover_image);
        playIcon = maskView.findViewById(R.id.iv_play_icon);
        voiceView = maskView.findViewById(R.id.voice_view);
        // The voice view receives whatever player is set at the moment createView runs.
        voiceView.setVideoPlayer(getVideoPlayer());
        remainTimeView = maskView.findViewById(R.id.video_remain_time_view);
        RelativeLayout hvBottomCollectionLayout = maskView.findViewById(R.id.mask_bottom_card_layout);
        AudioStateChecker.adjustBottomCard(hvBottomCollectionLayout);
        // Both the mask and the voice view route their clicks to onClick.
        if (null != maskView) {
            maskView.setOnClickListener(this);
        }
        if (null != voiceView) {
            voiceView.setOnClickListener(this);
        }
    }

    /**
     * Picks the night or day icon on each call, so a change of mode takes effect on the next start
     * event.
     */
    public void updatePlayIcon() {
        boolean nightModeFlag = NightMode.isNightMode();
        if (null != playIcon) {
            // 按日夜间模式设置图标
            playIcon.setImageResource(nightModeFlag ?
                    R.drawable.novel_ic_video_play_icon_night :
                    R.drawable.novel_ic_video_play_icon_day);
        }

    }

    @Override
    public void handleEvent(PlayerEvent kn) {
        if (null == kn || TextUtils.isEmpty(kn.getAction())) {
            return;
        }
        switch (kn.getAction()) {
            case "control_event_start":
                // Every start mutes the player and hides the voice view before the icon and cover
                // are hidden.
                AudioStateChecker.mute(getVideoPlayer());
                hideVoiceView();
                if (null != remainTimeView) {
                    remainTimeView.i();
                }
                if (null != playIcon) {
                    playIcon.setVisibility(View.GONE);
                }
                if (null != coverImage) {
                    coverImage.setVisibility(View.GONE);
                }

                // 视频开始播放时显示遮罩层
                if (getVideoPlayer() != null && getVideoPlayer().getVideoData() != null
                        && getVideoPlayer().getVideoData().getSourceInfo() != null) {
                    updatePlayIcon();
                    if (null != maskView) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                    if (null != maskLayerCallback) {
                        NovelAdHvMaskHandler maskHandler = (NovelAdHvMaskHandler) maskLayerCallback;
                    }
                }
                // 按配置添加广告请求
                if (NovelReaderUtils.getCurrentAdStyle() == null ? false
                        : NovelReaderUtils.getCurrentAdStyle().remainTimeAdEnabled) {
                    // A saved time of 0, or a needLoadAd flag that is already clear, clears
                    // needLoadAd. Later starts then skip the request until something sets the flag
                    // again.
                    final int savedLandPageAdLtime = LandPageAdHelper.getSavedAdTime(true);
                    if (savedLandPageAdLtime != 0 && HvAdLoadState.needLoadAd.get()) {
                        // adLoading is set only when the remaining-time view exists, so a missing
                        // view leaves the next start free to try again.
                        if (!adLoading.get()) {
                            if (null != remainTimeView) {
                                adLoading.set(true);
                                remainTimeView.a(savedLandPageAdLtime, new RemainTimeAdCallback(this));
                            }
                        }
                    } else {
                        HvAdLoadState.needLoadAd.set(false);
                    }
                }
                break;
            // Pause shows the icon and cover over the frame, and resume hides both again.
            case "control_event_pause":
                if (null != playIcon) {
                    playIcon.setVisibility(View.VISIBLE);
                }
                if (null != coverImage) {
                    coverImage.setVisibility(View.VISIBLE);
                }
                break;

            case "control_event_resume":
                if (null != playIcon) {
                    playIcon.setVisibility(View.GONE);
                }
                if (null != coverImage) {
                    coverImage.setVisibility(View.GONE);
                }
                break;
            case "control_event_stop":
                if (playerControlListener != null) {
                    playerControlListener.onStop();
                }
                break;
            case "control_event_sync_progress":
                // 更新剩余时长
                int totalTime = (Integer) kn.getExtra(2);
                // Extra 2 is read as the total time and extra 1 as the current time, both as
                // Integer values.
                int currentTime = (Integer) kn.getExtra(1);
                updateRemainTime(totalTime, currentTime);
                if (null != coverImage) {
                    coverImage.setVisibility(View.GONE);
                }
                // A total time of 0 skips the progress callback, although the remaining time is
                // still updated above.
                if (totalTime != 0) {
                    if (playerControlListener != null) {
                        playerControlListener.onProgressSync();
                    }
                }
                break;
        }
    }

    @Override
    public void handleSystemEvent(PlayerEvent kn) {
        if ("system_event_volume_changed"
                .equals(kn.getAction())) { // 音量改变
            // When this condition holds, every volume change mutes the player; otherwise the
            // volume is compared with the global mute flag.
            if (c.c.j.d0.q.b.p.r().l()) {
                getVideoPlayer().setMute(true);
            } else {
                if (!getVideoPlayer().isComplete() && !getVideoPlayer().isStopped()) {
                    int audio = (Integer) kn.getExtra(5);
                    getVideoPlayer();
                    boolean globalMute = NovelVideoPlayer.globalMute;
                    // Mute is toggled only when the flag and the volume disagree, and only while
                    // the player is neither complete nor stopped. For example, globalMute true
                    // with volume 3 toggles, while globalMute true with volume 0 does nothing.
                    boolean isAudioVoice = (globalMute
                            && audio > 0) || (!globalMute && audio == 0);
                    if (isAudioVoice) {
                        AudioStateChecker.toggleMute(getVideoPlayer());
                        hideVoiceView();
                    }
                }
            }
        } else if ("system_event_connect_changed"
                .equals(kn.getAction())) { // 网络环境变化
            // Nothing changes on Wi-Fi. Playback pauses with a tip only when the active network is
            // an available mobile connection and the player is playing.
            if (ActivityLauncher.isWifiConnected()) {
                return;
            }
            boolean network = false;
            NetworkInfo networkInfo =
                    ActivityLauncher.getNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                network = true;
            }
            if (network && getVideoPlayer().isPlaying()) {
                // 暂停播放
                getVideoPlayer().pause();
                // 显示暂停播放提示
                c.c.j.d0.h.c.l.a(NovelAppHelper.getAppContext(), R.string.novel_video_pause_tips)
                        .b(false);
            }
        }
    }

    @Override
    public void handlePlayerEvent(PlayerEvent kn) {
        if ("player_event_on_info".equals(kn.getAction())) { // info事件
            int code = (Integer) kn.getExtra(1);
        } else if ("player_event_set_data".equals(kn.getAction())) { // 设置数据
            // 无需处理
        } else if ("player_event_on_complete".equals(kn.getAction())) { // 播放完成
            if (maskView != null) maskView.setVisibility(View.GONE);
        } else if ("player_event_go_back_or_foreground"
                .equals(kn.getAction())) { // 应用前后台
            // When extra 4 is true, the player is muted again and the voice view hidden, the same
            // as on a start event.
            boolean isBackForGround = (Boolean) kn.getExtra(4);
            if (isBackForGround) {
                AudioStateChecker.mute(getVideoPlayer());
                hideVoiceView();
            }
        }
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{1, 4, 2};
    }

    public final void hideVoiceView() {
        if (voiceView != null) {
            voiceView.k();
        }
    }

    @Override
    public View getView() {
        return maskView;
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }

        // A mask click passes the player's duration and position on; nothing happens when no
        // callback is set.
        if (v == maskView) {
            if (maskLayerCallback != null) {
                int totalTime = getVideoPlayer().getDuration();
                int currentTime = getVideoPlayer().getPosition();
                ((NovelAdHvMaskHandler) maskLayerCallback).onMaskClick(totalTime, currentTime);
            }
        } else if (v == voiceView) {
            // Mute is toggled before the callback reads it, so closevoice is sent when the click
            // muted the player and openvoice when it unmuted it.
            AudioStateChecker.toggleMute(getVideoPlayer());
            hideVoiceView();
            if (maskLayerCallback != null) {
                boolean isAudioVoice = AudioStateChecker.isMuted(getVideoPlayer());
                String eventType = isAudioVoice ? "closevoice" : "openvoice";
                ((NovelAdHvMaskHandler) maskLayerCallback).onVoiceClick(eventType);
            }
        }
    }

    /**
     * 更新剩余时长
     */
    public void updateRemainTime(int totalTime, int currentTime) {
        if (remainTimeView == null) {
            return;
        }
        // The remaining time is clamped at 0. For example, total 30000 with current 31000 gives 0,
        // which sets null text and hides the voice view, while 30000 with 12000 gives 18000, which
        // is formatted and keeps the voice view visible.
        int remainTime = totalTime - currentTime;
        if (remainTime < 0) {
            remainTime = 0;
        }

        String allRemainTimeStr = null;
        if (remainTime > 0) {
            allRemainTimeStr = AudioStateChecker.formatRemainTime(remainTime);
            remainTimeView.setAllRemainTimeTextDesc(allRemainTimeStr);
        } else {
            remainTimeView.setAllRemainTimeTextDesc(allRemainTimeStr);
        }
        voiceView.setVisibility(remainTime <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Marker type with no methods; onClick casts implementations to NovelAdHvMaskHandler to call
     * them.
     */
    public interface MaskLayerCallback {
    }

    /**
     * Receives stop events, and progress syncs whose total time is nonzero.
     */
    public interface PlayerControlListener {
        void onProgressSync();

        void onStop();
    }
}
