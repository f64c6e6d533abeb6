// Stand-in for the function switch server that the push service asks (FunctionsSwitchCache, on the
// config server config.example:8899): a POST is answered with the switches it holds, each
// {key, flag, value}; "search_box_switch" carries the notice and ad switches as a JSON text.
package standin;

import java.net.URI;

public class FunctionsSwitchRoute extends Route {
    /** The value of "search_box_switch"; a test may set its own. */
    public String switches = "[{\"n\":\"search_box_notification\",\"f\":1},"
            + "{\"n\":\"search_box_news_splash_ad\",\"f\":1},"
            + "{\"n\":\"download_center_native_ad\",\"f\":0,\"t\":\"0.5\"}]";

    public FunctionsSwitchRoute(String url) {
        super(url);
    }

    @Override
    protected String answer(String method, URI uri, String body) {
        if (!"POST".equals(method)) {
            return null;
        }
        return "{\"success\":true,\"data\":[{\"key\":\"search_box_switch\",\"flag\":1,\"value\":"
                + org.json.JSONObject.quote(switches) + "}]}";
    }
}
