/*
 * Manages a mask layer over an ad video player. It keeps a RelativeLayout container, puts a small
 * or large mask view in it based on the ad model's settings, and drives the large mask from player
 * control, system and player events. A set-data or start event rebuilds the mask and binds it to
 * the player's source info, ad model, video config and attached DownloadItem2. Binding then shows
 * the container and starts the ad model. Only the large mask gets method calls; the small one is
 * only added to the container. Progress sync and stop also report show and hide to an optional
 * MaskCallback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvMaskLayerViewLarge;
import com.baidu.searchbox.novel.ad.video.vv.widget.small.NovelAdVvMaskLayerViewSmall;
import com.example.novelaarmerge.R;
import com.novel.sdk.reader.ad.widget.TempFreeToast;
import com.novel.sdk.reader.manager.core.ReaderManager;

public class NovelAdMaskPlugin extends BaseAdView {

    /**
     * The current mask, replaced on each refreshMaskView; null before the first refresh.
     */
    public View maskView;

    /**
     * Created hidden in createContainer and returned by getContentView; refreshMaskView does
     * nothing while it is null.
     */
    public RelativeLayout container;

    /**
     * Optional; gets onMaskShow on each progress sync with a non-zero duration, and onMaskHide on
     * each stop.
     */
    public MaskCallback listener;

    /**
     * Read as a PlayerConfig to choose the mask size, and started after each successful bind.
     */
    public AdLifecycle adModel;
    public VideoConfig videoConfig;

    @Override
    public void createContainer(){
        container = new RelativeLayout(context);
        container.setVisibility(View.GONE);
    }

    public final void refreshMaskView(){

        if(container == null ){
            return;
        }
        // The small mask is chosen when the config is disabled, or when it is enabled with voice
        // mode active or autoplay on. The large mask is chosen when it is enabled with neither,
        // and also when adModel is null.
        boolean showSmallMask = false;
        PlayerConfig playerConfig = adModel;

        if(playerConfig != null){
            if(playerConfig.enabled){
                if(NovelUtility.isVoiceModeActive()){
                    showSmallMask = true;
                }else {
                    if (playerConfig.playbackSettings != null){
                        if (playerConfig.playbackSettings.autoPlay) {
                            showSmallMask = true;
                        }
                    }

                }
            }else{
                showSmallMask = true;
            }
        }
        // Old views are removed first, so the container only ever holds the newest mask.
        container.removeAllViews();
        maskView = showSmallMask ?
                new NovelAdVvMaskLayerViewSmall(context,null):
                new NovelAdVvMaskLayerViewLarge(context,null);
        container.addView(maskView);
    }


    public NovelAdMaskPlugin(){
        super();
    }

    @Override
    public void onControlEvent(PlayerEvent mCurrentEvent){
        // Null events and events without a name are ignored.
        if(mCurrentEvent == null || TextUtils.isEmpty(mCurrentEvent.getEventName())){
            return;
        }

        switch (mCurrentEvent.getEventName()){
            // On start, the large-mask calls before refreshMaskView reach the old mask instance.
            // Only the handler set after binding reaches the newly built one.
            case "control_event_start":

                AudioStateChecker.check(getVideoPlayer());

                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).m();
                }
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).c(false);
                }
                refreshMaskView();
                bindVideoPlayer();
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).setHandlerEvent(getEventHandler());
                }
                break;
            case "control_event_sync_progress":
                // Param 2 is the duration and param 1 the current position. The remaining time is
                // their difference, clamped at 0: duration 30 at position 12 gives 18, while
                // position 35 gives 0.
                int duration = (int) mCurrentEvent.getParam(2);
                int currentPosition = (int)mCurrentEvent.getParam(1);
                int time = duration - currentPosition;
                if(time < 0){
                    time = 0;
                }
                // A positive remaining time is passed with true and its formatted text; zero is
                // passed as false with null.
                if(time > 0){
                    if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                        ((NovelAdVvMaskLayerViewLarge) maskView).a(true, AudioStateChecker.formatTime(time));
                    }

                }else{
                    if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                        ((NovelAdVvMaskLayerViewLarge) maskView).a(false, null);
                    }

                }
                // The callback fires only once the duration is non-zero, and then again on every
                // later sync.
                if(duration != 0){
                    if(listener != null){
                        listener.onMaskShow();
                    }
                }

                break;
            case "control_event_pause":
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).c(true);
                }
                break;
            case "control_event_resume":
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).c(false);
                }
                break;
            // Stop notifies onMaskHide even when the mask is small or null, after the large-mask
            // calls.
            case "control_event_stop":

                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).n();
                }
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).k();
                }
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).a(false, null);
                }
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).l();
                }

                if(listener != null){
                    listener.onMaskHide();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onSystemEvent(PlayerEvent event) {
        // While an ad is playing, a volume change only marks the player as paused by the ad. A
        // completed or loading player is left alone.
        if ("system_event_volume_changed".equals(event.getEventName())) {
            if (ReaderManager.getInstance().isAdPlaying()) {
                getVideoPlayer().setPausedByAd(true);
            } else if (getVideoPlayer().isCompleted() || getVideoPlayer().isLoading()) {
                return;
            } else {
                // Param 5 is the new volume. For example, volume 3 while muted, or 0 while
                // unmuted, causes a resync; volume 3 while unmuted does nothing.
                int newVolume = (int)event.getParam(5);
                // 如果是从有到没有，或者从没有到有都要同步一下
                if ((VolumeState.isMuted && newVolume > 0) || (!VolumeState.isMuted && newVolume == 0)) {
                    AudioStateChecker.update(getVideoPlayer());
                    if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                        ((NovelAdVvMaskLayerViewLarge) maskView).m();
                    }
                }
            }
        } else if ("system_event_connect_changed".equals(event.getEventName())) {
            // When isNetworkReady is true, nothing happens. Otherwise a playing video on an
            // available mobile connection is paused, and a non-cancelable tip is shown.
            if (ActivityLauncher.isNetworkReady()) {
                return;
            }
            NetworkInfo network = ActivityLauncher.getNetworkInfo();
            boolean isMobile = false;
            if (network != null) {
                isMobile = (network.isAvailable() && network.getType() == ConnectivityManager.TYPE_MOBILE);
            }
            if (isMobile) {
                if (getVideoPlayer().isPlaying()) {
                    getVideoPlayer().pause();
                    TempFreeToast.makeText(NovelAppHelper.getAppContext(), R.string.novel_video_pause_tips).setCancelable(false);
                }
            }
        }
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{1, 4, 2};
    }

    /**
     * Returns the player data's attachment when it is a DownloadItem2. It returns null otherwise,
     * including when the player or its data is missing.
     */
    public final DownloadItem2 getEventHandler(){
        if(getVideoPlayer() != null && getVideoPlayer().getPlayerData() != null){
            Object handlerObj = getVideoPlayer().getPlayerData().getAttachment();
            if(handlerObj != null && handlerObj instanceof DownloadItem2){
                return (DownloadItem2) handlerObj;
            }
        }
        return null;
    }

    /**
     * Needs a player, player data and source info. Without them it returns early, so the
     * container's visibility is unchanged and adModel is not started.
     */
    public final void bindVideoPlayer() {
        if(getVideoPlayer() == null || getVideoPlayer().getPlayerData() == null || getVideoPlayer().getPlayerData().getSourceInfo() == null){
            return;
        }
        VideoSourceInfo info = getVideoPlayer().getPlayerData().getSourceInfo();
        if(maskView !=null &&  maskView instanceof NovelAdVvMaskLayerViewLarge){
            ((NovelAdVvMaskLayerViewLarge) maskView).setVideoPlayer(getVideoPlayer()).a(info).a(adModel,videoConfig).a(getEventHandler());
        }

        if(container != null){
            container.setVisibility(View.VISIBLE);
        }

        if(adModel != null){
            adModel.start();
        }
    }

    /**
     * Passes the current attachment's handler to the large mask without rebuilding the mask.
     */
    public final void refreshEventHandler(){
        if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
            ((NovelAdVvMaskLayerViewLarge) maskView).setHandlerEvent(getEventHandler());
        }
    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {

        if("player_event_on_info".equals(event.getEventName())){
            int what = (int) event.getParam(1);
        }

        // New player data rebuilds and rebinds the mask the way a start event does, but without
        // the audio check and the calls made before the refresh.
        if("player_event_set_data".equals(event.getEventName())){
            refreshMaskView();
            bindVideoPlayer();
        }

        if("player_event_go_back_or_foreground".equals(event.getEventName())){
            boolean isForeground = (boolean) event.getParam(4);
            if (isForeground) {
                AudioStateChecker.check(getVideoPlayer());
                if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                    ((NovelAdVvMaskLayerViewLarge) maskView).m();
                }
            }
        }

        // Completion hides the container; a later set-data or start event shows it again through
        // bindVideoPlayer.
        if("player_event_on_complete".equals(event.getEventName())){
            //播放结束
            if(container != null){
                container.setVisibility(View.GONE);
            }

            if (maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge) {
                ((NovelAdVvMaskLayerViewLarge) maskView).k();
            }
            if(maskView != null && maskView instanceof NovelAdVvMaskLayerViewLarge){
                ((NovelAdVvMaskLayerViewLarge) maskView).l();
            }
        }

    }

    @Override
    public View getContentView() {
        return container;
    }

    /**
     * Gets show and hide notices from onControlEvent.
     */
    public interface MaskCallback{
        public void onMaskShow();

        public void onMaskHide();
    }

}
