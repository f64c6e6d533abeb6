/*
 * Overlay for a rewarded video ad player: it inflates its layer, starts muted, and reacts to
 * player, control and system events by updating progress, a countdown text, the close button and
 * the mute icon. Before closeDelay the countdown shows the time until the ad can be closed, and
 * after that the time until the reward. Once adDuration is reached, the reward text appears and
 * markAdComplete flags the video view. A tap on the top-right hot area while the close button is
 * visible reports stats and calls the video view or shows an exit dialog. Mute state is shared
 * with VolumeState and VolumeManager.audio.muteFlag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.novel.constraintlayout.widget.ConstraintLayout;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliRemainTimeView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.example.novelaarmerge.R;

import novel.app.core.ad.data.reward.NovelAdData;
import novel.app.core.stat.report.model.NovelSource;

public class NovelAdJiliVideoLayer extends BaseAdView implements View.OnClickListener {
    /**
     * Handed to DelayedHideTask when the first buffering start arrives; the task itself is posted
     * with a delay of 1.
     */
    private static final int AD_LAYER_TO_DIALOG_HIDDEN_DELAY = 2000;
    public boolean completed = false;
    public boolean muted = false;
    public NovelAdData adData;
    public String adId;
    /**
     * Countdown length in the units of the player position; at 0 or below updateProgress changes
     * no countdown text, even when closeDelay is set.
     */
    public int adDuration;
    /**
     * Created lazily on the first buffering start and reused; its stopped flag decides whether a
     * later buffering start reposts it.
     */
    public DelayedHideTask delayedHideTask;
    /**
     * Position from which closing is allowed; at 0 or below the close button waits for adDuration
     * instead.
     */
    public int closeDelay;
    public String extraInfo;

    public View layerView;
    public ImageView closeButton;
    public NovelAdJiliRemainTimeView remainTimeView;
    public View topRightHotArea;
    public ImageView muteButton;

    public NovelAdJiliVideoLayer(Activity context) {
        super(context);
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{1, 4, 2};
    }

    public static void closeActivity(NovelAdJiliVideoLayer layer) {
        Context context = layer.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Must run before any event arrives, since updateProgress, checkShowCloseButton and
     * setCloseButtonState use closeButton and remainTimeView without null checks.
     */
    @Override
    public void createView() {
        layerView = LayoutInflater.from(context).inflate(R.layout.novel_advertisement_jili_video_layer, null, false);
        remainTimeView = layerView.findViewById(R.id.novel_ad_jv_remain_time_view); //倒计时和钉子
        muteButton = layerView.findViewById(R.id.mute_btn);
        muteButton.setOnClickListener(this);
        // Playback starts muted here whatever the system volume; a return to foreground or a mute
        // tap recomputes it later.
        getPlayer().setMute(true);
        updateMuteIcon(true); //设置静音图标
        muteButton.setVisibility(View.VISIBLE);
        closeButton = layerView.findViewById(R.id.close_btn);

        topRightHotArea = layerView.findViewById(R.id.v_top_right_hot_area); //右上角关闭按钮的点击热区
        topRightHotArea.setOnClickListener(this);

        closeButton.setImageResource(R.drawable.novel_ad_jili_video_close_d20); //设置关闭按钮的图片
        remainTimeView.setListener(new RemainTimeListener(this));
        layerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPlayerEvent(PlayerEvent event) {

        // On return to foreground the player is muted when muteFlag is set or the volume is 0 or
        // less, e.g. flag false and volume 0 gives muted; progress is then resynced from params 1
        // to 3.
        if ("player_event_go_back_or_foreground".equals(event.getType()) &&
                (boolean) event.getParam(4)) {  //切回前后台
            int originalVolume = VolumeManager.audio.getVolume(context);
            boolean mute = VolumeManager.audio.muteFlag || originalVolume <= 0;
            getPlayer().setMute(mute);
            updateMuteIcon(mute); //设置静音图标

            int currentPosition = (int) event.getParam(1);
            int duration = (int) event.getParam(2);
            int bufferPercentage = (int) event.getParam(3);
            updateProgress(currentPosition, duration, bufferPercentage);

        } else if ("player_event_on_prepared".equals(event.getType())) {
            // Only the bar maximum is set on prepare; progressBar is a public field this class
            // never assigns, so it may be null.
            int duration = getPlayer().getDuration();
            if (progressBar != null) {
                progressBar.setMax(duration);
            }

        } else if ("player_event_on_complete".equals(event.getType())) {
            if(layerView != null){
                layerView.setVisibility(View.GONE);   // 背板view设置不可见，消失
            }
            markAdComplete();

        } else if ("player_event_on_info".equals(event.getType())) {
            int info = (int) event.getParam(1);
            if (info == 701) { // 开始缓冲
                // Reposting happens only when stopped is true, so repeated buffering starts while
                // the task is active do not queue copies; removeCallbacks drops any pending one
                // first.
                if (delayedHideTask == null) {
                    delayedHideTask = new DelayedHideTask(this, AD_LAYER_TO_DIALOG_HIDDEN_DELAY);
                }
                DelayedHideTask task = delayedHideTask;
                if (task.stopped) {
                    task.stopped = false;
                    UiThreadHelper.getHandler().removeCallbacks(task);
                    UiThreadHelper.getHandler().postDelayed(task, 1L);
                }
            } else if (info == 702) { // 缓冲结束
                // Buffering end only sets stopped, so the next start reposts the task; before any
                // start there is no task to touch.
                if (delayedHideTask != null) delayedHideTask.stopped = true;
            }
        }
    }

    @Override
    public void onControlEvent(PlayerEvent event) {
        if ("control_event_sync_progress".equals(event.getType())) {
            int currentPosition = (int) event.getParam(1);
            int duration = (int) event.getParam(2);
            int bufferPercentage = (int) event.getParam(3);
            updateProgress(currentPosition, duration, bufferPercentage);
        }
    }

    @Override
    public void onSystemEvent(PlayerEvent event) {
        if ("system_event_volume_changed".equals(event.getType()) &&
                !getPlayer().isPaused() && !getPlayer().isBuffering()) {
            int currentVolume = (int) event.getParam(5);
            boolean volumeOn = VolumeState.isVolumeOn();
            // When VolumeState agrees with the system volume (on with volume above 0, or off with
            // volume 0), updateMuteState reapplies it; otherwise only the icon is redrawn and the
            // player keeps its mute state. Changes while paused or buffering are ignored.
            if ((volumeOn && currentVolume > 0) || ((!volumeOn && currentVolume == 0))) {
                updateMuteState(); //调整音量并设置静音状态和图标
            } else {
                updateMuteIcon(VolumeState.isVolumeOn()); //设置静音图标
            }
        }
    }

    /**
     * Example with closeDelay 5000 and adDuration 15000: position 2000 shows formatTime(3000)
     * until closable, 6000 shows formatTime(9000) until the reward, and 15000 or later shows the
     * reward text and marks the ad complete. Every branch passes false to setCloseButtonState, and
     * the bar maximum and buffer progress are refreshed on each call.
     */
    public final void updateProgress(int currentPosition, int duration, int bufferPosition) {
        if (progressBar != null) {
            progressBar.setProgress(currentPosition);
        }

        checkShowCloseButton(currentPosition);
        //未到可关闭时间：显示距可关闭的剩余时间
        if  (adDuration > 0 && closeDelay > 0 && currentPosition < closeDelay) {
            String timeDesc = AudioStateChecker.formatTime((closeDelay - currentPosition))
                    + "后可关闭广告";
            remainTimeView.setRemainTimeTextDesc(timeDesc);
            setCloseButtonState(false);
            remainTimeView.invalidate();
        }
        else if (adDuration > 0) { //已到可关闭时间
            int courseTilRewarded = adDuration - currentPosition;
            if (courseTilRewarded > 0){
                remainTimeView.setRemainTimeTextDesc(AudioStateChecker.formatTime(courseTilRewarded) + "后可领奖励");
                setCloseButtonState(false);
            } else { //到奖励时间
                remainTimeView.setRemainTimeTextDesc("已领取奖励");
                setCloseButtonState(false);

                // Later calls past adDuration do nothing more, since markAdComplete acts only
                // while videoView.t is false.
                markAdComplete();
            }
        }
        if (progressBar != null) {
            progressBar.setMax(duration);
        }
        if (progressBar != null) {
            progressBar.setSecondaryProgress(bufferPosition);
        }
    }

    /**
     * Acts only while the close button is hidden, so once it is shown later calls do nothing. It
     * shows the button when the position reaches closeDelay (if above 0) or adDuration (if above
     * 0), and sets the end margin of remainTimeView to novel_dimens_43dp.
     */
    public final void checkShowCloseButton(int currentPosition) {
        if (closeButton.getVisibility() != View.VISIBLE) {
            if(closeDelay > 0 && currentPosition >= closeDelay){
                closeButton.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams remainTimeViewLayoutParams = remainTimeView.getLayoutParams();
                if (remainTimeViewLayoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) remainTimeViewLayoutParams;
                    layoutParams.setMarginEnd((int) (context.getResources().getDimension(R.dimen.novel_dimens_43dp)));
                }
                remainTimeView.setLayoutParams(remainTimeViewLayoutParams);
                setCloseButtonState(false);
            }
            if (adDuration > 0) {
                int remainTime = adDuration - currentPosition;
                if (remainTime <= 0) {
                    closeButton.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams remainTimeViewLayoutParams = remainTimeView.getLayoutParams();
                    if (remainTimeViewLayoutParams instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) remainTimeViewLayoutParams;
                        layoutParams.setMarginEnd((int) (context.getResources().getDimension(R.dimen.novel_dimens_43dp)));
                    }
                    remainTimeView.setLayoutParams(remainTimeViewLayoutParams);
                    setCloseButtonState(false);
                }
            }
        }
    }

    /**
     * The mute report reads VolumeState.muteOn before updateMuteState runs; updateMuteState leaves
     * VolumeState unchanged and only sets the icon, player mute and muteFlag.
     */
    @Override
    public void onClick(View v) {
        //mute
        if (v.equals(muteButton)) {
            if (adData != null) {
                if (VolumeState.muteOn) {
                    NovelAdDesc.reportMute(adData.adId);
                } else {
                    NovelAdDesc.reportUnmute(adData.adId);
                }
            }
            updateMuteState(); //调整音量并设置静音状态和图标

            // sync to common ui
            if (getPlayer().getPanel() != null) {
                boolean muteOn = VolumeState.muteOn;
                ThemeController themeController = getPlayer().getPanel().themeController;
                if (themeController != null) themeController.setMute(muteOn);
            }
        }

        //右上角关闭
        if (v.equals(topRightHotArea)) {
            if (closeButton.getVisibility() == View.VISIBLE) {
                getPlayer().hideControls();
                // After markAdComplete has set videoView.t, the exit dialog is skipped and
                // videoView.a(true) is called instead; the stat and player-event reports below are
                // sent in both cases, with position and duration as strings.
                if(videoView != null && videoView.t){
                    videoView.a(true);
                }else{
                    showExitDialog();
                }
                //打点，类型bfclose
                if (adData != null) {
                    NovelUtils.reportAdStat(AudioStateChecker.getStatSource(true),"click", "afd",
                            NovelAdDesc.getAdKey(adData.adId), null,
                            null, "encourage", "bfclose");
                }
                 if (adData != null) {
                    NovelAdDesc.reportPlayerEvent(context, NovelSource.NAVIDEO, String.valueOf(getPlayer().getPosition()),
                            adData.reportExtra);
                    NovelAdDesc.reportPlayerEventNoContext(NovelSource.NAVIDEO, String.valueOf(getPlayer().getPosition()),
                            String.valueOf(getPlayer().getDuration()), adData.reportExtra);
                }
            }
        }
    }

    @Override
    public View getContentView() {
        return layerView;
    }

    public NovelAdJiliVideoView videoView;

    /**
     * Null or empty titles are ignored, keeping the previous value; setAdId below follows the same
     * rule.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }


    public String title;

    public void setAdId(String adId) {
        if (!TextUtils.isEmpty(adId)) {
            this.adId = adId;
        }
    }


    /**
     * Example: with a maximum volume of 15, the raised volume is (int)(15 * 0.35) = 5. The mute
     * value written here to muteFlag is what onPlayerEvent reads on return to foreground.
     */
    public final void updateMuteState() {
        boolean isVolumeOn = VolumeState.isVolumeOn();
        // 声音开启但系统音量为0时，把系统音量调到最大音量的35%
        if (isVolumeOn && VolumeManager.audio.getVolume(getContext()) == 0) {
            int maxVolume = VolumeManager.audio.getMaxVolume(getAudioContext());
            int currentVolume = (int) (maxVolume * 0.35);
            VolumeManager.audio.setVolume(getAudioContext(), currentVolume);
        }
        boolean muteOn = !isVolumeOn;
        updateMuteIcon(muteOn); //设置静音图标
        getPlayer().setMute(muteOn);

        VolumeManager.audio.muteFlag = muteOn;
    }

    /**
     * All callers in this layer pass false; nothing changes while remainTimeView.k() returns true,
     * and the video view is updated alongside the remain-time view when present.
     */
    public void setCloseButtonState(boolean isShow ) {
        if(remainTimeView.k()){
            return;
        }
        if (remainTimeView != null) {
            remainTimeView.setCloseBtnState(isShow);
            if (videoView != null) videoView.setRemainTimeViewState(isShow); //设置remainTimeView的消失与出现
        }
    }

    /**
     * Builds the exit prompt with day or night colours and passes this layer to the continue and
     * close listeners. It recolours the message view when that view is a TextView, then sets
     * completed and reports a show stat when adData exists.
     */
    public final void showExitDialog() {
        boolean isNight = NightMode.isNightMode();
        BoxAlertDialog.Builder builder = new BoxAlertDialog.Builder(context)
                .b(false)
                .a((CharSequence) "提示")
                .f(isNight ? 0xffffffff : 0xff333333)
                .a("观看完整视频可获得额外奖励哦！")
                .b("继续观看", new ContinueWatchListener(this))
                .d(0xFFFF824A)
                .a("残忍关闭", new CloseConfirmListener(this));

        View message = builder.b(isNight ? 0xB2FFFFFF : 0xff000000)
                .f()
                .findViewById(R.id.dialog_message);
        if (message instanceof TextView) {
            TextView messageView = (TextView) message;
            messageView.setTextColor(isNight ? 0xB2FFFFFF : 0xFF525252);
        }
        completed = true;
        if (adData != null) {
            NovelUtils.reportAdStat(AudioStateChecker.getStatSource(true), "show", "afd",
                    NovelAdDesc.getAdKey(adData.adId), null,
                    null, "encourage", "closead");
        }
    }

    public ProgressBar progressBar;

    /**
     * true selects the mute-open drawable and false the close one; before createView the button is
     * null and nothing happens.
     */
    public final void updateMuteIcon(boolean muteOn) {
        ImageView accurateMuteView = muteButton;
        if (accurateMuteView == null) return;
        accurateMuteView.setImageResource(muteOn ?
                R.drawable.novel_customs_new_player_mute_open : R.drawable.novel_ad_jili_video_mute_close_d20);
    }


    /**
     * Runs at most once per video view because videoView.t is set first; it logs complete only
     * when videoView.f() is false, but always registers a c_2 event and counts eva_complete_times.
     */
    public final void markAdComplete() {
        if (videoView != null && !videoView.t) {
            videoView.t = true;
            if (!videoView.f()) {
                UnclickLogger.logEvent("complete");
            }
            NovelUtils.registerBus(new NovelAdJiliVideoView.c_2());
            UnclickLogger.logCount("eva_complete_times");
        }
    }

}
