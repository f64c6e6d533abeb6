/*
 * Wraps one ad item for a feed. It extends BaseItem, so it can be passed wherever a BaseItem is
 * expected. It carries the ad SDK's IBasicCPUData object, an image URL, and a list of reasons a
 * user can pick to dismiss the ad. isPostDislike starts true, and each DislikeReasonsBean tracks
 * through its selected flag whether that reason was picked.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.request.BaseItem;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaiduMobBean extends BaseItem {

    public List<DislikeReasonsBean> dislikeReasons;// 该广告不合适时，提供的原因
    /**
     * Starts true on every new item. Only setPostDislike or a direct write to the field turns it
     * off.
     */
    public boolean isPostDislike = true;
    public String imageUrl;
    public IBasicCPUData iBasicCPUData;

    public List<DislikeReasonsBean> getDislikeReasons() {
        return dislikeReasons;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public IBasicCPUData getiBasicCPUData() {
        return iBasicCPUData;
    }

    public boolean isPostDislike() {
        return isPostDislike;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPostDislike(boolean postDislike) {
        isPostDislike = postDislike;
    }

    public void setiBasicCPUData(IBasicCPUData iBasicCPUData) {
        this.iBasicCPUData = iBasicCPUData;
    }

    public static class DislikeReasonsBean {

        @SerializedName("id")
        public String idX;
        public String reason;
        public boolean selected; // 选择原因的时候用

        /**
         * The only constructor requires a reason. Because there is no no-argument constructor,
         * Gson creates instances without running this one, and reason then comes from the JSON
         * alone.
         */
        public DislikeReasonsBean(String reason) {
            this.reason = reason;
        }

        public String getIdX() {
            return idX;
        }

        public String getReason() {
            return reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public void setReason(String reason) {
            this.reason = reason;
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
