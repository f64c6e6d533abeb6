package unnamed;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

public class QueryDialogCallback implements UpdateCheckDialog.Callback {
    public final QueryStatusObserver observer;

    /**
     * Hides the progress view (8 is View.GONE) and makes the update check item clickable again.
     */
    @Override
    public void onCancel() {
        BrowserActivitySetting.getProgressView(this.observer.mSetting).setVisibility(8);
        BrowserActivitySetting.getUpdateCheckItem(this.observer.mSetting).setClickable(true);
    }

    /**
     * Sets the version text from a resource, then dispatches the pending update tasks with false.
     */
    @Override
    public void onConfirm() {
        BrowserActivitySetting.getVersionText(this.observer.mSetting).setText(2131821961);
        LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---query---dialog"});
        BrowserActivitySetting.dispatchUpdateTasks(this.observer.mSetting, this.observer.pendingKeys, false);
    }

    public QueryDialogCallback(QueryStatusObserver queryStatusObserver) {
        this.observer = queryStatusObserver;
    }
}
