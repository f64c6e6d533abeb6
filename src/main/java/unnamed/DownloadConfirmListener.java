/*
 * Dialog button listener that ignores the dialog and the button index. It hands its stored context
 * and DownLoadItem to BrowserFragment.startDownload.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.reponse.DownLoadItem;

/**
 * "Download" in the browser's mobile-data warning: the app's download starts.
 */
public class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;
    /**
     * The item captured when the dialog was built; it is what gets downloaded.
     */
    public final DownLoadItem item;

    public DownloadConfirmListener(Context context, DownLoadItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BrowserFragment.startDownload(context, item);
    }
}
