/*
 * Common fields for feed items built from JSON: an id and brief, a category, a list of dislike
 * reasons, an app id and the isPostDislike flag. Subclasses add their own content fields and reuse
 * the nested CatInfoBean and DislikeReasonsBean types. Values are only stored and returned;
 * nothing here checks or transforms them.
 */
package com.android.droi.searchbox.data;

import com.android.droi.searchbox.request.BaseItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TN_BaiduBaseItem extends BaseItem {

    public CatInfoBean catInfo;
    public List<DislikeReasonsBean> dislikeReasons;
    public String appid;
    /**
     * Starts as true for every instance made through a constructor; only setPostDislike changes
     * it.
     */
    public boolean isPostDislike = true;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String id;
    public String brief;

    public CatInfoBean getCatInfo() {
        return catInfo;
    }

    public void setCatInfo(CatInfoBean catInfo) {
        this.catInfo = catInfo;
    }

    public List<DislikeReasonsBean> getDislikeReasons() {
        return dislikeReasons;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isPostDislike() {
        return isPostDislike;
    }

    public void setPostDislike(boolean postDislike) {
        isPostDislike = postDislike;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An id and name pair. The image subclass also uses it for its source field.
     */
    public static class CatInfoBean {

        public long id;
        public String name;

        public long getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DislikeReasonsBean {

        /**
         * Maps the JSON key id onto idX through Gson's SerializedName.
         */
        @SerializedName("id")
        public String idX;
        public String reason;
        /**
         * Local selection state. toString leaves it out and prints only idX and reason.
         */
        public boolean selected;

        /**
         * This is the only constructor; idX starts as null and selected as false.
         */
        public DislikeReasonsBean(String reason){
            this.reason = reason;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "DislikeReasonsBean{" +
                    "idX='" + idX + '\'' +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }
}
