/*
 * The setting screen's update dialog answer. Confirm resumes the observer's pending steps with the
 * ask-first flag cleared. Cancel hides the progress view and makes the clear-cache view clickable
 * again.
 */
package unnamed;

import com.android.droi.searchbox.ActivitySetting;

/**
 * The answer to "a new version is there, download it?": yes runs the steps left (download and
 * install) without asking again; no ends the check.
 */
public class UpdateConfirmCallback implements MobileDataDialog.Callback2 {
    public final SettingUpdateObserver observer;

    public UpdateConfirmCallback(SettingUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        // false is the confirmFirst value, so UpdateStepHandler runs download and install instead
        // of returning skip.
        ActivitySetting.runUpdate(observer.activity, observer.pendingKeys, false);
    }

    @Override
    public void onCancel() {
        ActivitySetting.getProgressView(observer.activity).setVisibility(android.view.View.GONE);
        ActivitySetting.getClearCacheView(observer.activity).setClickable(true);
    }
}
