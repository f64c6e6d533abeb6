/*
 * Callback for a download-list request. On success it casts the result to DownloadListResponse and
 * hands it to a runnable on the main thread; on failure it shows a network-error toast.
 */
package unnamed;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.novel.core.ui.widget.toast.TempFreeToast;

public class DownloadListCallback3 implements Callback2 {
    public final NovelDownloadListActivity activity;
    public final int requestCode;

    public DownloadListCallback3(NovelDownloadListActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object data) {
        DownloadListResponse response = (DownloadListResponse) data;
        // The runnable receives this callback together with the response, which lets it reach the
        // activity and requestCode held here.
        NovelUtils.runOnMainThread(new DownloadListSuccessRunnable(this, response));
    }

    @Override
    public void onFailure() {
        TempFreeToast.makeText(activity, "网络异常，请稍后再试").show();
    }
}
