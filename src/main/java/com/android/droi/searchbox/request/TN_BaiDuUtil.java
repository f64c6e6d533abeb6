/*
 * Fetches and parses pages of the Baidu content feed. TN_GetBaiDuTokenV2 builds the request from
 * the app id in ConfigManager2, the device id and the channel list, posts it synchronously and
 * hands the rows to the callback. parse turns each typed entry into a row class and picks its
 * display layout. The static pages map remembers the last page that came back for each channel
 * list and content type, so the next call asks for the one after it.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import com.android.droi.searchbox.data.TN_BaiduImageItem;
import com.android.droi.searchbox.data.TN_BaiduNewsItem;
import com.android.droi.searchbox.data.TN_BaiduSmallVideoItem;
import com.android.droi.searchbox.data.TN_BaiduVideoItem;
import com.android.droi.searchbox.response.TN_BaiduNewItemBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfigManager2;
import unnamed.HttpTaskHelper;
import unnamed.SearchLog;
import unnamed.SystemInfo;

/**
 * The Baidu content API (CPU): a page of the channels' items of one content type. Each item comes
 * as its type and its data (a JSON text), parsed into the app's news, image, video and small-video
 * items.
 */
public class TN_BaiDuUtil {
    public static final String LIST_URL = "https://cpu-openapi.baidu.com/api/v2/data/list";
    public static final int PAGE_SIZE = 10;
    /**
     * Keyed by the channel list's text, then "/", then the content type, for example "[1022,
     * 1001]/1". One map is shared by every request in the process.
     */
    public static final Map<String, Integer> pages = new HashMap<>();

    /**
     * Returns null when the reply is missing, has no items, or carries a base response code other
     * than 200. A single entry that fails to parse throws out of the whole call.
     */
    public static List<BaseItem> parse(String json) {
        TN_BaiduNewItemBean bean = new Gson().fromJson(json, TN_BaiduNewItemBean.class);
        if (bean == null || bean.items == null || (bean.baseResponse != null && bean.baseResponse.code != 200)) {
            return null;
        }
        // The image class is built from the JSON element by its own constructor, so it needs a
        // registered deserializer instead of Gson's plain field mapping.
        Gson imageGson = new GsonBuilder().registerTypeAdapter(TN_BaiduImageItem.class,
                (JsonDeserializer<TN_BaiduImageItem>) (element, type, context) -> new TN_BaiduImageItem(element, context)).create();
        List<BaseItem> items = new ArrayList<>();
        for (TN_BaiduNewItemBean.ItemsBean item : bean.items) {
            BaseItem parsed;
            if ("image".equals(item.getType())) {
                // an image set shows as the image-count row: its first picture and its picture count
                TN_BaiduImageItem image = imageGson.fromJson(item.getData(), TN_BaiduImageItem.class);
                List<String> pictures = new ArrayList<>();
                // The picture URLs are collected in order, so the row's first image is the set's
                // first picture.
                for (TN_BaiduImageItem.ImageListBean picture : image.getImageListX()) {
                    pictures.add(picture.getImageUrl());
                }
                image.setImages(pictures);
                parsed = image;
            } else if ("video".equals(item.getType())) {
                // a video row as the app shows the content feed's videos: the cover with play icon and length
                TN_BaiduVideoItem video = TN_BaiduVideoItem.getFromJson(item.getData());
                // The thumbnail becomes the only image, and the duration is formatted into the
                // length label shown on the cover.
                video.setImages(Collections.singletonList(video.getThumbUrl()));
                video.setVideo(true);
                video.setVideoTime(SystemInfo.formatDuration((int) video.getDuration()));
                video.setUrl(video.getDetailUrl());
                // The source object is optional. Without it, the row keeps the source it was
                // parsed with.
                if (video.getSourceX() != null) {
                    video.setSource(video.getSourceX().getName());
                }
                parsed = video;
            } else if ("smallvideo".equals(item.getType())) {
                parsed = TN_BaiduSmallVideoItem.getFromJson(item.getData());
            } else {
                // Every type other than image, video and smallvideo is read as a news row.
                parsed = new Gson().fromJson(item.getData(), TN_BaiduNewsItem.class);
            }
            List<String> images = parsed.getImages();
            // Layout codes: an image set gets 8, a video 12, no images 1, three or more images 4,
            // and anything else 2. A news entry with two pictures gets 2; one with five gets 4.
            parsed.setDisplay(parsed instanceof TN_BaiduImageItem ? 8 : parsed.isVideo() ? 12 : images == null || images.isEmpty() ? 1 : images.size() >= 3 ? 4 : 2);
            items.add(parsed);
        }
        return items;
    }

    /**
     * Everything happens inside the constructor on the calling thread, network call included, so
     * it must be created off the main thread.
     */
    public static class TN_GetBaiDuTokenV2 {
        /** Asks for the next page of the channels and hands the items (null on failure) to callback. */
        public TN_GetBaiDuTokenV2(Context context, int pageIndex, List<Integer> channels, int contentType, DataCallback callback) {
            // The key comes from the list's toString, so the same ids in another order count as a
            // different feed.
            String key = channels + "/" + contentType;
            // With no remembered page, the request is for pageIndex plus one. After a stored 3 it
            // asks for 4, whatever pageIndex is.
            int page = (pages.containsKey(key) ? pages.get(key) : pageIndex) + 1;
            JsonArray catIds = new JsonArray();
            for (Integer id : channels) {
                catIds.add(id);
            }
            JsonObject params = new JsonObject();
            params.addProperty("pageSize", PAGE_SIZE);
            params.addProperty("pageIndex", page);
            params.addProperty("contentType", contentType);
            params.add("catIds", catIds);
            JsonObject data = new JsonObject();
            data.add("contentParams", params);
            JsonObject body = new JsonObject();
            // The timestamp is in milliseconds, and the device id comes from SystemInfo.
            body.addProperty("appsid", ConfigManager2.getInstance(context).getConfig().getBaidu_appid());
            body.addProperty("timestamp", System.currentTimeMillis());
            body.addProperty("device", SystemInfo.getUniqueDeviceId(context));
            body.add("data", data);
            List<BaseItem> items = null;
            try {
                items = parse(new HttpTaskHelper(true).post(LIST_URL, body.toString(), "baidu"));
                if (items != null) {
                    // The page is stored only when parse returns rows, so a failed or rejected
                    // request asks for the same page next time.
                    pages.put(key, page);
                }
            } catch (Exception e) {
                SearchLog.e("baidu", "parse err:" + e);
            }
            // Reached on every path, with null after an error or a rejected reply.
            callback.updateData(items);
        }
    }
}
