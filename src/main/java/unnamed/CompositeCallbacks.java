/*
 * Builds one CallbackDispatcher from the host, menu, web view client and plugin callbacks. Each
 * non-null callback is wrapped in an adapter that also holds this object.
 */
package unnamed;

public class CompositeCallbacks implements BaseBridge {

    public CallbackDispatcher delegate;

    public CompositeCallbacks(ActivityHost activityCallbacks,
                              MenuCallbacks nativeMenuCallbacks,
                              WebViewClientCallbacks nativeWebViewClient,
                              ReaderPluginInterface nativePlugin) {
        // A null argument leaves that dispatcher slot null instead of wrapping it, and the fifth
        // slot is always null.
        delegate = new CallbackDispatcher(activityCallbacks == null ? null : new ActivityHostAdapter(this, activityCallbacks),
                nativeMenuCallbacks == null ? null : new MenuCallbacksAdapter(this, nativeMenuCallbacks),
                nativeWebViewClient == null ? null : new WebViewClientAdapter(this, nativeWebViewClient),
                nativePlugin == null ? null : new PluginAdapter(this, nativePlugin), null);
    }

    /**
     * Always reports disabled, whatever callbacks were supplied.
     */
    public boolean isEnabled() {
        return false;
    }
}
