/*
 * Base for JavaScript bridges bound to a web view: page scripts call its annotated methods, and it
 * runs script strings in the view and posts results back to named page callbacks. The constructor
 * creates mEventTracker only when the view is an NgWebView whose holder is a LightBrowserWebView,
 * so the tracker can stay null. dispatchResult feeds dispatchCallback, which queues a
 * JsCallbackTask on the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.ng.browser.NgWebView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsBridge implements BaseBridge {

    public Context mContext;

    public BdSailorWebView mWebView;

    public JsEvent.Tracker mEventTracker;

    public BaseJsBridge(Context context, BdSailorWebView webView) {
        mContext = context;
        mWebView = webView;
        if (mWebView instanceof NgWebView) {
            NgWebViewHolder webViewHolder = ((NgWebView) mWebView).getNgWebViewHolder();
            if (webViewHolder instanceof LightBrowserWebView) {
                initEventTracker(((LightBrowserWebView) webViewHolder).D());
            }
        }
    }

    /**
     * Reads a whole asset and returns a javascript: URL that, when run, appends a script element
     * to the page head whose body is the asset decoded by window.atob. Base64 keeps quotes and
     * line breaks in the asset from breaking the single-quoted literal. Returns an empty string
     * for a null context, a null or empty path, or an IOException.
     */
    public final String loadAssetScript(Context context, String path) {
        String js = "";
        if (context != null && path != null && !TextUtils.isEmpty(path)) {
            try {
                InputStream is = context.getAssets().open(path);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String assetScriptBase64 = Base64.encodeToString(buffer, Base64.NO_WRAP);

                js = "javascript:(function() {"+
                        "var parent = document.getElementsByTagName('head').item(0);"+
                        "var script = document.createElement('script');"+
                        "script.type = 'text/javascript';"+
                        "script.innerHTML = window.atob('" + assetScriptBase64 +"');"+
                        "parent.appendChild(script)"+
                        "})()";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return js;
    }

    public void initEventTracker(JsEvent.Source parent) {
        // The tracker is labelled with the runtime subclass name, so each concrete bridge reports
        // under its own name.
        mEventTracker = new JsEvent.SimpleTracker(parent, Strings.builder("").append(getClass().getSimpleName()).toString());
    }

    public void executeJs(final String jsString) {
        if (mWebView == null || TextUtils.isEmpty(jsString) || mWebView.isDestroyed()) {
            return;
        }

        final String url;
        // Example: "alert(1)" becomes "javascript:alert(1)", while a string that already starts
        // with the scheme is used as is.
        if (!jsString.startsWith("javascript:")) {
            url = Strings.concat("javascript:", jsString);
        } else {
            url = jsString;
        }

        if (DebugConfig.DEBUG) {
            Strings.debugLog("share result:", url, "BaseJavaScriptInterface");
        }

        // evaluateJavascript is used when isWebkitLoaded reports true or on API 19 and above;
        // otherwise loadUrl runs the javascript: URL.
        if (BdZeusUtil.isWebkitLoaded() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(url, null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    public void dispatchResult(JSONObject object, String callback) {
        if (object != null && !TextUtils.isEmpty(callback)) {
            dispatchCallback(callback, object.toString());
        }
    }

    public void dispatchCallback(final String jsCallBack, final String data) {
        if (mWebView != null) {
            // Posting runs the callback through the view's queue instead of on the calling thread.
            mWebView.post(new JsCallbackTask(this, jsCallBack, data));
        }
    }

    @JavascriptInterface
    public void showSoftInput(String jsonData) {
        // The call is recorded as an event before the input is checked, so empty calls are counted
        // too.
        JsEvent ex = new JsEvent(mEventTracker);
        ex.action = "showSoftInput";
        ex.send();
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        if (mContext != null) {
            String key = "";
            try {
                JSONObject json = new JSONObject(jsonData);
                key = json.optString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Key "0" shows the keyboard and "1" hides it with the decor view's window token, only
            // when the context is an Activity; any other key, or unparseable JSON leaving key
            // empty, does nothing.
            if (TextUtils.equals("0", key)) {
                SoftInputUtils.showSoftInput(mContext, true);
            } else if (TextUtils.equals("1", key)) {
                if (mContext instanceof Activity) {
                    IBinder iBinder = ((Activity) mContext).getWindow().getDecorView().getWindowToken();
                    SoftInputUtils.hideSoftInput(mContext, iBinder);
                }
            }
        }
    }

    @JavascriptInterface
    public void injectJS(String path) {
        // Injection runs as an InjectJsTask submitted through AdStatistics.execute under the label
        // injectJs rather than inline.
        AdStatistics.execute(new InjectJsTask(this, path), "injectJs", 1, 0L);
    }
}
