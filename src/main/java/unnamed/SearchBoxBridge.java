/*
 * JavaScript bridge that turns scheme strings from web pages into scheme requests and dispatches
 * them with the bridge's callback handler. Strings without the scheme prefix get false. The
 * single-string entry records the call, wraps it in a task passed to Flags.post and returns true
 * regardless of outcome. The other entry dispatches at once, using the calling page's URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.baidu.webkit.internal.monitor.SessionMonitorEngine;
import com.baidu.webkit.sdk.jschecker.BdJsCallInfo;

import java.util.HashMap;

public class SearchBoxBridge extends JsBridgeBase implements BaseBridge {
    public final boolean doSchemeDispatch(String pageUrl, String scheme) {
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith(SchemeRequest.SCHEME_PREFIX)) {
            SchemeRequest schemeRequest = new SchemeRequest(Uri.parse(scheme), "inside");
            schemeRequest.referUrl = ReferrerHolder.getReferrer();
            schemeRequest.pageUrl = pageUrl;
            if (DEBUG) {
                Log.d("SearchBoxJsBridge", "doSchemeDispatch scheme: " + scheme + " mCallbackHandler: " + this.callbackHandler);
            }
            String[] pathParts = SchemeParser.splitPath(schemeRequest.path);
            // A path of exactly browser/open gets an isBee=1 parameter, and the parameter map is
            // created first if the request has none.
            if (pathParts != null && pathParts.length == 2 && "browser".equals(pathParts[0]) && "open".equals(pathParts[1])) {
                if (schemeRequest.params == null) {
                    schemeRequest.params = new HashMap<>();
                }
                schemeRequest.params.put("isBee", "1");
            }
            return SchemeDispatcher.dispatch(getHostContext(), schemeRequest, this.callbackHandler);
        }
        return false;
    }

    public SearchBoxBridge(Context context, BridgeConfig bridgeConfig, BridgeCallbackHandler bridgeCallbackHandler) {
        super(context, bridgeConfig, bridgeCallbackHandler);
    }

    /**
     * Static access to doSchemeDispatch for code that holds a bridge instance.
     */
    public static boolean dispatchScheme(SearchBoxBridge bridge, String pageUrl, String scheme) {
        return bridge.doSchemeDispatch(pageUrl, scheme);
    }

    @JavascriptInterface
    public boolean dispatch(BdJsCallInfo bdJsCallInfo, String str) {
        return doSchemeDispatch(bdJsCallInfo.getUrl(), str);
    }

    @JavascriptInterface
    public boolean dispatch(String str) {
        SessionMonitorEngine.getInstance().recordSearchBoxJsBridgeInvoked(str);
        Flags.post(new DispatchTask(this, str));
        return true;
    }
}
