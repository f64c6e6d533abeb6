/*
 * Handles the result broadcast that PackageInstaller sends after an install session. A success is
 * only logged. A pending-user-action status opens the system confirmation screen. Any other status
 * retries the install through ApkInstaller, using the APK path carried in the intent.
 */
package com.tallalix.updateself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import java.io.File;

import unnamed.ApkInstaller;
import unnamed.SearchLog;

public class InstallResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SearchLog.v("updateSelf", ">>>>>>>>>>>onReceive!");
        if (intent == null) {
            return;
        }
        // Defaulting to STATUS_FAILURE means a broadcast with no status extra is treated as a
        // failure and takes the retry branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            SearchLog.v("updateSelf", "APP Install Success!");
        } else if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirmIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirmIntent != null) {
                // A broadcast receiver's context is not an activity, so the confirmation activity
                // needs NEW_TASK to be started from here.
                confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(confirmIntent);
            }
        } else {
            String status_massage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
            try {
                String apkPath = intent.getStringExtra("apkPath");
                SearchLog.e("updateSelf", "Install FAILURE status_massage" + status_massage + ",apkPath:" + apkPath);
                // An empty or absent "apkPath" extra means no retry. A path whose file no longer
                // exists also stops here, so no install is attempted on a missing APK.
                if (!TextUtils.isEmpty(apkPath)) {
                    File pushApkFile = new File(apkPath);
                    if (!pushApkFile.exists()) {
                        SearchLog.e("updateSelf", "apkPath not exist will return:" + apkPath);
                        return;
                    }
                    ApkInstaller.installApk(context, pushApkFile);
                }
            } catch (Exception e) {
                SearchLog.e("updateSelf", "installApkFile apk file Exception: " + e.toString());
            }
        }
    }
}
