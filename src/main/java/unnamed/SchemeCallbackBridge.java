/*
 * Bridges scheme callbacks to a page: it reports the page's current URL and forwards each
 * callback's query and value to the page's dispatch handler.
 */
package unnamed;

/**
 * Scheme 回调的桥接类。
 */
public class SchemeCallbackBridge implements CallbackBase {
    public final PageBridge pageBridge;

    public SchemeCallbackBridge(NovelRouteHandler routeHandler, PageBridge pageBridge) {
        this.pageBridge = pageBridge;
    }

    @Override
    public String getCurrentUrl() {
        return pageBridge.getCurrentPageUrl();
    }

    @Override
    public void handleSchemeCallback(String query, String value) {
        pageBridge.handleSchemeDispatchCallback(query, value);
    }
}
