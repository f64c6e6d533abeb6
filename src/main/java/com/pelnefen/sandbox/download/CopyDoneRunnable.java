/*
 * Runnable posted on the download activity's handler that installs the APK at its callback's
 * apkPath.
 */
package com.pelnefen.sandbox.download;

class CopyDoneRunnable implements Runnable {
  public final  DefaultApkCallback callback;

  public CopyDoneRunnable( DefaultApkCallback callback) {
    this.callback = callback;
  }

  public void run() {
    LetoGameDownloadActivity.installApk(callback.activity, callback.apkPath);
  }
}
