/*
 * Carries the details of one download action in public fields.
 */
package unnamed;

public class DownloadActionModel implements BaseBridge {
    public long downloadId;
    public String fileName;
    public String mimeType;
    public String extraInfo;
    public String url;

    @Override
    public String toString() {
        // url is left out of the text, e.g. "DownloadActionModel=(downloadId: 7, fileName: a.apk,
        // mimeType: null, extraInfonull)".
        String str = "DownloadActionModel=(downloadId: ";
        str += downloadId;
        str += ", fileName: " + fileName;
        str += ", mimeType: " + mimeType;
        str += ", extraInfo" + extraInfo;
        str += ")";
        return str;
    }
}
