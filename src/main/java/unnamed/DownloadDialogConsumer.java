package unnamed;

import com.android.droi.searchbox.download.DownloadDialog;
import com.android.droi.searchbox.download.DownloadUtil;

public class DownloadDialogConsumer implements Consumer<Integer> {
    public final ImageSaveHandler host;
    /**
     * Holds the text given to the constructor, which accept uses as the download URL.
     */
    public final String title;
    
    public DownloadDialogConsumer(final ImageSaveHandler host, final String text) {
        this.host = host;
        this.title = text;
    }
    
    @Override
    public void accept(final Integer size) {
        // A null size throws on unboxing. The save path is always the image directory.
        new DownloadDialog(SearchFragment.getAppContext(this.host.fragment), 2131886306).setDownloadUrl(this.title).setFileSize(size.intValue()).setSavePath(DownloadUtil.FormatEnum.IMG.dir).show();
    }
}
