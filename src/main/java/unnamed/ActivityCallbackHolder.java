/*
 * Connects a load callback to a delegate activity. On cancel or on a result, it passes the outcome
 * to DelegateCallbackDispatcher under the stored name. It then asks ActivityHelper to finish the
 * activity if the weak reference still holds it.
 */
package unnamed;

import android.app.Activity;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.lang.ref.WeakReference;

public class ActivityCallbackHolder implements LoadCallback2 {
    /**
     * The weak reference does not keep the activity alive, so get() may return null after it is
     * collected.
     */
    public WeakReference<Activity> activityRef;
    public final TTDelegateActivity activity;
    public final String name;

    public ActivityCallbackHolder(TTDelegateActivity p, String str) {
        this.activity = p;
        this.name = str;
        this.activityRef = new WeakReference<>(this.activity);
    }

    @Override
    public void onCancel() {
        // The dispatcher is notified before the finish call, so listeners hear the outcome even
        // when get() returns null.
        DelegateCallbackDispatcher.notifyCancel(name);
        ActivityHelper.finishSafely(this.activityRef.get());
    }

    @Override
    public void onResult(String pkgName) {
        DelegateCallbackDispatcher.notifyResult(name, pkgName);
        ActivityHelper.finishSafely(this.activityRef.get());
    }
}
