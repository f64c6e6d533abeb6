package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;

/**
 * Stands in for the news partner's open API that request/ToutiaoNewsCallBack_V2 posts forms to:
 * /access_token/register/wap/v4/ issues a token; /data/stream/v3/ answers, to that token only,
 * the held feed's ("toutiao") items of the category asked by behot_time: newer than
 * min_behot_time (a pull) or older than max_behot_time (load more), newest first, PAGE at a time.
 */
public class ToutiaoRoute extends FeedRoute {
    public static final String TOKEN = "standin-token";
    public static final int PAGE = 2;

    public ToutiaoRoute(String url, String dataResource) {
        super(url, dataResource, "toutiao", "category", "{\"data\":%s}");
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        URI form = new URI(null, null, null, body, null);
        if (path.endsWith("/register/wap/v4/")) {
            return query(form, "uuid") == null ? null : new JSONObject().put("data", new JSONObject().put("access_token", TOKEN)).toString();
        }
        if (!TOKEN.equals(query(form, "access_token"))) {
            return null;
        }
        String max = query(form, "max_behot_time");
        long bound = Long.parseLong(max != null ? max : query(form, "min_behot_time"));
        JSONArray page = new JSONArray();
        for (int i = 0; i < items.length() && page.length() < PAGE; i++) {
            long time = items.getJSONObject(i).getLong("behot_time");
            if ((max != null ? time < bound : time > bound) && items.getJSONObject(i).optString("channel").equals(query(form, channelKey))) {
                page.put(items.get(i));
            }
        }
        return String.format(template, page);
    }
}
