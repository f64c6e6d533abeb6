/*
 * Handles the error dialog's retry button. It reports a retry event, using the game's classify
 * value to choose the reporter. It then dismisses the dialog, clears the owner's showDialog flag,
 * and restarts the failed game's download with the owner's listener.
 */
package com.pelnefen.sandbox.download.view;

import android.view.View;

import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;

class RetryClickListener implements View.OnClickListener {

    public final DownloadErrorDialogTask errorTask;

    public RetryClickListener(DownloadErrorDialogTask task) {
        errorTask = task;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Reporting and dismissal share one try whose exceptions are ignored, so a failure in
        // reporting also skips the dismissal.
        try {
            GameReportInfo reportInfo = new GameReportInfo(errorTask.owner._floatView.getContext());
            reportInfo.setGame_id(errorTask.model.getAppId());
            reportInfo.setClassify(errorTask.model.getClassify());
            // A classify value of 50 reports through ApkGameEventReport; any other value reports
            // through GameEventReport.
            if (errorTask.model.getClassify() == 50) {
                reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_RETRY.getValue());
                ApkGameEventReport.reportStatisticLog(errorTask.owner._floatView.getContext(), reportInfo, null);
            } else {
                reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_RETRY.getValue());
                GameEventReport.reportStatisticLog(errorTask.owner._floatView.getContext(), reportInfo, null);
            }

            errorTask.owner.mErrDialog.dismiss();
            errorTask.owner.showDialog = false;
        } catch (Exception e) {

        }
        // Runs outside the try, so the retry starts even if reporting or dismissing failed. It
        // restarts the task's own model, not the owner's current game.
        errorTask.owner.doRetry(errorTask.model);
    }
}
