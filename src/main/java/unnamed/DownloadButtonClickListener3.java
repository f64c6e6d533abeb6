/*
 * Click handler that steps a download button through the values of its g field: 0 goes to 1, 1
 * pauses the download for the button's URI and goes to 2, 2 resumes it and returns to 1, and 3
 * calls the button's g(). The branches for 0 to 2 first pass the current value to the state
 * listener. Every click then ends with j() and the optional click callback.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelDownloadButton;
import com.example.novelaarmerge.R$string;

public class DownloadButtonClickListener3 implements View.OnClickListener {
    public final NovelDownloadButton button;

    @Override
    public void onClick(View v) {
        // Values outside 0 to 3 change nothing, but they still reach j() and the click callback
        // below.
        switch (button.g) {
            case 0: {
                button.i();
                NovelDownloadButton.b_2 listener = button.r;
                if (listener != null) {
                    ((DownloadStateCallback) listener).onDownloadStateChanged(0);
                }
                button.g = 1;
                // k becomes h followed by a percent sign; for example, h of 40 gives "40%".
                button.k = StringUtils.concat(new StringBuilder(), button.h, "%");
                break;
            }
            case 1: {
                NovelDownloadButton.b_2 listener = button.r;
                if (listener != null) {
                    ((DownloadStateCallback) listener).onDownloadStateChanged(1);
                }
                // With no URI nothing is paused and g stays 1, so the next click repeats this
                // branch; a missing download manager skips the pause, but the state still moves to
                // 2.
                if (button.q != null) {
                    NovelDownloadHelper helper = NovelDownloadHelper.getInstance();
                    Uri uri = button.q;
                    DownloadManagerExt manager = helper.manager;
                    if (manager != null) {
                        manager.pauseDownload(uri);
                    }
                    button.g = 2;
                    button.k = button.a.getResources().getString(R$string.novel_download_continue);
                }
                break;
            }
            case 2: {
                NovelDownloadButton.b_2 listener = button.r;
                if (listener != null) {
                    ((DownloadStateCallback) listener).onDownloadStateChanged(2);
                }
                if (button.q != null) {
                    NovelDownloadHelper helper = NovelDownloadHelper.getInstance();
                    Uri uri = button.q;
                    DownloadManagerExt manager = helper.manager;
                    if (manager != null) {
                        long id = manager.getDownloadId(uri);
                        // An id of -1 skips the resume and only logs when DEBUG is set; the state
                        // still returns to 1.
                        if (-1L == id) {
                            if (DownloadManagerExt.DEBUG) {
                                Log.e("DownloadManagerExt", "resumeDownload(id == -1)");
                            }
                        } else {
                            /* 恢复下载*/
                            manager.downloadManager.resumeDownload(id);
                        }
                    }
                    button.g = 1;
                    button.k = StringUtils.concat(new StringBuilder(), button.h, "%");
                }
                break;
            }
            case 3: {
                button.g();
                break;
            }
        }
        // j() runs after every branch, and the click callback, when set, is notified last.
        button.j();
        if (button.s != null) {
            // 点击回调
            DownloadClickCallback clickCallback = (DownloadClickCallback) button.s;
            clickCallback.onButtonClicked();
        }
    }

    public DownloadButtonClickListener3(NovelDownloadButton button) {
        this.button = button;
    }
}
