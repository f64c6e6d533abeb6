/*
 * Receives the result of copying a bundled default APK for the download activity and picks the
 * next step. It keeps every argument of one downloadGame call, so a failed copy can replay that
 * call as a normal network download. A successful copy instead hides the background button, moves
 * the progress bar and posts a CopyDoneRunnable, which installs the file at apkPath.
 */
package com.pelnefen.sandbox.download;

import android.content.Context;
import android.view.View;

import com.mgc.leto.game.base.LetoScene;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.listener.IJumpListener;
import com.mgc.leto.game.base.trace.LetoTrace;

class DefaultApkCallback implements LetoGameDownloadActivity.SyncCallback {
  final  LetoGameDownloadActivity activity;
  final  String apkPath;
  final  Context context;
  final  String gameId;
  final  boolean directStart;
  final  GameModel model;
  final  LetoScene scene;
  final  String taskId;
  final  boolean standalone;
  final  int type;
  final  IJumpListener listener;

  public DefaultApkCallback(final LetoGameDownloadActivity activity, final String apkPath, final Context context, final String gameId, final boolean directStart, final GameModel model, final LetoScene scene, final String taskId, final boolean standalone, final int type, final IJumpListener listener) {
    this.activity = activity;
    this.apkPath = apkPath;
    this.context = context;
    this.gameId = gameId;
    this.directStart = directStart;
    this.model = model;
    this.scene = scene;
    this.taskId = taskId;
    this.standalone = standalone;
    this.type = type;
    this.listener = listener;
  }

  public void onResult(final boolean copyDone) {
    // Cancels the pending slow-install runnable first, so it cannot fire after a result has
    // arrived, whether or not the copy worked.
    if (this.activity.handler != null) {
      this.activity.handler.removeCallbacks(this.activity.slowInstallRunnable);
    }
    if (copyDone) {
      LetoTrace.d(LetoGameDownloadActivity.getTag(), "copy default apk success");
      this.activity.backgroundButton.setVisibility(View.GONE);
      // Progress stops at 75 here; the install step posted next runs only after this method
      // returns.
      LetoGameDownloadActivity.updateDownloadProgress(this.activity, 75);
      this.activity.handler.post(new CopyDoneRunnable(this));
    } else {
      LetoTrace.d(LetoGameDownloadActivity.getTag(), "default apk file is not exist: " + this.apkPath);
      // Falls back to a download using the stored arguments, with false passed in the slot after
      // type.
      this.activity.downloadGame(this.context, this.gameId, this.directStart, this.model, this.scene, this.taskId, this.standalone, this.type, false, this.listener);
    }
  }
}
