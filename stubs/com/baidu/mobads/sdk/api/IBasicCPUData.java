// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: one item
// of the content feed (news, image, video or ad), read by the getters the app calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getBrandName();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getContentClickUrl();

    int getDuration();

    void onImpression(View view);
}
