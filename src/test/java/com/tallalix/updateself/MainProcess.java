/*
 * Sets up tests for code that runs only in the main process. It drops UpdateMonitor's static
 * instance, then makes the ActivityManager shadow report a single process with this pid, named
 * after the package.
 */
package com.tallalix.updateself;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.tallalix.updateself.update.UpdateMonitor;

import java.util.Collections;

/**
 * The self-update runs in the app's main process only: the test process is listed as that one, and
 * the monitor of an earlier test is dropped.
 */
final class MainProcess {
    static void enter(Context app) {
        UpdateMonitor.sInstance = null;
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.processName = app.getPackageName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }
}
