package com.tallalix.updateself;

import android.app.Application;
import android.os.Process;
import android.util.Log;

import com.tallalix.updateself.update.UpdateMonitor;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("updateSelf", "init in MyApplication " + Process.myPid());

        UpdateMonitor.Builder.create(this)
                .withApplication(this)
                .withInterval(R.drawable.ic_notify_small_test)
                .withAutoDownload(false)
                .build2();
    }
}
