/*
 * Receives a file size and opens an image download dialog on the host fragment's app context. The
 * stored title string is passed as the download URL and the image folder as the save path.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadDialog;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class DownloadDialogConsumer implements Consumer<Integer> {
    public final ImageLongClickListener host;
    public final String title;
    
    public DownloadDialogConsumer(final ImageLongClickListener host, final String text) {
        this.host = host;
        this.title = text;
    }
    
    @Override
    public void accept(final Integer size) {
        // size is unboxed with intValue, so a null size throws here before any dialog is built.
        new DownloadDialog(SearchFragment.getAppContext(this.host.fragment), R.style.download_dialog_theme).setDownloadUrl(this.title).setFileSize(size.intValue()).setSavePath(DownloadUtil.FormatEnum.IMG.dir).show();
    }
}
