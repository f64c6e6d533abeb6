/*
 * Runnable that builds a JSON object with type 0 and an ext object, which holds the page URL under
 * curl and the video URL under vUrl.
 */
package unnamed;

import com.baidu.searchbox.ng.browser.NgwebviewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtJsonRunnable implements Runnable {
    public final String pageUrl;
    public final String videoUrl;

    public ExtJsonRunnable(NgwebviewClient client, String pageUrl, String videoUrl) {
        this.pageUrl = pageUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            JSONObject ext = new JSONObject();
            ext.put("curl", pageUrl);
            ext.put("vUrl", videoUrl);
            json.put("ext", ext);
            json.put("type", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
