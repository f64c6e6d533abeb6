/*
 * Models one regular video entry and parses it with its own lazily built static Gson. The strategy
 * drops fields whose Java name is source or url, while sourceX and urlX take those JSON keys
 * through @SerializedName. The JSON url and source therefore land in urlX and sourceX, and any
 * inherited field named url or source stays unset.
 */
package com.android.droi.searchbox.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class TN_BaiduVideoItem extends TN_BaiduBaseItem {
    public String detailUrl;
    public long duration;
    public long presentationType;

    @SerializedName("source")
    public SourceBean sourceX;
    public String thumbUrl;
    public String updateTime;

    /**
     * The base item also declares a url field; without the exclusion Gson would see two fields for
     * the JSON name url and refuse to build the type adapter.
     */
    @SerializedName("url")
    public String urlX;

    public static class SourceBean {
        public String name;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static Gson gson;

    public static TN_BaiduVideoItem getFromJson(String str) {
        if (gson == null) {
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                public boolean shouldSkipClass(Class<?> cls) {
                    return false;
                }

                // Compares the Java field name, not the serialized name, so sourceX and urlX pass
                // and only fields literally called source or url are skipped.
                public boolean shouldSkipField(FieldAttributes f) {
                    String fieldName = f.getName();
                    if (fieldName.equals("source")) {
                        return true;
                    }
                    if (fieldName.equals("url")) {
                        return true;
                    }
                    return false;
                }
            }).create();
        }
        return gson.fromJson(str, TN_BaiduVideoItem.class);
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getPresentationType() {
        return this.presentationType;
    }

    public SourceBean getSourceX() {
        return this.sourceX;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUrlX() {
        return this.urlX;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Takes an int that is widened into the long field; setPresentationType below works the same
     * way.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPresentationType(int presentationType) {
        this.presentationType = presentationType;
    }

    public void setSourceX(SourceBean sourceBean) {
        this.sourceX = sourceBean;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrlX(String urlX) {
        this.urlX = urlX;
    }
}
