/*
 * Models one response page: a base response with a code and message, an id string, free-form
 * content info, the content items and the ads. Each ad extends TN_BaiduBaseItem and adds an image,
 * a search key, a size, win-notice URLs and a hasAdImpression flag that starts false. Each item
 * keeps its payload as a raw string next to a type label and a comment count.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.data.TN_BaiduBaseItem;

import java.util.List;

public class TN_BaiduNewItemBean {

    public List<AdsBean> ads;
    public String baiduid;
    public BaseResponseBean baseResponse;
    /**
     * Declared as Object, so Gson fills it with its generic form for whatever JSON value arrives
     * (maps, lists, strings, numbers or booleans). Callers must check the type and cast.
     */
    public Object contentInfo;
    public List<ItemsBean> items;

    public List<AdsBean> getAds() {
        return ads;
    }

    public String getBaiduid() {
        return baiduid;
    }

    public BaseResponseBean getBaseResponse() {
        return baseResponse;
    }

    public Object getContentInfo() {
        return contentInfo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setBaiduid(String baiduid) {
        this.baiduid = baiduid;
    }

    public void setBaseResponse(BaseResponseBean baseResponse) {
        this.baseResponse = baseResponse;
    }

    public void setContentInfo(Object contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class AdsBean extends TN_BaiduBaseItem{
        public String imageSrc;
        public String searchKey;
        public SizeBean size;
        /**
         * Null when the response lacks the key. The bean itself never reads or requests these
         * URLs.
         */
        public List<String> winNoticeUrl;
        /**
         * Starts false. AdsBean has only its implicit constructor, so a JSON reader using that
         * constructor keeps false unless the JSON carries the key.
         */
        public boolean hasAdImpression = false;

        public boolean isHasAdImpression() {
            return hasAdImpression;
        }

        public void setHasAdImpression(boolean hasAdImpression) {
            this.hasAdImpression = hasAdImpression;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public SizeBean getSize() {
            return size;
        }

        public List<String> getWinNoticeUrl() {
            return winNoticeUrl;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public void setSize(SizeBean size) {
            this.size = size;
        }

        public void setWinNoticeUrl(List<String> winNoticeUrl) {
            this.winNoticeUrl = winNoticeUrl;
        }

        /**
         * Width and height are ints that stay 0 when absent. No unit is stated or converted here.
         */
        public static class SizeBean {

            public int height;
            public int width;

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

    public static class BaseResponseBean {

        /**
         * 0 when absent, which cannot be told apart from a code of 0 that was actually sent.
         */
        public int code;
        public String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class ItemsBean {

        public int commentCounts;
        /**
         * Kept as a raw String rather than a parsed object. Turning it into structured content is
         * left to the reader, and type is the field beside it that labels the entry.
         */
        public String data;
        public String type;

        public int getCommentCounts() {
            return commentCounts;
        }

        public String getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
