// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.utils;

import com.mgc.leto.game.base.http.OkHttpCallbackDecode;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /** The callback runs on the main thread. */
    public static void get(String url, final OkHttpCallbackDecode<?> callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainHandler.getInstance().post(() -> callback.onFailure("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                MainHandler.getInstance().post(() -> {
                    if (!response.isSuccessful()) {
                        callback.onFailure(String.valueOf(response.code()), response.message());
                    } else {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }
}
