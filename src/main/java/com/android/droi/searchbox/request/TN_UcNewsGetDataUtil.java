/*
 * Loads UC news pages one channel at a time. TN_GetUcToken requests the next page on an AsyncTask
 * background thread, parse pulls out the articles and sets their images and layout, and the
 * callback gets the list on the main thread. The static pages map holds the last page loaded for
 * each channel and is shared by all tasks.
 */
package com.android.droi.searchbox.request;

import android.content.Context;
import android.os.AsyncTask;

import com.android.droi.searchbox.response.TN_UcNewsArticlesItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HttpTaskHelper;
import unnamed.SearchLog;

/**
 * The UC news feed: each request asks for the channel's next page of articles
 * ({"data":{"articles":[...]}}); the thumbnails become the item's images.
 */
public class TN_UcNewsGetDataUtil {
    public static final String FEED_URL = "http://ucnews.example/openapi/v1/channel";
    public static final int PAGE_SIZE = 10;
    public static final Map<String, Integer> pages = new HashMap<>();

    /**
     * Throws when the reply lacks data or articles, and the task catches it. Thumbnail URLs become
     * the images, in their original order.
     */
    public static List<TN_UcNewsArticlesItemBean> parse(String json) {
        JsonObject data = new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data");
        List<TN_UcNewsArticlesItemBean> items = new Gson().fromJson(data.get("articles"),
                new TypeToken<List<TN_UcNewsArticlesItemBean>>() { }.getType());
        for (TN_UcNewsArticlesItemBean item : items) {
            List<String> images = new ArrayList<>();
            if (item.thumbnails != null) {
                for (TN_UcNewsArticlesItemBean.ThumbnailsBean thumbnail : item.thumbnails) {
                    images.add(thumbnail.getUrlX());
                }
            }
            item.setImages(images);
            // Layout 1 with no thumbnails, 4 with three or more, and 2 with one or two.
            item.setDisplay(images.isEmpty() ? 1 : images.size() >= 3 ? 4 : 2);
        }
        return items;
    }

    public static class TN_GetUcToken extends AsyncTask<Void, Void, List<TN_UcNewsArticlesItemBean>> {
        public final String category;
        public final DataCallback callback;

        public TN_GetUcToken(Context context, int newsType, String category, DataCallback callback) {
            this.category = category;
            this.callback = callback;
        }

        @Override
        public List<TN_UcNewsArticlesItemBean> doInBackground(Void... voids) {
            // Paging only moves forward. The first request for a channel asks for page 1 and later
            // ones for the stored page plus one; nothing here resets it.
            int page = pages.containsKey(category) ? pages.get(category) + 1 : 1;
            // The helper returns the body as text, and the channel goes into the path as given.
            String json = HttpTaskHelper.requestAction(FEED_URL + "/" + category + "?page=" + page + "&size=" + PAGE_SIZE, "ucnews");
            try {
                List<TN_UcNewsArticlesItemBean> items = parse(json);
                // Stored only after parse succeeds, so a page that failed is asked for again next
                // time.
                pages.put(category, page);
                return items;
            } catch (Exception e) {
                SearchLog.e("ucnews", "parse err:" + e);
                return null;
            }
        }

        @Override
        public void onPostExecute(List<TN_UcNewsArticlesItemBean> items) {
            // Runs on the main thread; items is null after a parse failure.
            callback.updateData(items);
        }
    }
}
