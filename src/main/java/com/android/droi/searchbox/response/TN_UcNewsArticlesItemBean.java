/*
 * Holds one feed entry, either an article or an ad, as parsed by Gson, with nested types for
 * thumbnails, videos, corner marks, dislike choices and ad content. Gson fills each public field
 * from the JSON key of the same name, except urlX, which the @SerializedName annotations bind to
 * the key "url". The getters and setters only read and write those same fields, so callers can use
 * either. No method here checks, converts or copies anything: lists and nested objects come back
 * as the stored references, and they stay null when their key is missing.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.request.BaseItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Primitive fields stay 0 or false when their key is absent, so a count of 0 looks the same as a
 * missing count, while object and list fields stay null.
 */
public class TN_UcNewsArticlesItemBean extends BaseItem {
    public int style_type;
    public List<ThumbnailsBean> thumbnails;
    /**
     * Under Gson's default naming this is filled from the key bottom_left_mark, and bottomLeftMark
     * below is filled from a key spelled bottomLeftMark. The two types have identical fields, so
     * code that reads only one of them finds nothing when the data arrives under the other
     * spelling.
     */
    public BottomLeftMarkBeanX bottom_left_mark;
    public String recoid;
    public List<VideosBean> videos;
    public int item_type;
    /**
     * This and publish_time are long rather than int, so values above Integer.MAX_VALUE
     * (2147483647) parse without overflow, where an int field would make Gson reject them.
     */
    public long grab_time;
    public boolean enable_dislike;
    /**
     * Nothing here ties this list to enable_dislike, so the list can be null or empty while the
     * flag is true.
     */
    public List<DislikeInfosBean> dislike_infos;
    public BottomLeftMarkBean bottomLeftMark;
    public String origin_src_name;
    public String token;
    public String show_impression_url;
    public String app_download_desc;
    public long publish_time;
    public int support_cnt;
    public int oppose_cnt;
    public String app_download_url;
    public int like_cnt;
    /**
     * This is null for entries whose JSON has no ad_content object, so code reading ad fields
     * through getAd_content() must test for null first.
     */
    public AdContentBean ad_content;
    public String id;
    public int cmt_cnt;
    /**
     * No annotation binds this field, and it defaults to false; apart from direct field access,
     * setHasAdImpression is the only method here that changes it.
     */
    public boolean hasAdImpression;

    public AdContentBean getAd_content() {
        return ad_content;
    }

