/*
 * Serves the novel tab through the shared SdkCallBack interface. create hands out one process-wide
 * instance. fetNewsList builds the page URL on the caller's thread, downloads and parses on
 * TaskExecutor's pool, then posts the books to the main handler. The page counter lives in that
 * single instance, so every category shares it.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import com.android.droi.searchbox.response.TN_TallalixNovelItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.HttpTaskHelper;
import unnamed.SearchLog;
import unnamed.TaskExecutor;

/**
 * The novel source: a page of books of the category from the novel server ([{name, brief,
 * category_name, author, cover, url}]), each shown as a novel row; the callback runs on the main
 * thread, with null when nothing came back.
 */
public class TN_TallalixNovelCallBack implements SdkCallBack {
    public static final String BOOKS_URL = "http://novel.example/api/books";
    /**
     * Made by the first create call and reused by every later one.
     */
    public static SdkCallBack mCallback;
    public int page;

    public static SdkCallBack create(Context context) {
        if (mCallback == null) {
            mCallback = new TN_TallalixNovelCallBack();
        }
        return mCallback;
    }

    @Override
    public void fetNewsList(Context appInfo, Context context, int refreshType, String category, int tagType, DataCallback callback) {
        // refreshType 2 loads the next page, for example 3 after 2; any other value starts again
        // at 1. The counter moves before the request is made, so it advances even when the request
        // fails.
        page = refreshType == 2 ? page + 1 : 1;
        String url = BOOKS_URL + "?category=" + category + "&page=" + page;
        TaskExecutor.getInstance().get().execute(() -> {
            List<TN_TallalixNovelItem> books = null;
            try {
                books = new Gson().fromJson(HttpTaskHelper.requestAction(url, "novel"),
                        new TypeToken<List<TN_TallalixNovelItem>>() { }.getType());
                // If the reply parses to null, this loop throws, and the catch leaves books null.
                for (TN_TallalixNovelItem book : books) {
                    book.setTitle(book.getName());
                    // Every book uses layout 20, and its name becomes the row title.
                    book.setDisplay(20);
                }
            } catch (Exception e) {
                SearchLog.e("novel", "books err:" + e);
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            List<TN_TallalixNovelItem> result = books;
            TaskExecutor.MAIN_HANDLER.post(() -> callback.updateData(result));
        });
    }
}
