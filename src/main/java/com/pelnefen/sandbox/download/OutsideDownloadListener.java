/*
 * Two callbacks a screen implements to receive the byte progress and completion of a
 * FileDownloader task it did not start itself.
 */
package com.pelnefen.sandbox.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Lets a screen follow the progress of the download shown by the floating badge.
 */
public interface OutsideDownloadListener {
    void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    void onCompleted(BaseDownloadTask task);
}
