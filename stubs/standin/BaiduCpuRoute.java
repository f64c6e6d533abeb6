package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;

/**
 * Stands in for the Baidu content API (https://cpu-openapi.baidu.com/api/v2/data/list) that
 * request/TN_BaiDuUtil posts to: the page is in the JSON body (data.contentParams pageIndex and
 * pageSize); each item of the held feed ("baidu": {type, data}) is sent as its type and its data
 * as a JSON text.
 */
public class BaiduCpuRoute extends FeedRoute {
    public BaiduCpuRoute(String url, String dataResource) {
        super(url, dataResource, "baidu", "%s");
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        JSONObject params = new JSONObject(body).getJSONObject("data").getJSONObject("contentParams");
        JSONArray items = new JSONArray();
        JSONArray page = page(params.getInt("pageIndex"), params.getInt("pageSize"));
        for (int i = 0; i < page.length(); i++) {
            JSONObject item = page.getJSONObject(i);
            items.put(new JSONObject().put("type", item.getString("type")).put("data", item.getJSONObject("data").toString()));
        }
        return new JSONObject().put("baseResponse", new JSONObject().put("code", 200)).put("items", items).toString();
    }
}
