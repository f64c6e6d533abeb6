/*
 * Reacts to a rewarded ad: unregisters the host from the bus and stops if ads are blocked.
 * Otherwise it converts the reward amount by type, saves it as progress, dismisses the dialog and
 * opens the reward success guide screen.
 */
package unnamed;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;

import novel.sdk.core.reward.data.RewardAdDataInfo;

public class RewardAdSuccessHandler implements ResultObserver {
    public final RewardAdHost host;
    public final RewardAdDataInfo rewardData;

    @Override
    public void onAdRewarded(Object response) {
        NovelAdJiliVideoView.b_2 responseTyped = (NovelAdJiliVideoView.b_2) response;
        NovelUtils.unregisterBus(host);
        if (AdConfigManager.getInstance().isBlocked(null)) return;
        // Without reward data the dialog is still dismissed, but nothing is saved or shown.
        if (rewardData == null) {
            AdDialogHelper.dismiss();
            return;
        }
        // Stays 0 for an unknown type or an unparsable amount, which is logged and still saved.
        long timeOrChapter = 0L;
        if (rewardData.type.equals("time")) {
            try {
                // Time amounts are scaled by 1000, so "30" is saved as 30000; chapter amounts are
                // saved as parsed.
                timeOrChapter = Long.valueOf(rewardData.amount) * 1000;
            } catch (NumberFormatException e) {
                ExceptionLogger.log(e);
            }
        } else if (rewardData.type.equals("chapter")) {
            try {
                timeOrChapter = Long.valueOf(rewardData.amount);
            } catch (NumberFormatException e) {
                ExceptionLogger.log(e);
            }
        }
        AdConfigManager.getInstance().saveProgress(rewardData.type, timeOrChapter);
        AdDialogHelper.dismiss();
        UnclickLogger.log("unclick");

        Intent intent = new Intent(NovelAppHelper.getAppContext(), NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", "reward_ad_success_dialog");
        intent.putExtra("is_fullscreen", true);
        intent.putExtra("reward_ad_data_info", rewardData);
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NovelAppHelper.getAppContext().startActivity(intent);
    }

    public RewardAdSuccessHandler(RewardAdHost host, RewardAdDataInfo rewardData) {
        this.host = host;
        this.rewardData = rewardData;
    }
}
