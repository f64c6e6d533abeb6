/*
 * Receives the result of a price query for a download list and moves handling to the main thread:
 * failure and success each post a task built around this callback, the success task also carrying
 * the result as PriceInfo.
 */
package unnamed;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import java.util.ArrayList;

import novel.core.lib.pay.price.PriceInfo;

public class DownloadListCallback implements Callback2 {

    public final NovelDownloadListActivity mActivity;
    public final ArrayList mBookInfo;

    public DownloadListCallback(NovelDownloadListActivity activity, ArrayList bookInfo) {
        this.mActivity = activity;
        this.mBookInfo = bookInfo;
    }

    @Override
    public void onFailure() {
        NovelUtils.runOnMainThread(new DownloadListFailureTask(this));
    }

    @Override
    public void onSuccess(Object priceInfo) {
        // A result that is not a PriceInfo throws ClassCastException here, before anything is
        // posted to the main thread.
        NovelUtils.runOnMainThread(new DownloadListSuccessTask(this, (PriceInfo) priceInfo));
    }
}
