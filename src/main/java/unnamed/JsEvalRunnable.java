/*
 * Runs a script in the holder page's web view after wrapping it with
 * NovelUtility.buildJsCallbackScript and the flag. It picks the loading call from kernel state and
 * API level, and does nothing when the web view is null.
 */
package unnamed;

import android.os.Build;
import android.webkit.ValueCallback;

import com.baidu.browser.sailor.util.BdZeusUtil;

public class JsEvalRunnable implements Runnable {
    public final String script;
    public final boolean jsFlag;
    public final JsCallbackHost holder;

    public JsEvalRunnable(JsCallbackHost holder, String script, boolean jsFlag) {
        this.holder = holder;
        this.script = script;
        this.jsFlag = jsFlag;
    }

    @Override
    public void run() {
        if (this.holder.page.webView != null) {
            String js = NovelUtility.buildJsCallbackScript(this.script, this.jsFlag);
            // Below API level 19, when isWebkitLoaded reports false, loadJavascript is used;
            // otherwise evaluateJavascript runs without a result callback.
            if (!BdZeusUtil.isWebkitLoaded() && Build.VERSION.SDK_INT < 19) {
                this.holder.page.webView.loadJavascript(js);
            } else {
                this.holder.page.webView.getWebView().evaluateJavascript(js, (ValueCallback) null);
            }
        }

    }
}
