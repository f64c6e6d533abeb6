/*
 * Contract for a downloadable item: its key, play source id and candidate URLs, plus settable file
 * and downloaded sizes.
 */
package unnamed;

import java.util.List;

public interface DownloadInfo {
    long getDownloadSize();

    String getFileKey();

    long getFileSize();

    String getPlaySourceId();

    List<String> getUrls();

    void setDownloadSize(long downloadSize);

    void setFileSize(long fileSize);
}
