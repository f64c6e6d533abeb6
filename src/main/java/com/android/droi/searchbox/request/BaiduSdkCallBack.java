/*
 * Fetches content items for a comma-separated list of channel ids. The ids are parsed into a list
 * and a job is submitted to the shared TaskExecutor, which builds TN_BaiDuUtil.TN_GetBaiDuTokenV2
 * with the ids and content type. That object's result is posted to the main thread and handed to
 * the caller's DataCallback. initBaidu keeps one instance in a static field.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncHandlers;
import unnamed.SearchLog;
import unnamed.TaskExecutor;

public class BaiduSdkCallBack implements SdkCallBack {

    public static final String TAG = "BaiduSdkCallBack";
    public Context mContext;
    /**
     * Set on the first initBaidu call and returned by every later call, so the Context from that
     * first call is the one kept.
     */
    public static SdkCallBack mCallback = null;

    public BaiduSdkCallBack(Context context) {
        mContext = context;
    }

    public static SdkCallBack initBaidu(Context context) {
        if (mCallback == null) {
            mCallback = new BaiduSdkCallBack(context);
        }
        return mCallback;
    }

    /**
     * The parameters mContext and mCallback hide the field and the static of the same names, and
     * everything below uses these parameters. pContext and pActivityId are logged or ignored but
     * not passed on.
     */
    @Override
    public void fetNewsList(final Context pContext, final Context mContext, int pActivityId, String pChannel, final int mContentType, final DataCallback mCallback) {
        SearchLog.v("appsid", "channel=" + pChannel + ", contentType=" + mContentType + ",mCallback:" + mCallback);
        try {
            String[] strs = pChannel.split(",");
            List<Integer> mChannelList = new ArrayList<Integer>();
            // Each piece is parsed on its own, and a bad piece is logged and skipped. For example
            // "12,abc, 7" gives [12] because "abc" and " 7" both fail parseInt.
            for (String str : strs) {//解析
                try {
                    int id = Integer.parseInt(str);
                    SearchLog.v("appsid", "fetNewsList id = " + id + ", str = " + str);
                    mChannelList.add(id);
                } catch (Exception e) {
                    SearchLog.e("appsid", "fetNewsList parseInt err: " + e.toString());
                }
            }

            // The request is built on an executor thread rather than the calling one.
            TaskExecutor.getInstance().get().submit(new Runnable() {

                @Override
                public void run() {
                    new TN_BaiDuUtil.TN_GetBaiDuTokenV2(mContext, 0, mChannelList, mContentType, new DataCallback() {

                        @Override
                        public void updateData(final List<? extends BaseItem> mList) {
                            // The result goes back on the main thread, and a null callback is
                            // tolerated.
                            AsyncHandlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCallback != null)
                                        mCallback.updateData(mList);
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Reached when pChannel is null (split throws) or submit throws. In that case null is
            // delivered at once on the calling thread, not on the main thread.
            if (mCallback != null) {
                mCallback.updateData(null);
            }
            SearchLog.e("appsid", "err=" + e.toString());
        }
    }
}
