/*
 * Callback contract for download and install state changes, each given the DownloadInfo it
 * concerns. Download failure, interruption and handle errors also receive a BaseException, but
 * install failure receives only the info.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 下载/安装的状态流转的监听接口
 */
public interface DownloadStatusListener {
    //下载开始
    void onDownloadStarted(DownloadInfo downloadInfo);

    //下载成功
    void onDownloadSuccess(DownloadInfo downloadInfo);

    //下载失败
    void onDownloadFailed(DownloadInfo downloadInfo, BaseException baseException);

    //安装开始
    void onInstallStarted(DownloadInfo downloadInfo);

    //安装成功
    void onInstallSuccess(DownloadInfo downloadInfo);

    void onInstallFailed(DownloadInfo info);

    void onOpened(DownloadInfo info);

    void onCanceled(DownloadInfo info);

    /**
     * Interruption and resumption are reported through their own callbacks, separate from failure
     * and start.
     */
    void onDownloadInterrupted(DownloadInfo info, BaseException exception);

    void onDownloadResumed(DownloadInfo info);

    void onHandleError(DownloadInfo info, BaseException exception);
}
