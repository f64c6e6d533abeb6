package standin;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in server (all routes) before each test and stops it after:
 * {@code @Rule public final StandInServerRule server = new StandInServerRule();}
 * A test may change a route's data through {@code server.route(ConfigRoute.class)}.
 */
public class StandInServerRule extends ExternalResource {
    private final StandInServer server = new StandInServer();

    public <T extends Route> T route(Class<T> type) {
        return server.route(type);
    }

    @Override
    protected void before() throws Throwable {
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
