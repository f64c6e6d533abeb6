/*
 * Mutable holder that keeps a download request together with its DownloadInfo3 and an int of
 * flags; the constructor takes the flags second.
 */
package unnamed;

public class RequestHolder {
    public DownloadRequest request;
    public DownloadInfo3 config;
    public int flags;

    public RequestHolder(DownloadRequest downloadRequest, int i, DownloadInfo3 downloadInfo3) {
        this.request = downloadRequest;
        this.config = downloadInfo3;
        this.flags = i;
    }
}
