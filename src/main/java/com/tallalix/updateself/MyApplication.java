/*
 * Sets up the update monitor once per process at startup: the builder gets this application, the
 * small notification icon and auto-download turned off, then build() applies them.
 */
package com.tallalix.updateself;

import android.app.Application;
import android.os.Process;
import android.util.Log;

import com.android.droi.searchbox.R;
import com.tallalix.updateself.update.UpdateMonitor;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("updateSelf", "init in MyApplication " + Process.myPid());

        UpdateMonitor.Builder.create(this)
                .withApplication(this)
                .withNotificationIcon(R.drawable.updateself_ic_notify_small)
                .withAutoDownload(false)
                .build();
    }
}
