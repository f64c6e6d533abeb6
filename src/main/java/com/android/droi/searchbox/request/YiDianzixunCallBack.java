/*
 * Serves news requests by logging them and starting TN_YidianGetDataUtil.TN_YiDianzixunAsy with
 * the context, refresh type, news type and category, then forwarding whatever item list that task
 * reports to the caller's DataCallback. create builds one instance lazily and returns it on every
 * call.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import java.util.List;

import unnamed.SearchLog;

/**
 * @brief yidianzixun 接口
 */

public class YiDianzixunCallBack implements SdkCallBack {

    public static final String TAG = "YiDianzixunCallBack";
    public static SdkCallBack mCallback;

    public YiDianzixunCallBack(Context context) {

    }


    /**
     * 返回接口提供的创建实例
     */
    public static SdkCallBack create(Context context) {
        // Only the first call builds the instance; the constructor does nothing with the context
        // it receives.
        if (mCallback == null) {
            mCallback = new YiDianzixunCallBack(context);
        }
        return mCallback;
    }



    @Override
    public void fetNewsList(Context weakRefActivity, Context context, int refreshType,
                            String category, int newsType, final DataCallback mCallback) {
        SearchLog.e("jdoe","channel$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$=" + category + ", contentType=" + newsType + " ,refreshType=" + refreshType);

        // The anonymous callback forwards the task's list to the caller's callback unchanged,
        // including null.
        new TN_YidianGetDataUtil.TN_YiDianzixunAsy(context, refreshType, newsType, category, new DataCallback() {
            @Override
            public void updateData(List<? extends BaseItem> itemList) {
                    mCallback.updateData(itemList);
            }
        }).execute();
    }



}
