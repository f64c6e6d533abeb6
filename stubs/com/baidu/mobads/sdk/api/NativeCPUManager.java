// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the
// content feed (CPU) loader. loadAd GETs a page of the channel from the SDK's feed server
// (http://mobads.example/cpu/feed?appsid=&channel=&page=&size=, a stand-in route) off the main
// thread and hands the items to the listener on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    public static final String FEED_URL = "http://mobads.example/cpu/feed";
    public final String appsid;
    public final CPUAdListener listener;
    public CPUAdRequest request = new CPUAdRequest.Builder().build();
    public int timeoutMillis = 10000;
    public int pageSize = 10;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onAdStatusChanged(String msg);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onDisLikeAdClick(int reason, String subReason);
    }

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void loadAd(int page, int channel, boolean refresh) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String url = FEED_URL + "?appsid=" + appsid + "&channel=" + channel + "&page=" + page + "&size=" + pageSize;
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                List<Item> items = new Gson().fromJson(body.toString("UTF-8"), new TypeToken<List<Item>>() { }.getType());
                main.post(() -> listener.onAdLoaded(new ArrayList<>(items)));
            } catch (Exception e) {
                main.post(() -> listener.onAdError(String.valueOf(e), 1));
            }
        }).start();
    }

    /** One feed item as the feed server sends it. */
    public static class Item implements IBasicCPUData {
        public String type;
        public String title;
        public String desc;
        public String author;
        public String brandName;
        public List<String> imageUrls = new ArrayList<>();
        public List<String> smallImageUrls = new ArrayList<>();
        public String thumbUrl;
        public String contentClickUrl;
        public int duration;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getAuthor() {
            return author;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public List<String> getSmallImageUrls() {
            return smallImageUrls;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getContentClickUrl() {
            return contentClickUrl;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * Empty, so no impression is counted, unlike the SDK, whose items report one when the app
         * calls this as the item comes into view.
         */
        public void onImpression(View view) {
        }
    }
}
