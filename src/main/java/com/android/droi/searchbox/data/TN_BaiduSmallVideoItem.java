/*
 * Models one small-video feed entry by extending the base item with author, image, duration and
 * format fields, and converts it to and from JSON through one lazily built static Gson. That Gson
 * skips every field named source or detailUrl. getFromJson therefore lets Gson fill everything
 * else, then reads those two keys itself with org.json and stores the source object's name string
 * and the detail URL. toJson uses the same Gson, so its output carries neither field. Both methods
 * build an identical Gson when none exists yet, so whichever runs first creates it for both.
 */
package com.android.droi.searchbox.data;

import com.baidu.speech.utils.LogUtil;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TN_BaiduSmallVideoItem extends TN_BaiduBaseItem implements Serializable {
    public String authorId;
    public String authorPage;
    public String avatar;
    public long clusterNo;
    public String detailUrl;
    public int duration;
    /**
     * Filled by Gson from a nested object with height, suffix, url and width; stays null when the
     * JSON has no editImage key.
     */
    public EditImageBean editImage;
    /**
     * Gson creates items through the no-argument constructor, so this initializer still runs and
     * the flag reads false when the JSON omits it.
     */
    public boolean hasAdImpression = false;
    public HorizontalImageBean horizontalImage;
    public int presentationType;
    public String reportUrl;
    public String showDc;
    public String tags;
    public String updateTime;
    public String vbUrl;
    public VerticalImageBean verticalImage;
    public String videoFormat;
    public int videoSize;

    /**
     * Image reference with pixel size, file suffix and URL; the horizontal and vertical beans
     * below have the same shape but are separate types, so Gson maps each JSON key to its own
     * class.
     */
    public static class EditImageBean {
        public int height;
        public String suffix;
        public String url;
        public int width;

        public int getHeight() {
            return this.height;
        }

        public String getSuffix() {
            return this.suffix;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class HorizontalImageBean {
        public int height;
        public String suffix;
        public String url;
        public int width;

        public int getHeight() {
            return this.height;
        }

        public String getSuffix() {
            return this.suffix;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class VerticalImageBean {
        public int height;
        public String suffix;
        public String url;
        public int width;

        public int getHeight() {
            return this.height;
        }

        public String getSuffix() {
            return this.suffix;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Shared by getFromJson and toJson and created on first use; the null check is unsynchronized,
     * so two threads arriving together may each build one, and either result has the same
     * exclusions.
     */
    public static Gson gson;

    public TN_BaiduSmallVideoItem() {
    }

    /**
     * Builds an item for a single picture by wrapping it in a new one-element list, so a null
     * image gives a list holding one null rather than an empty list; url, title and images are
     * inherited from the base item.
     */
    public TN_BaiduSmallVideoItem(String url, String title, String image) {
        this.url = url;
        this.title = title;
        List<String> imageList = new ArrayList<>();
        imageList.add(image);
        this.images = imageList;
    }

    /**
     * Gson fills every field except source and detailUrl, then the same string is parsed again as
     * a JSONObject to fill those two by hand. A JSONException there is logged and swallowed, so
     * the item is returned with whatever was set before the failure.
     */
    public static TN_BaiduSmallVideoItem getFromJson(String str) {
        if (gson == null) {
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                public boolean shouldSkipClass(Class<?> cls) {
                    return false;
                }

                // Matches by Java field name across every class Gson visits, including the base
                // item and the nested beans, so any field called source or detailUrl anywhere in
                // the tree is left out.
                public boolean shouldSkipField(FieldAttributes f) {
                    String fieldName = f.getName();
                    if (fieldName.equals("source")) {
                        return true;
                    }
                    if (fieldName.equals("detailUrl")) {
                        return true;
                    }
                    return false;
                }
            }).create();
        }
        // Malformed text fails here before the org.json step runs; valid input yields an item with
        // source and detailUrl still unset.
        TN_BaiduSmallVideoItem item = gson.fromJson(str, TN_BaiduSmallVideoItem.class);
        try {
            JSONObject object = new JSONObject(str);
            // The JSON source is an object and only its name string is kept, e.g.
            // {"source":{"name":"abc"}} stores "abc"; a missing source key throws JSONException
            // here, which also skips the detailUrl line below.
            item.setSource(((JSONObject) object.get("source")).getString("name"));
            // getString throws when detailUrl is absent, leaving the field null while source is
            // already set.
            item.setDetailUrl(object.getString("detailUrl"));
        } catch (JSONException e) {
            LogUtil.e("appsid", new String[]{"TN_BaiduSmallVideoItem getFromJson err:" + e.toString()});
            e.printStackTrace();
        }

        return item;
    }

    public static class SourceBean {
        public String name;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getAuthorPage() {
        return this.authorPage;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getClusterNo() {
        return this.clusterNo;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public int getDuration() {
        return this.duration;
    }

    public EditImageBean getEditImage() {
        return this.editImage;
    }

    public HorizontalImageBean getHorizontalImage() {
        return this.horizontalImage;
    }

    public int getPresentationType() {
        return this.presentationType;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public String getShowDc() {
        return this.showDc;
    }

    public String getTags() {
        return this.tags;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getVbUrl() {
        return this.vbUrl;
    }

    public VerticalImageBean getVerticalImage() {
        return this.verticalImage;
    }

    public String getVideoFormat() {
        return this.videoFormat;
    }

    public int getVideoSize() {
        return this.videoSize;
    }

    public boolean isHasAdImpression() {
        return this.hasAdImpression;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorPage(String authorPage) {
        this.authorPage = authorPage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClusterNo(long clusterNo) {
        this.clusterNo = clusterNo;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEditImage(EditImageBean editImage) {
        this.editImage = editImage;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setHorizontalImage(HorizontalImageBean horizontalImage) {
        this.horizontalImage = horizontalImage;
    }

    public void setPresentationType(int presentationType) {
        this.presentationType = presentationType;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setShowDc(String showDc) {
        this.showDc = showDc;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVbUrl(String vbUrl) {
        this.vbUrl = vbUrl;
    }

    public void setVerticalImage(VerticalImageBean verticalImage) {
        this.verticalImage = verticalImage;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Uses the shared Gson, so the output omits source and detailUrl even when they are set;
     * passing that output back to getFromJson hits a JSONException at the source lookup and leaves
     * both unset.
     */
    public static String toJson(TN_BaiduSmallVideoItem item) {
        if (gson == null) {
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                public boolean shouldSkipClass(Class<?> cls) {
                    return false;
                }

                public boolean shouldSkipField(FieldAttributes f) {
                    String fieldName = f.getName();
                    if (fieldName.equals("source")) {
                        return true;
                    }
                    if (fieldName.equals("detailUrl")) {
                        return true;
                    }
                    return false;
                }
            }).create();
        }
        return gson.toJson(item);
    }
}
