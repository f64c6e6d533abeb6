/*
 * Returns, for its activity, whatever LotteryComponent.get yields, typed as Object so callers cast
 * it; nothing is cached here and each call asks again.
 */
package unnamed;

import android.app.Activity;

/**
 * The component manager of the lottery's Hilt activities: their component is the lottery's
 * component of the application (LotteryComponent), which injects them.
 */
public class ActivityComponentManager {
    private final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        return LotteryComponent.get(activity);
    }
}
