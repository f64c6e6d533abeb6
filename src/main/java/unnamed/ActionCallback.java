/*
 * Relays reward-ad playback events. Closing the ad notifies HvAdManager of the play state, and a
 * reward posts an ActionCallbackTask to the main thread; show and click do nothing.
 */
package unnamed;

public class ActionCallback implements AdPlayListener {
    public final RewardAdHost controller;

    public ActionCallback(RewardAdHost host) {
        this.controller = host;
    }

    @Override
    public void onAdShow() {}

    @Override
    public void onAdClose() {
        HvAdManager.notifyPlayState(true, false);
    }

    @Override
    public void onReward() {
        NovelUtils.runOnMainThread(new ActionCallbackTask(this));
    }

    @Override
    public void onAdClick() {}
}
