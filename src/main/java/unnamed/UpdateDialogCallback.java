/*
 * The browser settings' update dialog answer. Confirm dispatches the observer's pending steps with
 * the ask-first flag off. Cancel hides the progress view and makes the update-check item clickable
 * again, so the user can start another check.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.BrowserActivitySetting;

/**
 * The browser settings' answer to "a new version is there, download it?": yes runs the steps left
 * (download and install) without asking again; no ends the check.
 */
public class UpdateDialogCallback implements MobileDataDialog.Callback2 {
    public final QueryStatusObserver observer;

    public UpdateDialogCallback(QueryStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        BrowserActivitySetting.dispatchUpdateTasks(observer.activity, observer.pendingSteps, false);
    }

    @Override
    public void onCancel() {
        BrowserActivitySetting.getProgressView(observer.activity).setVisibility(View.GONE);
        BrowserActivitySetting.getUpdateCheckItem(observer.activity).setClickable(true);
    }
}