    public String getApp_download_desc() {
        return app_download_desc;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public BottomLeftMarkBean getBottomLeftMark() {
        return bottomLeftMark;
    }

    public BottomLeftMarkBeanX getBottom_left_mark() {
        return bottom_left_mark;
    }

    public int getCmt_cnt() {
        return cmt_cnt;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing choices through it changes
     * this item.
     */
    public List<DislikeInfosBean> getDislike_infos() {
        return dislike_infos;
    }

    public long getGrab_time() {
        return grab_time;
    }

    public String getId() {
        return id;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public int getOppose_cnt() {
        return oppose_cnt;
    }

    public String getOrigin_src_name() {
        return origin_src_name;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getRecoid() {
        return recoid;
    }

    public String getShow_impression_url() {
        return show_impression_url;
    }

    public int getStyle_type() {
        return style_type;
    }

    public int getSupport_cnt() {
        return support_cnt;
    }

    public List<ThumbnailsBean> getThumbnails() {
        return thumbnails;
    }

    public String getToken() {
        return token;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public boolean isEnable_dislike() {
        return enable_dislike;
    }

    public boolean isHasAdImpression() {
        return hasAdImpression;
    }

    public void setAd_content(AdContentBean ad_content) {
        this.ad_content = ad_content;
    }

    public void setApp_download_desc(String app_download_desc) {
        this.app_download_desc = app_download_desc;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public void setBottomLeftMark(BottomLeftMarkBean bottomLeftMark) {
        this.bottomLeftMark = bottomLeftMark;
    }

    public void setBottom_left_mark(BottomLeftMarkBeanX bottom_left_mark) {
        this.bottom_left_mark = bottom_left_mark;
    }

    public void setCmt_cnt(int cmt_cnt) {
        this.cmt_cnt = cmt_cnt;
    }

    public void setDislike_infos(List<DislikeInfosBean> dislike_infos) {
        this.dislike_infos = dislike_infos;
    }

    public void setEnable_dislike(boolean enable_dislike) {
        this.enable_dislike = enable_dislike;
    }

    public void setGrab_time(long grab_time) {
        this.grab_time = grab_time;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setLike_cnt(int like_cnt) {
        this.like_cnt = like_cnt;
    }

    public void setOppose_cnt(int oppose_cnt) {
        this.oppose_cnt = oppose_cnt;
    }

    public void setOrigin_src_name(String origin_src_name) {
        this.origin_src_name = origin_src_name;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setRecoid(String recoid) {
        this.recoid = recoid;
    }

    public void setShow_impression_url(String show_impression_url) {
        this.show_impression_url = show_impression_url;
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    public void setSupport_cnt(int support_cnt) {
        this.support_cnt = support_cnt;
    }

    public void setThumbnails(List<ThumbnailsBean> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * A video's poster reuses ThumbnailsBean, so its width, height, type and url parse exactly
     * like the entries in thumbnails.
     */
    public static class VideosBean {
        public int length;
        public ThumbnailsBean poster;
        public int view_cnt;

        /**
         * Binds the JSON key url to urlX; without the annotation Gson would look for a key named
         * urlX and leave this field null.
         */
        @SerializedName("url")
        public String urlX;
        public String video_id;

        public int getLength() {
            return length;
        }

        public ThumbnailsBean getPoster() {
            return poster;
        }

        public String getUrlX() {
            return urlX;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getView_cnt() {
            return view_cnt;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setPoster(ThumbnailsBean poster) {
            this.poster = poster;
        }

        public void setUrlX(String urlX) {
            this.urlX = urlX;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setView_cnt(int view_cnt) {
            this.view_cnt = view_cnt;
        }
    }

    /**
     * Has the same three fields as BottomLeftMarkBean, but the types are distinct, so an object of
     * one cannot be assigned to a field of the other without copying each field.
     */
    public static class BottomLeftMarkBeanX {
        public String mark;
        public String mark_icon_url;
        /**
         * Read as a JSON number; a string that is not numeric under this key makes Gson throw
         * while parsing the whole item.
         */
        public int mark_color;

        public String getMark() {
            return mark;
        }

        public int getMark_color() {
            return mark_color;
        }

        public String getMark_icon_url() {
            return mark_icon_url;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMark_color(int mark_color) {
            this.mark_color = mark_color;
        }

        public void setMark_icon_url(String mark_icon_url) {
            this.mark_icon_url = mark_icon_url;
        }
    }

    /**
     * Every ad field is a String, including the ids and ad_is_effect, so a JSON number or boolean
     * under these keys is read as its text form, and callers compare text rather than numbers.
     */
    public static class AdContentBean {
        public String ad_id;
        public String scheme;
        public String action_type;
        public String dsp_id;
        public String ad_source;
        public String search_id;
        public String ad_type;
        public String dmp_id;
        public String industry2_description;
        public String ad_source_description;
        public String industry1;
        public String industry1_description;
        public String ad_is_effect;
        public String industry2;
        /**
         * The click and show url lists are independent, and either may be null or empty; nothing
         * here removes duplicate urls.
         */
        public List<String> click_ad_url_array;
        public List<String> show_ad_url_array;

        public String getAction_type() {
            return action_type;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_is_effect() {
            return ad_is_effect;
        }

        public String getAd_source() {
            return ad_source;
        }

        public String getAd_source_description() {
            return ad_source_description;
        }

        public String getAd_type() {
            return ad_type;
        }

        public List<String> getClick_ad_url_array() {
            return click_ad_url_array;
        }

        public String getDmp_id() {
            return dmp_id;
        }

        public String getDsp_id() {
            return dsp_id;
        }

        public String getIndustry1() {
            return industry1;
        }

        public String getIndustry1_description() {
            return industry1_description;
        }

        public String getIndustry2() {
            return industry2;
        }

        public String getIndustry2_description() {
            return industry2_description;
        }

        public String getScheme() {
            return scheme;
        }

        public String getSearch_id() {
            return search_id;
        }

        public List<String> getShow_ad_url_array() {
            return show_ad_url_array;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_is_effect(String ad_is_effect) {
            this.ad_is_effect = ad_is_effect;
        }

        public void setAd_source(String ad_source) {
            this.ad_source = ad_source;
        }

        public void setAd_source_description(String ad_source_description) {
            this.ad_source_description = ad_source_description;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setClick_ad_url_array(List<String> click_ad_url_array) {
            this.click_ad_url_array = click_ad_url_array;
        }

        public void setDmp_id(String dmp_id) {
            this.dmp_id = dmp_id;
        }

        public void setDsp_id(String dsp_id) {
            this.dsp_id = dsp_id;
        }

        public void setIndustry1(String industry1) {
            this.industry1 = industry1;
        }

        public void setIndustry1_description(String industry1_description) {
            this.industry1_description = industry1_description;
        }

        public void setIndustry2(String industry2) {
            this.industry2 = industry2;
        }

        public void setIndustry2_description(String industry2_description) {
            this.industry2_description = industry2_description;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setSearch_id(String search_id) {
            this.search_id = search_id;
        }

        public void setShow_ad_url_array(List<String> show_ad_url_array) {
            this.show_ad_url_array = show_ad_url_array;
        }
    }

    /**
     * Filled from the key bottomLeftMark; see bottom_left_mark for how the two mark fields differ.
     */
    public static class BottomLeftMarkBean {
        public String mark;
        public String mark_icon_url;
        public int mark_color;

        public String getMark() {
            return mark;
        }

        public int getMark_color() {
            return mark_color;
        }

        public String getMark_icon_url() {
            return mark_icon_url;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMark_color(int mark_color) {
            this.mark_color = mark_color;
        }

        public void setMark_icon_url(String mark_icon_url) {
            this.mark_icon_url = mark_icon_url;
        }
    }

    /**
     * The only constructor takes msg, so code that builds a choice locally must pass a message.
     * With no no-argument constructor, Gson creates instances without calling this one, so after
     * parsing msg holds only what the JSON's msg key gave.
     */
    public static class DislikeInfosBean {
        /**
         * False after parsing unless the JSON carries selected, and it changes later only through
         * setSelected or a direct field write.
         */
        public boolean selected;
        public int code;
        public String msg;
        public int type;

        public DislikeInfosBean(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Width and height stay 0 when their keys are missing, so a caller dividing by height must
     * check for zero first: 640 / 0 in int arithmetic throws ArithmeticException.
     */
    public static class ThumbnailsBean {
        public int width;
        /**
         * Uses the same url-to-urlX binding as VideosBean.
         */
        @SerializedName("url")
        public String urlX;
        public String type;
        public int height;

        public int getHeight() {
            return height;
        }

        public String getType() {
            return type;
        }

        public String getUrlX() {
            return urlX;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrlX(String urlX) {
            this.urlX = urlX;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
