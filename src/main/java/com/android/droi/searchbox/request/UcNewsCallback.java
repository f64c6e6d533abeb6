/*
 * Serves news requests by starting TN_UcNewsGetDataUtil.TN_GetUcToken with the caller's context,
 * news type and category, and passing the item list it reports on to the caller's DataCallback.
 * create keeps one shared instance, and the constructor does nothing with its context.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import java.util.List;

/**
 * @brief uc 新闻接口
 */

public class UcNewsCallback implements SdkCallBack {

    public static SdkCallBack mCallback;

    public UcNewsCallback(Context context) {

    }


    /**
     * 返回接口提供的创建实例
     */
    public static SdkCallBack create(Context context) {
        if (mCallback == null) {
            mCallback = new UcNewsCallback(context);
        }
        return mCallback;
    }



    @Override
    public void fetNewsList(Context weakRefActivity, Context context, int refreshType,
                            String category, int newsType, final DataCallback mCallback) {
        // The wrapper callback forwards the reported list unchanged, including null.
        new TN_UcNewsGetDataUtil.TN_GetUcToken(context, newsType, category, new DataCallback() {
            @Override
            public void updateData(List<? extends BaseItem> itemList) {
                mCallback.updateData(itemList);
            }
        }).execute();
    }



}
