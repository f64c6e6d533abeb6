/*
 * Subclasses give answer or answerBytes, and StandInServer picks a route by host, port and
 * serves(path). A URL with no port gets 80 or 443. query matches decoded names, returns the first
 * match, and gives "" for a name without "=".
 */
package standin;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the app's outside servers (see StandInServer): one URL of one server,
 * answered from the data the route holds.
 */
public abstract class Route {
    public final String host;
    public final int port;
    public final String path;
    public final boolean https;

    /**
     * url: the server URL as the app's code names it, e.g. "http://config.example:8899/searchbox/config".
     * A path that ends in "/" takes every path below it ("http://assets.example:8899/upload/").
     */
    protected Route(String url) {
        URI uri = URI.create(url);
        host = uri.getHost();
        https = "https".equals(uri.getScheme());
        port = uri.getPort() != -1 ? uri.getPort() : https ? 443 : 80;
        path = uri.getPath();
    }

    /** The reply body to one request (uri: its path and query), or null for "404 not found". */
    protected abstract String answer(String method, URI uri, String body) throws Exception;

    /** The reply as bytes: a route that sends no text (an image) answers here. */
    protected byte[] answerBytes(String method, URI uri, String body) throws Exception {
        String answer = answer(method, uri, body);
        return answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
    }

    boolean serves(String requestPath) {
        return path.endsWith("/") ? requestPath.startsWith(path) : requestPath.equals(path);
    }

    /** The decoded value of the query parameter name, or null when the query has none. */
    protected static String query(URI uri, String name) {
        String raw = uri.getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (decode(eq < 0 ? pair : pair.substring(0, eq)).equals(name)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    protected String contentType() {
        return "application/json; charset=utf-8";
    }
}
