/*
 * Loads Yidian news pages. TN_YiDianzixunAsy picks the page from refreshType and the pages map,
 * then fetches on an AsyncTask background thread. parse turns the reply into rows with images and
 * a layout, and those rows reach the callback on the main thread. The static pages map keeps the
 * last page loaded per channel and is shared by all tasks.
 */
package com.android.droi.searchbox.request;

import android.content.Context;
import android.os.AsyncTask;

import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;
import com.android.droi.searchbox.response.TN_YiDianzixunResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HttpTaskHelper;
import unnamed.SearchLog;

/**
 * The Yidian feed: one page of a channel per request. A bottom refresh (refreshType 2) asks for
 * the channel's next page, any other refresh for its first.
 */
public class TN_YidianGetDataUtil {
    public static final String FEED_URL = "http://o.go2yd.com/open-api/op983/news";
    public static final int PAGE_SIZE = 10;
    public static final Map<String, Integer> pages = new HashMap<>();

    /** Items get display 4 with three images or more, 2 with one or two, 1 with none. */
    public static List<TN_YiDianzixunItemBean> parse(String json) {
        // A null reply, a nonzero code or a missing result gives null, not an empty list.
        TN_YiDianzixunResponse response = new Gson().fromJson(json, TN_YiDianzixunResponse.class);
        if (response == null || response.getCode() != 0 || response.getResult() == null) {
            return null;
        }
        for (TN_YiDianzixunItemBean item : response.getResult()) {
            // The item's image URL list is reused as its images, so both fields hold the same
            // list.
            List<String> images = item.image_urls;
            item.setImages(images);
            item.setDisplay(images == null || images.isEmpty() ? 1 : images.size() >= 3 ? 4 : 2);
        }
        return response.getResult();
    }

    public static class TN_YiDianzixunAsy extends AsyncTask<Void, Void, List<TN_YiDianzixunItemBean>> {
        public final int refreshType;
        public final String category;
        public final DataCallback callback;

        public TN_YiDianzixunAsy(Context context, int refreshType, int newsType, String category, DataCallback callback) {
            this.refreshType = refreshType;
            this.category = category;
            this.callback = callback;
        }

        @Override
        public List<TN_YiDianzixunItemBean> doInBackground(Void... voids) {
            Integer last = pages.get(category);
            // A bottom refresh after page 2 asks for page 3. A bottom refresh on a channel never
            // loaded, or any other refresh, asks for page 1.
            int page = refreshType == 2 && last != null ? last + 1 : 1;
            String json = HttpTaskHelper.requestAction(FEED_URL + "?channel=" + category + "&page=" + page + "&size=" + PAGE_SIZE, "yidian");
            try {
                List<TN_YiDianzixunItemBean> items = parse(json);
                if (items != null) {
                    // A pull refresh stores 1, so the next bottom refresh continues from page 2.
                    pages.put(category, page);
                }
                return items;
            } catch (Exception e) {
                // Malformed JSON lands here, and the callback then gets null.
                SearchLog.e("yidian", "parse err:" + e);
                return null;
            }
        }

        @Override
        public void onPostExecute(List<TN_YiDianzixunItemBean> items) {
            // Runs on the main thread, with null when the request or the parse failed.
            callback.updateData(items);
        }
    }
}
