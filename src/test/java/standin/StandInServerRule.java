/*
 * Wraps a StandInServer in a JUnit rule. before() starts it; after() lets the app's TaskExecutor
 * pool drain and the main looper run what is pending, and only then stops it. route(type) hands
 * out the server's route, so a test can change its data before the app asks.
 */
package standin;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;

import unnamed.TaskExecutor;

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
        // the app's fetches end and hand their results on inside this test, not into the next one's start
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) TaskExecutor.getInstance().get();
        // Polls every 20 ms up to 250 times, about five seconds. It gives up silently when the
        // pool stays busy and ends early on interrupt; the server is stopped either way.
        for (int i = 0; i < 250 && (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }
}
