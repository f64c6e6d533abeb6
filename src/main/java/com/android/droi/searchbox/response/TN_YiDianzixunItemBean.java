/*
 * Holds one feed entry parsed by Gson as an element of TN_YiDianzixunResponse.result. It covers
 * text, images, counts, dislike choices, monitoring urls and an author block in WemediaInfoBean.
 * Gson fills fields by JSON key name, except adsummary and WemediaInfoBean.summaryX, which
 * annotations bind to "summary". The getters and setters only read and write the fields, with no
 * checks or copying. Missing keys leave objects and lists null and numbers 0.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.request.BaseItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TN_YiDianzixunItemBean extends BaseItem {

    public int position;
    /**
     * Kept as text; nothing here parses it, so its format is whatever the JSON carries.
     */
    public String date;
    public String ex;
    public String category;
    public String docid;
    public String itemid;
    public String dtype;
    public String adsfrom;
    /**
     * Binds the item's summary key to adsummary. WemediaInfoBean.summaryX binds a key of the same
     * name, but the two do not clash because they are read from different JSON objects.
     */
    @SerializedName("summary")
    public String adsummary;
    public String share_url;
    public String comment_url;
    public String pageid;
    public int gallery_item_count;
    public WemediaInfoBean wemedia_info;
    /**
     * Unlike most fields this name is camel-cased, so under Gson's default naming the JSON must
     * spell it expireTime exactly; clickMonitorUrls, viewMonitorUrls and dislikeReasons follow the
     * same rule.
     */
    public long expireTime;
    public String userid;
    public int like;
    public int aid;
    public int up;
    public int duration;
    public int template;
    public int comment_count;
    /**
     * dislike_reasons holds plain strings, while dislikeReasons holds DislikeReasonsBean objects
     * with a selected flag. Nothing here converts one into the other, so each stays null unless
     * its own key or setter fills it.
     */
    public List<String> dislike_reasons;
    public List<DislikeReasonsBean> dislikeReasons;
    public List<String> image_urls;
    /**
     * Monitor url lists are stored as given; either may be null or empty, and duplicate urls are
     * kept.
     */
    public List<String> clickMonitorUrls;
    public List<String> viewMonitorUrls;
    /**
     * No annotation binds this field, and it defaults to false; apart from direct field access,
     * setHasAdImpression is the only method here that changes it.
     */
    public boolean hasAdImpression;
    public String impid;
    public int play_count;
    public String ctype;

    public String getAdsfrom() {
        return adsfrom;
    }

    public String getAdsummary() {
        return adsummary;
    }

    public int getAid() {
        return aid;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getComment_url() {
        return comment_url;
    }

    public String getCtype() {
        return ctype;
    }

    public String getDate() {
        return date;
    }

    public List<DislikeReasonsBean> getDislikeReasons() {
        return dislikeReasons;
    }

    public List<String> getDislike_reasons() {
        return dislike_reasons;
    }

    public String getDocid() {
        return docid;
    }

    public String getDtype() {
        return dtype;
    }

    public int getDuration() {
        return duration;
    }

    public String getEx() {
        return ex;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGallery_item_count() {
        return gallery_item_count;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public String getImpid() {
        return impid;
    }

    public String getItemid() {
        return itemid;
    }

    public int getLike() {
        return like;
    }

    public String getPageid() {
        return pageid;
    }

    public int getPlay_count() {
        return play_count;
    }

    /**
     * Declared below getImage; field order matters neither to Java nor to Gson, which fills it
     * from the key image.
     */
    public String image;

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isHasAdImpression() {
        return hasAdImpression;
    }

    public void setAdsfrom(String adsfrom) {
        this.adsfrom = adsfrom;
    }

    public void setAdsummary(String adsummary) {
        this.adsummary = adsummary;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClickMonitorUrls(List<String> clickMonitorUrls) {
        this.clickMonitorUrls = clickMonitorUrls;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setDislike_reasons(List<String> dislike_reasons) {
        this.dislike_reasons = dislike_reasons;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGallery_item_count(int gallery_item_count) {
        this.gallery_item_count = gallery_item_count;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public void setImpid(String impid) {
        this.impid = impid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setViewMonitorUrls(List<String> viewMonitorUrls) {
        this.viewMonitorUrls = viewMonitorUrls;
    }

    public void setWemedia_info(WemediaInfoBean wemedia_info) {
        this.wemedia_info = wemedia_info;
    }

    public int getPosition() {
        return position;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getTemplate() {
        return template;
    }

    public int getUp() {
        return up;
    }

    public String getUserid() {
        return userid;
    }

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public WemediaInfoBean getWemedia_info() {
        return wemedia_info;
    }

    /**
     * Holds the entry's author or source block. Its image, type and summaryX are separate from the
     * item's own image, dtype and adsummary fields, and they share no values with them.
     */
    public static class WemediaInfoBean {
        public String fromId;
        public String image;
        public String name;
        /**
         * Binds this object's summary key to summaryX.
         */
        @SerializedName("summary")
        public String summaryX;
        public String type;
        public int plus_v;

        public String getFromId() {
            return fromId;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getPlus_v() {
            return plus_v;
        }

        public String getSummaryX() {
            return summaryX;
        }

        public String getType() {
            return type;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlus_v(int plus_v) {
            this.plus_v = plus_v;
        }

        public void setSummaryX(String summaryX) {
            this.summaryX = summaryX;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Has only the default constructor, so Gson builds it normally. selected starts false and
     * changes only through the JSON key, setSelected or a direct field write.
     */
    public static class DislikeReasonsBean {
        public String reason;
        public boolean selected;

        public String getReason() {
            return reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
