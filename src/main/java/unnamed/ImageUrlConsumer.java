package unnamed;

import android.content.Intent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands the long-pressed image to the download manager's entry screen.
 */
public class ImageUrlConsumer implements Consumer<Integer> {
    public final LongPressWebListener owner;
    public final String url;

    public ImageUrlConsumer(LongPressWebListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void accept(Integer size) {
        SearchLog.v("awbv", "save image " + url + ", size:" + size);
        Intent intent = new Intent();
        intent.setClassName(owner.activity, "com.android.droi.searchbox.TN_DownloadActivity");
        intent.putExtra("downloadUrl", url);
        intent.putExtra("mimetype", "image/*");
        owner.activity.startActivity(intent);
    }
}
