/*
 * Loads one feed array at construction. Each request keeps the items whose channel equals the
 * asked one exactly (none when the parameter is absent), then pages them. A page or size that is
 * not a number throws, giving a 500.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for a news feed server (the feeds the request/ providers ask): it holds the feed's
 * items (one list of a JSON file on the class path, each item naming its "channel") and answers
 * the page the client asks for (query page, from 1, and size, default 10) of the channel asked
 * (the query parameter channelKey, or with none the path below the route's), wrapped as that
 * feed's API wraps its items (template: the reply with %s where the item array goes). A page past
 * the end is an empty list.
 */
public class FeedRoute extends Route {
    protected final JSONArray items;
    protected final String channelKey;
    protected final String template;

    public FeedRoute(String url, String dataResource, String feed, String channelKey, String template) {
        super(url);
        this.channelKey = channelKey;
        this.template = template;
        try (InputStream in = FeedRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            items = new JSONObject(StandInServer.read(in)).getJSONArray(feed);
        } catch (Exception e) {
            throw new IllegalStateException("feed data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        String channel = channelKey == null ? uri.getPath().substring(path.length()) : query(uri, channelKey);
        String page = query(uri, "page");
        String size = query(uri, "size");
        JSONArray held = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("channel").equals(channel)) {
                held.put(items.get(i));
            }
        }
        return String.format(template, page(held, page == null ? 1 : Integer.parseInt(page), size == null ? 10 : Integer.parseInt(size)));
    }

    /** The items of the page (from 1) of the given size. */
    protected static JSONArray page(JSONArray items, int page, int size) throws Exception {
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.length(), page * size); i++) {
            slice.put(items.get(i));
        }
        return slice;
    }
}
