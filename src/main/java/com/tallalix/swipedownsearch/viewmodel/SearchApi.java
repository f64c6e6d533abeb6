/*
 * Builds a GET for a swipe route with an optional keyword query parameter, runs it synchronously
 * and parses the body with Gson into the requested type.
 */
package com.tallalix.swipedownsearch.viewmodel;

import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The search server's swipe-search routes: hot words, autocomplete words and app-store results. */
public class SearchApi {
    public static final String BASE_URL = "http://search.example:8091/swipe/";
    private static final OkHttpClient client = new OkHttpClient();

    /** GETs the route with the keyword and parses its JSON body; null when the call fails. */
    public static <T> T get(String route, String keyword, Type type) {
        Uri.Builder url = Uri.parse(BASE_URL + route).buildUpon();
        // A null keyword sends no parameter; appendQueryParameter encodes the keyword.
        if (keyword != null) {
            url.appendQueryParameter("keyword", keyword);
        }
        // Blocks the calling thread, so callers run it on an executor. Any exception or
        // unsuccessful status returns null.
        try (Response response = client.newCall(new Request.Builder().url(url.build().toString()).build()).execute()) {
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), type) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
