/*
 * Receives update status messages as JSON and reflects them on the settings screen's status text,
 * progress view and update item. Each message is handled by the first key it has among query,
 * download and install. Branches that end the flow hide the progress view and make the update item
 * clickable again. A query of 0 may open the mobile data dialog and removes query from the shared
 * pending steps list.
 */
package unnamed;

import android.view.View;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryStatusObserver implements Subscriber<JSONObject> {
    public final BrowserActivitySetting activity;
    public final boolean showDialog;
    /**
     * Shared list of step names; query is removed from it here only when the dialog is shown.
     */
    public final List pendingSteps;

    public QueryStatusObserver(BrowserActivitySetting browserActivitySetting, boolean z, List list) {
        this.activity = browserActivitySetting;
        this.showDialog = z;
        this.pendingSteps = list;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Requests without limit, so messages are delivered as they arrive.
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(JSONObject json) {
        try {
            if (json.has("query")) {
                if (json.getInt("query") == 0) {
                    LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---query---" + this.showDialog + "--" + Thread.currentThread().getName()});
                    // With showDialog set, query leaves the pending steps and the mobile data
                    // dialog opens with an UpdateDialogCallback tied to this observer.
                    if (this.showDialog) {
                        this.pendingSteps.remove("query");
                        MobileDataDialog.showMobileDataDialog(this.activity, this.activity.activityContext, this.activity.getText(2131821963).toString(), new UpdateDialogCallback(this));
                        BrowserActivitySetting.getStatusText(this.activity).setText("");
                    }
                    // Runs whether or not the dialog was shown, so it replaces the empty text set
                    // just above.
                    BrowserActivitySetting.getStatusText(this.activity).setText(2131821961);
                } else if (json.getInt("query") == 2) {
                    BrowserActivitySetting.getProgressView(this.activity).setVisibility(View.GONE);
                    SearchLog.showToast(this.activity.activityContext, this.activity.activityContext.getString(2131821962));
                    BrowserActivitySetting.getUpdateCheckItem(this.activity).setClickable(true);
                } else {
                    BrowserActivitySetting.getProgressView(this.activity).setVisibility(View.GONE);
                    SearchLog.showToast(this.activity.activityContext, this.activity.activityContext.getString(2131821960));
                    BrowserActivitySetting.getUpdateCheckItem(this.activity).setClickable(true);
                }
            } else if (json.has("download")) {
                // Download 1 only updates the status text and leaves the item as it is; any other
                // value ends the flow with a toast.
                if (json.getInt("download") == 1) {
                    BrowserActivitySetting.getStatusText(this.activity).setText(2131821959);
                } else {
                    BrowserActivitySetting.getProgressView(this.activity).setVisibility(View.GONE);
                    SearchLog.showToast(this.activity.activityContext, this.activity.activityContext.getString(2131821957));
                    BrowserActivitySetting.getUpdateCheckItem(this.activity).setClickable(true);
                }
            } else if (json.has("install")) {
                BrowserActivitySetting.getProgressView(this.activity).setVisibility(View.GONE);
                // Install 1 ends quietly; any other value also shows a toast.
                if (json.getInt("install") != 1) {
                    SearchLog.showToast(this.activity.activityContext, this.activity.activityContext.getString(2131821958));
                }
                BrowserActivitySetting.getUpdateCheckItem(this.activity).setClickable(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("news_updateSelf", new String[]{"subscribe onNext err:" + e.toString()});
        }
        LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---" + json + "---" + Thread.currentThread().getName()});
    }

    /**
     * Errors and completion are ignored, so a failed stream leaves the screen as it was.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
