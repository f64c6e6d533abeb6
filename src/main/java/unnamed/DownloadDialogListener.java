/*
 * Handles the three callbacks of the c_2 download dialog, all carrying the same book info, extra
 * and event parameters. a starts the download and reports a confirm event, while b and c report a
 * cancel event.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.a.a.e.c_2;

/**
 * 下载启动对话框事件回调监听器
 */
public class DownloadDialogListener implements c_2.b_2 {
    public final DownloadHandler manager;
    public final BookInfoProvider info;
    public final DownloadExtra extra;
    public final EventParams eventParams;

    public DownloadDialogListener(DownloadHandler manager, BookInfoProvider info,
                                  DownloadExtra extra, EventParams eventParams) {
        this.manager = manager;
        this.info = info;
        this.extra = extra;
        this.eventParams = eventParams;
    }

    @Override
    public void a(DialogInterface dialog) {
        // The download is started before the confirm event is reported and before the dialog is
        // dismissed.
        DownloadHandler.getDownloader(manager).startDownload(info.getId(), info.getUpdateTime(), 2, extra, eventParams);
        EventReporter.getInstance().report("landing_download_dialog_confirm",
                info, extra, eventParams);

        dialog.dismiss();
    }

    @Override
    public void b(DialogInterface dialog) {
        // The cancel button reports the event and then dismisses the dialog itself.
        EventReporter.getInstance().report("landing_download_dialog_cancel",
                info, extra, eventParams);

        dialog.dismiss();
    }

    @Override
    public void c(DialogInterface dialog) {
        // This reports the same cancel event as b but leaves the dialog open, so dismissing it is
        // up to the caller.
        EventReporter.getInstance().report("landing_download_dialog_cancel", info, extra, eventParams);
    }
}
