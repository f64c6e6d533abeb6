package standin;

import java.net.URI;

/**
 * Part of the stand-in for the app's outside servers (see StandInServer): one URL of one server,
 * answered from the data the route holds.
 */
public abstract class Route {
    public final String host;
    public final int port;
    public final String path;

    /** url: the server URL as the app's code names it, e.g. "http://config.example:8899/searchbox/config". */
    protected Route(String url) {
        URI uri = URI.create(url);
        host = uri.getHost();
        port = uri.getPort() == -1 ? 80 : uri.getPort();
        path = uri.getPath();
    }

    /** The reply body to one request (uri: its path and query), or null for "404 not found". */
    protected abstract String answer(String method, URI uri, String body) throws Exception;

    protected String contentType() {
        return "application/json; charset=utf-8";
    }
}
