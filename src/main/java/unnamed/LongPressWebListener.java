/*
 * Handles long presses in the activity's WebView. When the press hits an image,
 * ContentLengthFetcher2 runs for the image address on an IO thread. Its emission is then delivered
 * to DownloadDialogConsumer2 on the main thread.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.android.droi.searchbox.Activity_WebView_Activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LongPressWebListener implements View.OnLongClickListener {
    public final Activity_WebView_Activity activity;

    public LongPressWebListener(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult result;
        try {
            result = Activity_WebView_Activity.getWebView(this.activity).getHitTestResult();
            // 5: 图片, 8: 带链接的图片
            if (result.getType() == 5 || result.getType() == 8) {
                final String extra = result.getExtra();
                // subscribeOn moves the fetch to the IO scheduler; observeOn brings the result
                // back to the main thread for the consumer.
                Observable.create(new ContentLengthFetcher2(this, extra))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadDialogConsumer2(this, extra));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns false so the press is not consumed and the WebView's default long-press handling
        // still runs.
        return false;
    }

}
