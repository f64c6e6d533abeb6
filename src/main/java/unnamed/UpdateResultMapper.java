/*
 * Passes each step's JSON result on unchanged after storing it. The index in STEPS is the state
 * slot, so a result {download: 5} calls setState(1, 5); keys outside STEPS are ignored.
 */
package unnamed;

import com.android.droi.searchbox.ActivitySetting;
import com.baidu.speech.utils.LogUtil;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;

/**
 * Keeps each step's result in the update manager (query 0, download 1, install 2), where the next
 * step reads it.
 */
public class UpdateResultMapper implements Function<JSONObject, JSONObject> {
    public static final String[] STEPS = {"query", "download", "install"};
    public final ActivitySetting activity;

    public UpdateResultMapper(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public JSONObject apply(JSONObject result) throws Exception {
        for (int i = 0; i < STEPS.length; i++) {
            if (result.has(STEPS[i])) {
                // getInt throws if the value is not a number, and RxJava then ends the stream with
                // that error.
                ActivitySetting.getUpdateChecker(activity).setState(i, result.getInt(STEPS[i]));
            }
        }
        LogUtil.e("news_updateSelf", "step result " + result);
        return result;
    }
}
