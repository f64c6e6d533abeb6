/*
 * Receives the items from a fetch. BaiduSdkCallBack passes null when the fetch fails.
 */
package com.android.droi.searchbox.request;

import java.util.List;

public interface DataCallback {
    public void updateData(List<? extends BaseItem> date);
}
