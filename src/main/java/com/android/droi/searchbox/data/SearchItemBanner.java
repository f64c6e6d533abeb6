/*
 * Result-list entry that pairs a group type with a native ad response, for display among search
 * items. toString reports only the group type and the inherited title and leaves the ad response
 * out.
 */
package com.android.droi.searchbox.data;

import com.fenvezo.polyunion.view.NativeAdsResponse;

public class SearchItemBanner extends BaseSearchItem{
    public int groupType;
    public NativeAdsResponse nativeAdsResponse;


    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public NativeAdsResponse getNativeAdsResponse() {
        return nativeAdsResponse;
    }

    public void setNativeAdsResponse(NativeAdsResponse nativeAdsResponse) {
        this.nativeAdsResponse = nativeAdsResponse;
    }

    @Override
    public String toString() {
        return "SearchItemBanner{" +
                "groupType=" + groupType +
                ", title='" + title + '\'' +
                '}';
    }
}
