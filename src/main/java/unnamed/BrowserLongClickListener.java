/*
 * Handles long presses on the browser fragment's WebView. When the press lands on an image, it
 * takes the image URL from the hit result. ImageDownloadTask then runs on an RxJava IO thread, and
 * DownloadResultConsumer receives its result on the Android main thread.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.view.View;
import android.webkit.WebView;

import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

public class BrowserLongClickListener implements View.OnLongClickListener {
    public final BrowserSearchFragment fragment;

    public BrowserLongClickListener(BrowserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            WebView webView = BrowserSearchFragment.getWebView(this.fragment);
            WebView.HitTestResult webViewResult = webView.getHitTestResult();
            // 5 and 8 are WebView.HitTestResult IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE; for both,
            // getExtra() returns the image URL.
            if (webViewResult.getType() == 5 || webViewResult.getType() == 8) {
                String extra = webViewResult.getExtra();
                //下载
                Observable.fromCallable(new ImageDownloadTask(this, extra)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadResultConsumer(this, extra));
            }
        } catch (Exception e) {
            // Any failure here, such as a missing WebView, is only printed and does not reach the
            // caller.
            e.printStackTrace();
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }
}
