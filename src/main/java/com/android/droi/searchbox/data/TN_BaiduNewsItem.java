/*
 * News feed item that adds display fields to the shared base: a large picture URL, two strings
 * named clickDc and showDc, an extension bean, flags, counters, tags and an update time. It has no
 * constructor logic, so every value arrives through field assignment or the setters. Its nested
 * ExtBean and TagsBean have the same shape as the image item's but are distinct types.
 */
package com.android.droi.searchbox.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TN_BaiduNewsItem extends TN_BaiduBaseItem{

    public String bigPicUrl;
    public String clickDc;
    public ExtBean ext;
    public int ifImageNews;
    public int isTop;
    public int readCounts;
    public int recommend;
    public String showDc;
    /**
     * Holds this class's own TagsBean, not the image item's TagsBean.
     */
    public List<TagsBean> tags;
    public String updateTime;

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public String getClickDc() {
        return clickDc;
    }

    public void setClickDc(String clickDc) {
        this.clickDc = clickDc;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public int getIfImageNews() {
        return ifImageNews;
    }

    public void setIfImageNews(int ifImageNews) {
        this.ifImageNews = ifImageNews;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getReadCounts() {
        return readCounts;
    }

    public void setReadCounts(int readCounts) {
        this.readCounts = readCounts;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getShowDc() {
        return showDc;
    }

    public void setShowDc(String showDc) {
        this.showDc = showDc;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public static class ExtBean {

        public String outid;

        public String getOutid() {
            return outid;
        }

        public void setOutid(String outid) {
            this.outid = outid;
        }
    }

    public static class TagsBean {
        /**
         * Maps the JSON key id to idX as an int through SerializedName.
         */
        @SerializedName("id")
        public int idX;
        public String text;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
