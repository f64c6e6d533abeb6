package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.android.droi.searchbox.download.DownloadUtil;
import com.beldetor.viewdemo.BrowserWebViewActivity;

/**
 * A long press on an image of the browser page downloads the image.
 */
public class LongClickListener implements View.OnLongClickListener {
    public final BrowserWebViewActivity activity;

    public LongClickListener(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult result = BrowserWebViewActivity.getWebView(activity).getHitTestResult();
        // For these two types, getExtra holds the image's URL; links and text are ignored.
        if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            DownloadUtil.startDownload(true, result.getExtra(), activity, "image/*");
        }
        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs.
        return false;
    }
}
