/*
 * Exposes the download provider's all-downloads URI as this contract's content URI; loading the
 * class also reads three further provider constants in a static block.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class BookContract implements BaseColumns, BaseBridge {
    public static final Uri CONTENT_URI = DownloadContract.Provider.ALL_DOWNLOADS_URI;

    // Reads further provider constants; the values are not used.
    static {
        Uri bookContentUri = DownloadContract.Provider.MY_DOWNLOADS_URI;
        String completeAction = DownloadContract.Provider.COMPLETED_ACTION;
        String clickedAction = DownloadContract.Provider.NOTIFICATION_CLICKED_ACTION;
    }
}
