/*
 * When the dialog button is clicked, logs an add event through the shared H5WebappRequestHelper
 * instance. The event combines the values captured at construction with the web view's host and
 * its current URL.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final LightBrowserWebView webView;
    public final String title;
    public final String source;
    public final String category;
    public final String extra;
    public final long timestamp;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Installs the default helper on first use, so the holder is non-null before the call
        // below.
        if (H5WebappRequestHelper.Holder.instance == null) {
            H5WebappRequestHelper.Holder.instance = H5WebappRequestHelper.DEFAULT;
        }
        H5WebappRequestHelper helper = H5WebappRequestHelper.Holder.instance;
        LightBrowserWebView view = this.webView;
        // The URL is read when the button is clicked, not when the listener was built; the dialog
        // and the which argument are ignored.
        helper.logEventAdd(
                view.host, title, view.innerWebView.getUrl(),
                source, category, extra, null, timestamp);
    }

    public DialogConfirmListener(LightBrowserWebView view,
                                 String title, String source, String category,
                                 String extra, long timestamp) {
        webView = view;
        this.title = title;
        this.source = source;
        this.category = category;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
