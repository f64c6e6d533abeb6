/*
 * Button handler for a JavaScript dialog in the browser: clicking cancels the pending JsResult,
 * and the stored BrowserChromeClient is not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 *
 * JS 对话框 取消监听
 */
public class JsDialogCancelListener implements DialogInterface.OnClickListener {
    public final BrowserChromeClient owner;
    public final JsResult result;

    public JsDialogCancelListener(BrowserChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A WebView JsResult must be confirmed or cancelled, or the page's script stays blocked
        // waiting for the dialog.
        this.result.cancel();
    }
}
