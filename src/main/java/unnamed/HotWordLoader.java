/*
 * Fetches the hot-word JSON on the shared thread pool, parses its "data" array into
 * HotWordInfoBean entries and posts the result to the callback on the main looper. The callback
 * gets the labels in server order and a map from label to bean. Any failure is only logged, and
 * then the callback never runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.droi.searchbox.data.HotWordInfoBean;
import com.android.droi.searchbox.request.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the ranked hot words from the hot-word server off the main thread and hands them, on the
 * main thread, to the callback: the words in rank order and each word's details. A failed load
 * hands over nothing.
 */
public class HotWordLoader {
    public static final String HOT_WORD_URL = "http://search.example:8091/hotword";

    public static void load(final HotWordLoadCallback callback) {
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            try {
                JsonObject json = new Gson().fromJson(HttpUtils.get(HOT_WORD_URL), JsonObject.class);
                // A reply without a "data" array gives null here, so the loop below throws and
                // control ends in the catch with no callback.
                HotWordInfoBean[] beans = new Gson().fromJson(json.getAsJsonArray("data"), HotWordInfoBean[].class);
                List<String> words = new ArrayList<>();
                Map<String, HotWordInfoBean> infos = new LinkedHashMap<>();
                for (HotWordInfoBean bean : beans) {
                    words.add(bean.getLabel());
                    // Two beans with the same label both appear in words but share one map entry:
                    // the later bean replaces the earlier one and keeps the first one's place in
                    // the order.
                    infos.put(bean.getLabel(), bean);
                }
                // The lists are built on the worker and handed over whole, so the callback reads
                // them on the main thread after all writes are done.
                new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(words, infos));
            } catch (Exception e) {
                SearchLog.e("HotWordLoader", "load err:" + e);
            }
        });
    }
}
