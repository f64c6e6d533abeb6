package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for a news feed server (the feeds the request/ providers ask): it holds the feed's
 * items (one list of a JSON file on the class path) and answers the page the client asks for
 * (query page, from 1, and size, default 10), wrapped as that feed's API wraps its items
 * (template: the reply with %s where the item array goes). A page past the end is an empty list.
 */
public class FeedRoute extends Route {
    private final JSONArray items;
    private final String template;

    public FeedRoute(String url, String dataResource, String feed, String template) {
        super(url);
        this.template = template;
        try (InputStream in = FeedRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            items = new JSONObject(StandInServer.read(in)).getJSONArray(feed);
        } catch (Exception e) {
            throw new IllegalStateException("feed data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        String page = query(uri, "page");
        String size = query(uri, "size");
        int count = size == null ? 10 : Integer.parseInt(size);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * count;
        JSONArray slice = new JSONArray();
        for (int i = from; i < Math.min(items.length(), from + count); i++) {
            slice.put(items.get(i));
        }
        return String.format(template, slice);
    }
}
