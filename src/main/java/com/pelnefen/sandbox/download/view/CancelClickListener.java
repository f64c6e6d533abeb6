/*
 * Handles the error dialog's cancel button. It first reports a cancel event for the failed game,
 * and the game's classify value picks which reporter is used. It then dismisses the owner's error
 * dialog and clears the owner's showDialog flag.
 */
package com.pelnefen.sandbox.download.view;

import android.view.View;

import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;

class CancelClickListener implements View.OnClickListener {

    public final DownloadErrorDialogTask errorTask;

    public CancelClickListener(DownloadErrorDialogTask task) {
        errorTask = task;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        GameReportInfo reportInfo = new GameReportInfo(errorTask.owner._floatView.getContext());
        reportInfo.setGame_id(errorTask.model.getAppId());
        reportInfo.setClassify(errorTask.model.getClassify());
        // A classify value of 50 reports through ApkGameEvent and ApkGameEventReport; any other
        // value reports through MiniGameEvent and GameEventReport.
        if (errorTask.model.getClassify() == 50) {
            reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_CANCEL.getValue());
            ApkGameEventReport.reportStatisticLog(errorTask.owner._floatView.getContext(), reportInfo, null);
        } else {
            reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_CANCEL.getValue());
            GameEventReport.reportStatisticLog(errorTask.owner._floatView.getContext(), reportInfo, null);
        }
        // Only the dismissal sits inside this try, and its exceptions are ignored. The report
        // above runs outside the try, so a failure while reporting escapes the click handler.
        try {
            errorTask.owner.mErrDialog.dismiss();
            errorTask.owner.showDialog = false;
        } catch (Exception e) {
        }
    }
}
