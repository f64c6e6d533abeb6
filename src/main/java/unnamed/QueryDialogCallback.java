/*
 * Dialog callbacks for a settings update check. Cancel hides the progress view (8 is View.GONE)
 * and makes the update item clickable again. Confirm sets the version text from a string resource,
 * logs the step, and dispatches the observer's pending update steps with false.
 */
package unnamed;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

public class QueryDialogCallback implements MobileDataDialog.Callback2 {
    public final QueryStatusObserver observer;

    @Override
    public void onCancel() {
        BrowserActivitySetting.getProgressView(this.observer.activity).setVisibility(8);
        BrowserActivitySetting.getUpdateCheckItem(this.observer.activity).setClickable(true);
    }

    @Override
    public void onConfirm() {
        BrowserActivitySetting.getVersionText(this.observer.activity).setText(2131821961);
        LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---query---dialog"});
        BrowserActivitySetting.dispatchUpdateTasks(this.observer.activity, this.observer.pendingSteps, false);
    }

    public QueryDialogCallback(QueryStatusObserver queryStatusObserver) {
        this.observer = queryStatusObserver;
    }
}
