/*
 * Tracks the reward-based free listening window for the book currently in the TTS player.
 * checkRewardExpired reloads the cached reward info and the stored expiry time whenever the
 * player's book id changes, and it stops playback once the expiry has passed. startPlay shows a
 * reward ad using the info that the check loaded.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import app.core.novel.reader.reward.tts.model.TtsRewardInfo;
import app.core.novel.reader.voice.player.PlayerManager;

public class TtsPlayManager {

    public static TtsPlayManager instance = null;

    /**
     * Lazily created singleton that uses double-checked locking on the class.
     */
    public static TtsPlayManager getInstance() {
        if (instance == null) {
            synchronized (TtsPlayManager.class) {
                if (instance == null) {
                    instance = new TtsPlayManager();
                }
            }
        }
        return instance;
    }

    public String lastKey = "";
    public TtsRewardInfo playInfo;
    public int checkCount;
    public long expireTime;

    /**
     * 检查是否已经超过了免费听的时间，并暂停播放
     */
    public boolean checkRewardExpired(boolean force) {

        // 判断是否需要检查，非强制的情况下先累加计数
        if (!force && ++checkCount < 0) {
            return false;
        }
        // 如果是定时检查的，那么认为这一次是检查了的，重新计数
        if (!force) {
            checkCount = 0;
        }

        // 判断当前播放器中的bookid，是否是原来检查的bookid，如果有变化说明正在使用的booid有变化了，要重新取信息
        String bookId = (PlayerManager.getInstance().getBookId());
        // An empty book id drops the reward info.
        if (TextUtils.isEmpty(bookId)) {
            playInfo = null;
        }
        // The expiry comes from the NOVEL_SP_READER preferences and defaults to -1, so with no
        // stored value any current time counts as expired.
        if (!lastKey.equals(bookId)) {
            lastKey = bookId;
            playInfo = ComponentCache.get(lastKey);
            expireTime = NovelPreferences.of("NOVEL_SP_READER").preferences
                    .getLong("key_legal_tts_reward_play_expire_time", -1L);
        }

        if (playInfo == null) {
            return false;
        }

        // 如果是vip，或者不是奖励授权内容，或者不支持退授权，都不做处理
        if (VipState.instance.isVip()
                || playInfo.rewardTime <= 0L
                || !ActivityLauncher.supportsRewardRevoke()) {
            return false;
        }

        // 判断过期时间，如果当前时间大于过期时间，认为是过期了的，那么立刻停止播放
        long curTime = System.currentTimeMillis();
        if (curTime > expireTime) {
            if (ReaderVoiceController.getInstance().isPlaying()) {
                ReaderVoiceController.getInstance().pause();
                ReaderVoiceController.getInstance().finishPlay();
            }
            // Clearing lastKey makes the next call with a non-empty book id reload the reward info
            // and expiry.
            lastKey = "";
            return true;
        }
        return false;
    }

    /**
     * 尝试激活广告
     */
    public void startPlay(final Activity context) {
        // Does nothing until checkRewardExpired has loaded the reward info.
        if (playInfo == null) {
            return;
        }

        // The pending callback type and TtsRewardCallback are stored in static fields before the
        // ad is shown.
        NovelUtility.pendingCallbackType = 1;
        NovelUtility.pendingCallback = new TtsRewardCallback(this);
        RewardAdHelper.show(context, playInfo, playInfo.adInfo);
    }

}
