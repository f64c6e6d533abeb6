/*
 * An RxJava function mapped over step names. The query always runs. With confirmFirst set, each
 * later step becomes a skip marker, which UpdateResultFilter drops. Download reads state slot 0
 * and install reads slot 1, both filled by UpdateResultMapper, so the steps must run in order.
 */
package unnamed;

import com.android.droi.searchbox.ActivitySetting;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;

/**
 * Runs one step of the update check ("query", "download", "install") on the update manager and
 * gives {step: result}; each step takes the result of the one before. When the user is to be asked
 * first, only the query runs and the other steps come back as {skip: step}.
 */
public class UpdateStepHandler implements Function<String, JSONObject> {
    public final ActivitySetting activity;
    public final boolean confirmFirst;

    public UpdateStepHandler(ActivitySetting activity, boolean confirmFirst) {
        this.activity = activity;
        this.confirmFirst = confirmFirst;
    }

    @Override
    public JSONObject apply(String step) throws Exception {
        UpdateManager checker = ActivitySetting.getUpdateChecker(activity);
        JSONObject result = new JSONObject();
        if ("query".equals(step)) {
            result.put(step, checker.queryUpdate());
        } else if (confirmFirst) {
            result.put("skip", step);
        } else if ("download".equals(step)) {
            result.put(step, checker.downloadUpdate(checker.getState(0)));
        } else if ("install".equals(step)) {
            result.put(step, checker.installUpdate(checker.getState(1)));
        } else {
            result.put("skip", step);
        }
        return result;
    }
}
