/*
 * Route handler for the "novel" module. handle wraps the request and optional callback and passes
 * them to the marker callback from NovelRuntime options, cast to SchemeDispatcher. findHandler
 * looks up handler classes in the shared static routes map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * 小说模块的路由处理器
 */
public class NovelRouteHandler extends CompositeRouteHandler implements BaseBridge {
    /**
     * key到路由处理类的映射
     */
    public static HashMap<String, Class<? extends CompositeRouteHandler>> routes = new HashMap<>();

    @Override
    public boolean handle(Context context, RouteRequest pmsRequest, RouteCallback fetchtCallback) {
        NovelRouteRequest request = new NovelRouteRequest(pmsRequest);
        RuntimeOptions options = NovelRuntime.options;
        // Null options or a null marker callback lead to an early false with nothing dispatched.
        MarkerCallback handler = options == null ? null : options.getMarkerCallback();
        SchemeCallbackBridge schemeCallbackBridge = null;
        if (fetchtCallback != null) {
            // The bridge exists only when a callback was supplied; otherwise dispatch receives
            // null.
            schemeCallbackBridge = new SchemeCallbackBridge(this, fetchtCallback);
        }
        if (handler == null) {
            return false;
        }
        ((SchemeDispatcher) handler).dispatch(context, request, schemeCallbackBridge);
        // Returns false whether or not dispatch took place.
        return false;
    }

    @Override
    public Class<? extends RouteHandler> findHandler(String s) {
        // An unknown key gives null, as HashMap.get does.
        return routes.get(s);
    }

    @Override
    public String getModuleName() {
        return "novel";
    }

}
