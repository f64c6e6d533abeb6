/*
 * An RxJava predicate in the settings update chain. It drops results marked skip, and drops
 * everything once the activity is finishing, so later stages do not touch a closing screen.
 */
package unnamed;

import com.android.droi.searchbox.ActivitySetting;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets through the results of the steps that ran, while the settings screen is open.
 */
public class UpdateResultFilter implements Predicate<JSONObject> {
    public final ActivitySetting activity;

    public UpdateResultFilter(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(JSONObject result) {
        return !result.has("skip") && !activity.isFinishing();
    }
}
