/*
 * Subscriber that updates a settings screen from JSON status messages, each checked for the key
 * query, then download, then install. Each message changes the status text, progress view, toasts
 * and clear-cache clickability of the ActivitySetting it was built with. A query value of 0 with
 * shouldConfirm set also removes "query" from the shared pendingKeys list and shows a mobile-data
 * dialog answered through UpdateConfirmCallback.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.ActivitySetting;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SettingUpdateObserver implements Subscriber<JSONObject> {
    public final List pendingKeys;
    public final ActivitySetting activity;
    public final boolean shouldConfirm;

    public SettingUpdateObserver(ActivitySetting activity, boolean shouldConfirm, List pendingKeys){
        this.activity = activity;
        this.shouldConfirm = shouldConfirm;
        this.pendingKeys = pendingKeys;
    }

    @Override
    public void onSubscribe(Subscription handle) {
        // Requesting Long.MAX_VALUE delivers every item the publisher emits, with no backpressure.
        handle.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(JSONObject jSONObject) {
        try {
            if (jSONObject.has("query")) {
                if (jSONObject.getInt("query") == 0) {
                    LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---query---" + shouldConfirm + "--" + Thread.currentThread().getName()});
                    if (shouldConfirm) {
                        pendingKeys.remove("query");
                        MobileDataDialog.showMobileDataDialog(activity, activity.context, activity.getText(2131821963).toString(), new UpdateConfirmCallback(this));
                        ActivitySetting.getStatusText(activity).setText("");
                    }
                    ActivitySetting.getStatusText(activity).setText(2131821961);
                } else if (jSONObject.getInt("query") == 2) {
                    ActivitySetting.getProgressView(activity).setVisibility(View.GONE);
                    SearchLog.showToast(activity.context, activity.context.getString(2131821962));
                    ActivitySetting.getClearCacheView(activity).setClickable(true);
                } else {
                    ActivitySetting.getProgressView(activity).setVisibility(View.GONE);
                    SearchLog.showToast(activity.context, activity.context.getString(2131821960));
                    ActivitySetting.getClearCacheView(activity).setClickable(true);
                }
            } else if (jSONObject.has("download")) {
                // Download 1 only updates the status text and keeps progress visible; any other
                // value ends the flow with a toast and re-enables the clear-cache view.
                if (jSONObject.getInt("download") == 1) {
                    ActivitySetting.getStatusText(activity).setText(2131821959);
                } else {
                    ActivitySetting.getProgressView(activity).setVisibility(View.GONE);
                    SearchLog.showToast(activity.context, activity.context.getString(2131821957));
                    ActivitySetting.getClearCacheView(activity).setClickable(true);
                }
            } else if (jSONObject.has("install")) {
                ActivitySetting.getProgressView(activity).setVisibility(View.GONE);
                // Install always hides progress and re-enables clear-cache, and only values other
                // than 1 show a toast.
                if (jSONObject.getInt("install") != 1) {
                    SearchLog.showToast(activity.context, activity.context.getString(2131821958));
                }
                ActivitySetting.getClearCacheView(activity).setClickable(true);
            }
        } catch (JSONException e) {
            // A JSON error, such as a non-integer value under a matched key, is logged, and the
            // message itself is still logged below.
            e.printStackTrace();
            LogUtil.e("news_updateSelf", new String[]{"subscribe onNext err:" + e.toString()});
        }
        LogUtil.e("news_updateSelf", new String[]{"subscribe onNext---" + jSONObject + "---" + Thread.currentThread().getName()});
    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onComplete() {

    }

}
