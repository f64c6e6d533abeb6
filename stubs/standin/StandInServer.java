/*
 * allRoutes builds every route. start binds one server per distinct port, the first route on a
 * port deciding whether it uses TLS, and sends every path to handle. handle picks the first route,
 * in list order, whose port, Host header (port stripped, case ignored) and path match. A null
 * answer or no matching route gives 404 with an empty body, and an exception gives 500 with its
 * text. bind retries every 100 ms, about a minute in all, before rethrowing the BindException. The
 * TLS key store is read from the javax.net.ssl.trustStore property, so that property must be set
 * before an https route starts. stop closes every server at once and forgets them, so start can
 * bind again.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's outside servers (the hosts its code names, such as config.example:8899):
 * one small HTTP server on 127.0.0.1, one listening port for each port the routes name. The code's
 * host names reach it through the hosts file stubs/hosts, which the test JVM is given
 * (-Djdk.net.hosts.file). Tests start it with standin.StandInServerRule; the start command
 * (LaunchApp) starts it too.
 */
public final class StandInServer {

    private static final String FEEDS = "standin/feeds.json";

    /** Every route of the stand-in. A part that needs a server adds its Route here. */
    public static List<Route> allRoutes() {
        List<Route> routes = new ArrayList<>(Arrays.asList(
                new ConfigRoute("http://config.example:8899/searchbox/config", "standin/searchbox_config.json"),
                new ConfigRoute("http://config.example:8899/browser/config", "standin/browser_config.json"),
                new SwipeSearchRoute("http://search.example:8091/swipe/", "standin/swipe_search.json"),
                new LetoRoute("http://leto.example:8871/api/gameCenter/gameDetail", "standin/leto_games.json"),
                new LetoRoute("http://leto.example:8871/api/gameCenter/otherGames", "standin/leto_games.json"),
                new LetoRoute("http://leto.example:8871/api/gameCenter/gameList", "standin/leto_games.json")));
        routes.addAll(new LotteryRoutes().routes());
        routes.add(new McpCollectorRoute("http://collector.example:8600/send"));
        routes.add(new UpdateRoute("http://update.example:8898/updateself/query"));
        routes.add(new FileRoute("http://files.example:8897/download/"));
        routes.add(new FunctionsSwitchRoute("http://config.example:8899/searchbox/functions"));
        routes.add(new WeatherRoute("http://ext.zuimeitianqi.com:80/extDataServer/2.0/", "standin/weather.json"));
        routes.add(new FeedRoute("http://o.go2yd.com/open-api/op983/news", FEEDS, "yidian", "channel", "{\"code\":0,\"status\":\"success\",\"result\":%s}"));
        routes.add(new FeedRoute("http://ucnews.example/openapi/v1/channel/", FEEDS, "uc", null, "{\"data\":{\"articles\":%s}}"));
        routes.add(new FeedRoute("http://mobads.example/cpu/feed", FEEDS, "mobads", "channel", "%s"));
        routes.add(new FeedRoute("http://novel.example/api/books", FEEDS, "novel", "category", "%s"));
        routes.add(new SuggestRoute("http://suggestion.baidu.com/su", "standin/suggest_words.txt"));
        routes.add(new HotWordRoute("http://search.example:8091/hotword", "standin/hot_words.json"));
        routes.add(new AssetRoute("http://assets.example:8899/upload/"));
        routes.add(new BaiduCpuRoute("https://cpu-openapi.baidu.com/api/v2/data/list", FEEDS));
        routes.add(new ToutiaoRoute("https://open-hl.snssdk.com/access_token/register/wap/v4/", FEEDS));
        routes.add(new ToutiaoRoute("https://open.snssdk.com/data/stream/v3/", FEEDS));
        routes.add(new StayTimeRoute("http://open-hl.snssdk.com/user/action/log/stay/v1/"));
        return routes;
    }

    private final List<Route> routes;
    private final Map<Integer, HttpServer> servers = new LinkedHashMap<>();

    public StandInServer() {
        this(allRoutes());
    }

    public StandInServer(List<Route> routes) {
        this.routes = new ArrayList<>(routes);
    }

    public StandInServer start() throws IOException {
        for (Route route : routes) {
            if (!servers.containsKey(route.port)) {
                HttpServer server = bind(route.port, route.https);
                server.createContext("/", this::handle);
                server.start();
                servers.put(route.port, server);
            }
        }
        return this;
    }

    /**
     * Binds 127.0.0.1:port; while another test run on this machine holds the port, waits for it. An
     * https port serves TLS with the certificate in stubs/standin/standin.p12 (for the https hosts
     * the routes name), the store the test JVM trusts (pom.xml: javax.net.ssl.trustStore).
     */
    private static HttpServer bind(int port, boolean https) throws IOException {
        for (int tries = 0; ; tries++) {
            try {
                InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
                if (!https) {
                    return HttpServer.create(address, 0);
                }
                HttpsServer server = HttpsServer.create(address, 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls()));
                return server;
            } catch (BindException e) {
                if (tries == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException stop) {
                    throw e;
                }
            }
        }
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, "standin".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "standin".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("stand-in TLS", e);
        }
    }

    public void stop() {
        for (HttpServer server : servers.values()) {
            server.stop(0);
        }
        servers.clear();
    }

    /** The route of the given class, for a test that changes the data it holds. */
    public <T extends Route> T route(Class<T> type) {
        for (Route route : routes) {
            if (type.isInstance(route)) {
                return type.cast(route);
            }
        }
        throw new IllegalArgumentException("no route " + type.getName());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int port = exchange.getLocalAddress().getPort();
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        int status = 404;
        byte[] reply = new byte[0];
        String type = "text/plain; charset=utf-8";
        for (Route route : routes) {
            if (route.port == port && route.host.equalsIgnoreCase(host)
                    && route.serves(exchange.getRequestURI().getPath())) {
                try {
                    byte[] answer = route.answerBytes(exchange.getRequestMethod(), exchange.getRequestURI(), read(exchange.getRequestBody()));
                    if (answer != null) {
                        status = 200;
                        reply = answer;
                        type = route.contentType();
                    }
                } catch (Exception e) {
                    status = 500;
                    reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
                break;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // HEAD: the length a GET would get, and no body
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head && reply.length > 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.length));
        }
        exchange.sendResponseHeaders(status, head || reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply);
            }
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
