/*
 * Every method, path and query gets the same loaded text.
 */
package standin;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for the hot-word server of the search page and its full list
 * (search.example:8091/hotword): it answers the ranked hot words of a JSON file on the class path.
 */
public class HotWordRoute extends Route {
    private final String data;

    public HotWordRoute(String url, String dataResource) {
        super(url);
        try (InputStream in = HotWordRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            data = StandInServer.read(in);
        } catch (Exception e) {
            throw new IllegalStateException("hot words " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) {
        return data;
    }
}
