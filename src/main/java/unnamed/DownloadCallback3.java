/*
 * A callback contract for a download's lifecycle: preparation, status changes, updates, completion
 * and failure. Annotations mark which DownloadInfo arguments are non-null, while completion may
 * receive null info. The update call carries a book info provider plus optional event and control
 * configs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCallback3 {
    void onDownloadCompleted(@Nullable DownloadInfo downloadInfo, String str);

    void onDownloadFailed(@NonNull DownloadInfo downloadInfo, BaseException baseException, String str);

    void onDownloadPrepared(@NonNull DownloadInfo downloadInfo);

    void onDownloadStatusChanged(@NonNull DownloadInfo downloadInfo, String str);

    void onDownloadUpdate(@NonNull BookInfoProvider bookInfoProvider, @Nullable AdDownloadEventConfig eventConfig, @Nullable AdDownloadControlConfig controlConfig);
}
