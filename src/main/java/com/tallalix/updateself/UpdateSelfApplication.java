/*
 * Keeps activity bookkeeping for another Application object. The constructor stores that parent
 * and registers an ActivityTracker on it, passing this object in. The activity map and name list
 * are public and also exposed through static getters, and finishAll walks the map.
 */
package com.tallalix.updateself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityTracker;

public class UpdateSelfApplication extends Application {
    /**
     * Values are weak references, so the map itself does not keep activities from being garbage
     * collected.
     */
    public HashMap<String, WeakReference<Activity>> activities = new HashMap<>();
    public List<String> activityNames = new ArrayList<>();
    public Application application;

    public UpdateSelfApplication(Application parent) {
        application = parent;
        registerCallbacks();
    }

    public static HashMap getActivities(UpdateSelfApplication app) {
        return app.activities;
    }

    public static List getActivityNames(UpdateSelfApplication app) {
        return app.activityNames;
    }

    public static Application getApplication(UpdateSelfApplication app) {
        return app.application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // Finishes all tracked activities.
    public void finishAll() {
        for (WeakReference<Activity> wr : activities.values()) {
            wr.get().finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void registerCallbacks() {
        // With no parent application there is nothing to register on, so no tracker is installed
        // and the collections stay empty unless filled elsewhere.
        if (application == null) {
            return;
        }

        // Activity lifecycle callbacks only exist from API level 14, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        }
    }
}
