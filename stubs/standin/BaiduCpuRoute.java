package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;

/**
 * Stands in for the Baidu content API (https://cpu-openapi.baidu.com/api/v2/data/list) that
 * request/TN_BaiDuUtil posts to: the page is in the JSON body (data.contentParams pageIndex and
 * pageSize), with the channels (catIds) and the content type asked (contentType: 1 image, 2 video,
 * 6 small video, else news); of the held feed ("baidu": {type, data}) it answers the items of that
 * type whose channel (data.catInfo.id) is asked, each sent as its type and its data as a JSON text.
 */
public class BaiduCpuRoute extends FeedRoute {
    public BaiduCpuRoute(String url, String dataResource) {
        super(url, dataResource, "baidu", null, "%s");
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        JSONObject params = new JSONObject(body).getJSONObject("data").getJSONObject("contentParams");
        String type = switch (params.getInt("contentType")) {
            case 1 -> "image";
            case 2 -> "video";
            case 6 -> "smallvideo";
            default -> "news";
        };
        String channels = "," + params.getJSONArray("catIds").join(",") + ",";
        JSONArray held = new JSONArray();
        for (int i = 0; i < this.items.length(); i++) {
            JSONObject item = this.items.getJSONObject(i);
            if (item.getString("type").equals(type)
                    && channels.contains("," + item.getJSONObject("data").getJSONObject("catInfo").getInt("id") + ",")) {
                held.put(item);
            }
        }
        JSONArray items = new JSONArray();
        JSONArray page = page(held, params.getInt("pageIndex"), params.getInt("pageSize"));
        for (int i = 0; i < page.length(); i++) {
            JSONObject item = page.getJSONObject(i);
            items.put(new JSONObject().put("type", item.getString("type")).put("data", item.getJSONObject("data").toString()));
        }
        return new JSONObject().put("baseResponse", new JSONObject().put("code", 200)).put("items", items).toString();
    }
}
