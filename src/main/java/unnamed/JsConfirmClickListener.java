/*
 * Confirms the stored JsResult on any click, whichever button it is attached to, so the page's
 * JavaScript dialog completes as confirmed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final BrowserChromeClient owner;

    public JsConfirmClickListener(BrowserChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int w) {
        result.confirm();
    }
}
