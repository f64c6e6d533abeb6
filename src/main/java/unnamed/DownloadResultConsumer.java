/*
 * Receives a file size from an RxJava stream and opens a download dialog for the stored url. The
 * dialog is sized with that value and set to save into the image download directory. Its context
 * comes from the fragment held by the long-click listener.
 */
package unnamed;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadDialog;
import com.android.droi.searchbox.download.DownloadUtil;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

public class DownloadResultConsumer implements Consumer<Integer> {
    public final BrowserLongClickListener holder;
    public final String url;

    public DownloadResultConsumer(BrowserLongClickListener holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void accept(Integer size) {
        new DownloadDialog(
                true,
                BrowserSearchFragment.getContextOf(
                        holder.fragment), R.style.download_dialog_theme)
                .setDownloadUrl(url)
                .setFileSize(size)
                .setSavePath(DownloadUtil.FormatEnum.IMG.dir)
                .show();
    }
}
