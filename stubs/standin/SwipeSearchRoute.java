package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for the search server's swipe-search routes (search.example:8091/swipe/...): the hot
 * words, the autocomplete words for a keyword and the app-store apps whose name holds the keyword,
 * all from a JSON file on the class path.
 */
public class SwipeSearchRoute extends Route {
    private final JSONObject data;

    public SwipeSearchRoute(String url, String dataResource) {
        super(url);
        try (InputStream in = SwipeSearchRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            data = new JSONObject(StandInServer.read(in));
        } catch (Exception e) {
            throw new IllegalStateException("swipe search data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        String keyword = query(uri, "keyword");
        switch (uri.getPath().substring(path.length())) {
            case "hotwords":
                return data.getJSONArray("hotwords").toString();
            case "autowords":
                return new JSONObject().put("keyword", keyword)
                        .put("keywords", data.getJSONObject("autowords").optJSONArray(keyword)).toString();
            case "apps":
                JSONArray apps = new JSONArray();
                JSONArray all = data.getJSONArray("apps");
                for (int i = 0; i < all.length(); i++) {
                    if (keyword != null && all.getJSONObject(i).getString("appName").contains(keyword)) {
                        apps.put(all.getJSONObject(i));
                    }
                }
                return apps.toString();
            default:
                return null;
        }
    }
}
