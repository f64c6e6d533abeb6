/*
 * Wraps one native ad for a list. It extends BaseItem, holds the ad's NativeAdsResponse and an
 * Android View, and tracks the dislike reasons. It also keeps two flags: isPostDislike, which
 * starts true, and hasAdImpression, which starts false. DislikeReasonsBean maps the JSON key "id"
 * onto idX and keeps a selected flag for each reason.
 */
package com.android.droi.searchbox.response;

import android.view.View;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.request.BaseItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TN_NativeAds extends BaseItem{

    public List<DislikeReasonsBean> dislikeReasons;// 该广告不合适时，提供的原因
    public boolean isPostDislike = true;
    /**
     * Primitive with no initializer, so it stays false until setHasAdImpression(true) or a direct
     * field write.
     */
    public boolean hasAdImpression;
    /**
     * Holds a live View reference. As long as this item stays reachable, that View and the Context
     * it holds stay reachable too.
     */
    public View view;
    public NativeAdsResponse nativeAdsResponse;

    public List<DislikeReasonsBean> getDislikeReasons() {
        return dislikeReasons;
    }

    public NativeAdsResponse getNativeAdsResponse() {
        return nativeAdsResponse;
    }

    public View getView() {
        return view;
    }

    public boolean isHasAdImpression() {
        return hasAdImpression;
    }

    public boolean isPostDislike() {
        return isPostDislike;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setNativeAdsResponse(NativeAdsResponse nativeAdsResponse) {
        this.nativeAdsResponse = nativeAdsResponse;
    }

    public void setPostDislike(boolean postDislike) {
        isPostDislike = postDislike;
    }

    public void setView(View view) {
        this.view = view;
    }


    public static class DislikeReasonsBean {

        @SerializedName("id")
        public String idX;
        public String reason;
        public boolean selected; // 选择原因的时候用

        /**
         * Requires a reason. With no no-argument constructor, Gson builds instances without
         * calling this constructor, and the fields then come only from JSON.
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
