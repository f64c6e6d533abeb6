/*
 * Tracks the application's activities through lifecycle callbacks and turns auto-update on or off
 * from them. Created activities go into a map keyed by simple class name holding weak references,
 * so the map never keeps an activity alive. Resumed names go into a separate list that pausing
 * shrinks. When the last resumed activity pauses, auto-update is disabled. Each resume re-enables
 * it and asks DownloadManager2 to request an install. Both collections belong to the application
 * and are changed only under a lock on UpdateSelfApplication.class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tallalix.updateself.UpdateSelfApplication;
import com.tallalix.updateself.update.UpdateMonitor;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final UpdateSelfApplication application;

    public ActivityTracker(UpdateSelfApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        SearchLog.v(" UpdateSelfApplication", "Activity onActivityResumed " + activity.getClass().getSimpleName());
        synchronized(UpdateSelfApplication.class) {
            // Keys are simple class names, so a second instance of the same activity class
            // replaces the first entry.
            UpdateSelfApplication.getActivities(this.application).put(activity.getClass().getSimpleName(), new WeakReference(activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized(UpdateSelfApplication.class) {
            // This removes by class name, so destroying any instance of a class drops the shared
            // entry for that class.
            UpdateSelfApplication.getActivities(this.application).remove(activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized(UpdateSelfApplication.class) {
            UpdateSelfApplication.getActivityNames(this.application).remove(activity.getClass().getSimpleName());
        }

        // An empty list means no tracked activity is in the foreground any more, for example after
        // the single resumed activity pauses.
        if(UpdateSelfApplication.getActivityNames(this.application).size() == 0) {
            UpdateMonitor.disableAutoUpdate(UpdateSelfApplication.getApplication(this.application).getApplicationContext());
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized(UpdateSelfApplication.class) {
            // The check keeps the name list free of duplicates when an activity resumes more than
            // once without a matching pause.
            if(!UpdateSelfApplication.getActivityNames(this.application).contains(activity.getClass().getSimpleName())) {
                UpdateSelfApplication.getActivityNames(this.application).add(activity.getClass().getSimpleName());
            }
        }

        if(UpdateSelfApplication.getActivityNames(this.application).size() > 0) {
            UpdateMonitor.enableAutoUpdate(UpdateSelfApplication.getApplication(this.application).getApplicationContext());
            DownloadManager2.requestInstall(UpdateSelfApplication.getApplication(this.application).getApplicationContext());
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
