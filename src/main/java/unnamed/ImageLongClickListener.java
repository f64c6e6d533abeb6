/*
 * On a long press over an image in the search fragment's WebView, it starts an Observable from a
 * ContentLengthFetcher on the IO scheduler and delivers the result to a DownloadDialogConsumer on
 * the main thread, both given the image URL.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final SearchFragment fragment;

    public ImageLongClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            WebView.HitTestResult targetType = this.fragment.searchWebView.getHitTestResult();
            // 5 and 8 are the image and image-anchor hit types
            if (targetType.getType() == 5 || targetType.getType() == 8) {
                String target = targetType.getExtra();
                Observable.create(new ContentLengthFetcher(this, target)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadDialogConsumer(this, target));
            }
            // Returning false leaves the long click unconsumed, so the WebView's own handling
            // still runs; any exception is printed and also returns false.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
