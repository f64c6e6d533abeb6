/*
 * Click handler for a download button. It turns the button's integer status into a DownloadStatus
 * and passes it to hide on the button's status callback.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.view.downloadbtn.NovelNewDownloadButton;
import core.common.novel.download.status.DownloadStatus;

public class DownloadButtonClickListener4 implements View.OnClickListener {
    public final NovelNewDownloadButton button;

    public DownloadButtonClickListener4(NovelNewDownloadButton novelNewDownloadButton) {
        button = novelNewDownloadButton;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 5 map in order to none, downloading, paused, success, install success and
        // failed-retry. For example, status 2 calls hide(STATUS_PAUSED). Any other value reaches
        // no callback.
        int status = button.status;
        if (status == 0) {
            // Each branch checks for a null callback itself, so a missing callback just skips hide
            // without failing.
            if (button.statusCallback != null) {
                button.statusCallback.hide(DownloadStatus.STATUS_NONE);
            }
        } else if (status == 1) {
            if (button.statusCallback != null) {
                button.statusCallback.hide(DownloadStatus.STATUS_DOWNLOADING);
            }
        } else if (status == 2) {
            if (button.statusCallback != null) {
                button.statusCallback.hide(DownloadStatus.STATUS_PAUSED);
            }
        } else if (status == 3) {
            if (button.statusCallback != null) {
                button.statusCallback.hide(DownloadStatus.STATUS_SUCCESS);
            }
        } else if (status == 4) {
            if (button.statusCallback != null) {
                button.statusCallback.hide(DownloadStatus.STATUS_INSTALL_SUCCESS);
            }
        } else if (status == 5 && button.statusCallback != null) {
            button.statusCallback.hide(DownloadStatus.STATUS_FAILED_RETRY);
        }
        NovelNewDownloadButton.DownloadListener listener = button.downloadListener;
    }
}
