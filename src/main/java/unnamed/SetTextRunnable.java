/*
 * A runnable that writes the stored text into the VIP banner text view of the download list
 * activity; like any view update, it has to run on the UI thread.
 */
package unnamed;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class SetTextRunnable implements Runnable {
    public final NovelDownloadListActivity activity;
    public final String text;

    public SetTextRunnable(NovelDownloadListActivity novelDownloadListActivity, String str) {
        this.activity = novelDownloadListActivity;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.vipBannerText.setText(this.text);
    }
}
