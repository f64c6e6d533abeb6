/*
 * Takes a file size emitted by an RxJava stream and shows a download dialog for the stored URL in
 * the host's activity.
 */
package unnamed;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadDialog;
import com.android.droi.searchbox.download.DownloadUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class DownloadDialogConsumer2 implements Consumer<Integer> {
    public final LongPressWebListener host;
    public final String url;

    public DownloadDialogConsumer2(LongPressWebListener host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void accept(Integer size) {
        // A new dialog is built on each emission, so every size value opens its own dialog with
        // the image save path.
        new DownloadDialog(host.activity, R.style.download_dialog_theme)
                .setDownloadUrl(url)
                .setFileSize(size)
                .setSavePath(DownloadUtil.FormatEnum.IMG.value).show();
    }
}
