/*
 * Fluent configuration contract for a downloader. Each configure overload takes one kind of
 * setting and returns a DownloaderConfigurer, so calls can be chained. start is the final call of
 * a chain and returns nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface DownloaderConfigurer {
    DownloaderConfigurer configure(@NonNull ShareInfo2 config);

    DownloaderConfigurer configure(@NonNull Condition2 loader);

    DownloaderConfigurer configure(@NonNull DownloadNetConfig config);

    DownloaderConfigurer configure(@NonNull DownloadRetryConfig config);

    DownloaderConfigurer configure(@NonNull DownloadPathConfig config);

    DownloaderConfigurer configure(@NonNull DownloadHeaderConfig config);

    DownloaderConfigurer configure(@NonNull DownloadSpeedConfig config);

    DownloaderConfigurer configure(DownloaderBuilder manager);

    DownloaderConfigurer configure(String s);

    DownloaderConfigurer configure(DownloadListenerConfig config);

    void start();
}
