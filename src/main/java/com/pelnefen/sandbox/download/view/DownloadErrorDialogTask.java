/*
 * A runnable posted to the main handler that builds and shows the owner's download error dialog,
 * with retry and cancel buttons, and stores it in the owner's mErrDialog. It returns at once if a
 * dialog is already showing. It picks the dialog text by whether the error message contains "404".
 * It wires the cancel, retry and dismiss listeners, each holding this task so it can reach the
 * owner and the game model. It reports a show event only after show() returns.
 */
package com.pelnefen.sandbox.download.view;

import android.text.TextUtils;

import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.dialog.GeneralInfoDialog;
import com.mgc.leto.game.base.statistic.ApkGameEvent;
import com.mgc.leto.game.base.statistic.ApkGameEventReport;
import com.mgc.leto.game.base.statistic.GameEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.statistic.MiniGameEvent;
import com.mgc.leto.game.base.trace.LetoTrace;

/**
 * Shows the owner's error dialog, one at a time; it is posted to the main handler by
 * showDownloadErrorDialog.
 */
class DownloadErrorDialogTask implements Runnable {

    /**
     * The view whose mErrDialog, showDialog flag and _floatView context the dialog uses; model
     * supplies the title, app id and classify value for the reports.
     */
    public final DownloadFloatView owner;
    public final String errorMessage;
    public final GameModel model;

    public DownloadErrorDialogTask(DownloadFloatView view, String errorString, GameModel gameModel) {
        owner = view;
        errorMessage = errorString;
        model = gameModel;
    }

    @Override
    public void run() {
        // A new error that arrives while a dialog is still showing is dropped, not queued, so only
        // the first error's text is seen.
        if (owner.mErrDialog != null && owner.mErrDialog.isShowing()) {
            return;
        }
        String contentStr = "";
        // A null or empty message gets the general network-failure text. Any message containing
        // "404" anywhere, such as "HTTP 404", gets the other text.
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("404")) {
            contentStr = "包校验失败，请选择其他游戏";
        } else {
            contentStr = "游戏下载失败, 请确认您的网络状态良好. 如果网络没有问题, 请重试.";
        }
        // The dialog is built anew on each run, so it shows this error's contentStr.
        owner.mErrDialog = new GeneralInfoDialog(owner._floatView.getContext(), model.getName(), contentStr, false);
        owner.mErrDialog.setTitle(model.getName());
        owner.mErrDialog.setOkButtonText("重试");
        owner.mErrDialog.setNegativeText("取消");
        // Each listener keeps this task rather than the dialog, so the handlers reach both the
        // owner and the failed game's model through it.
        owner.mErrDialog.setNegativeListener(new CancelClickListener(this));
        owner.mErrDialog.setPositiveListener(new RetryClickListener(this));
        owner.mErrDialog.setOnDismissListener(new ErrorDialogDismissListener(this));
        try {
            owner.showDialog = true;
            owner.mErrDialog.show();
            // The show event is built only after show() returns, so a failed show is logged below
            // instead of reported. Classify 50 goes to ApkGameEventReport, and any other value
            // goes to GameEventReport.
            GameReportInfo reportInfo = new GameReportInfo(owner._floatView.getContext());
            reportInfo.setGame_id(model.getAppId());
            reportInfo.setClassify(model.getClassify());
            if (model.getClassify() == 50) {
                reportInfo.setAction(ApkGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_SHOW.getValue());
                ApkGameEventReport.reportStatisticLog(owner._floatView.getContext(), reportInfo, null);
            } else {
                reportInfo.setAction(MiniGameEvent.LETO_GAME_DOWNLOAD_FAIL_DIALOG_SHOW.getValue());
                GameEventReport.reportStatisticLog(owner._floatView.getContext(), reportInfo, null);
            }
        } catch (Exception e) {
            LetoTrace.d(DownloadFloatView.TAG, "error dialog show exception:" + e.getMessage());
            e.printStackTrace();
        }

        LetoTrace.d("handleError", "show error dialog....");
    }
}
