/*
 * Runs as a task that turns a raw hot-word response into a list of words plus a map of
 * HotWordInfoBean, then hands both to the callback held by its owner. org.json reads the envelope
 * and the nested object, while Gson converts the inner "data" and "info" strings using the type
 * tokens from StringListLoader and HotWordMapLoader. A missing key or malformed JSON throws, is
 * caught and logged, and the callback is then not called.
 */
package unnamed;


import com.android.droi.searchbox.data.HotWordInfoBean;
import com.google.gson.Gson;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Parses the hot word response and passes the result to the callback.
 */
public class HotWordLoadTask implements Runnable {
    public final String response;
    public final HotWordCallback owner;

    public HotWordLoadTask(HotWordCallback owner, String response) {
        this.response = response;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Expects {"message":"success","data":...} where data holds a JSON object with a "data"
        // list of strings and an "info" map of HotWordInfoBean. Null or empty responses are ignored.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject rootObj = new JSONObject(response);
                if (rootObj.has("message") && "success".equals(rootObj.getString("message"))) {
                    // getString gives the text form of the data value, which is parsed again as a
                    // JSON object below.
                    String dataStr = rootObj.getString("data");

                    SearchLog.v("loadHotWord", ">>>>response dataStr = " + dataStr);

                    if (!TextUtils.isEmpty(dataStr)) {
                        Gson jsonHelper = new Gson();
                        JSONObject dataObj = new JSONObject(dataStr);
                        String listStr = dataObj.getString("data");
                        List<String> hotwords = (List<String>) jsonHelper.fromJson(listStr, new StringListLoader(this).getType());

                        SearchLog.v("loadHotWord", ">>>>response arrayList = " + hotwords.toString());

                        String info = dataObj.getString("info");

                        SearchLog.v("loadHotWord", ">>>>response info = " + info);

                        Map<String, HotWordInfoBean> infos = (Map<String, HotWordInfoBean>) jsonHelper.fromJson(info, new HotWordMapLoader(this).getType());

                        // An empty list, or a null callback on the owner, drops the parsed result
                        // without any log.
                        if (owner.callback != null && hotwords.size() > 0) {
                            owner.callback.onHotWordLoaded(hotwords, infos);
                        }
                    }
                }
            } catch (Exception e) {
                SearchLog.e("loadHotWord", ">>>>response err = " + e);
            }
        }
    }
}
