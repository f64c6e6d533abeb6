/*
 * Click handler that closes NovelPiratedDialogActivity with no transition animation and writes the
 * click time to NovelBookShelfTab.g. With closeMode 0 it also records N through
 * PiratedSiteRecorder and reports a "closechangdu" click. When the reader source is
 * "&source=shelf" and N is present, it also opens a scheme URL built from N.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

public class PiratedDialogCloseListener implements View.OnClickListener {
    public final NovelPiratedDialogActivity activity;
    public final int closeMode;

    @Override
    public void onClick(View view) {
        this.activity.finish();
        NovelBookShelfTab.g = System.currentTimeMillis();
        this.activity.overridePendingTransition(0, 0);
        NovelPiratedDialogActivity.j(false);
        if (this.closeMode == 0) {
            PiratedSiteRecorder.getInstance().record(true, this.activity.N);
            if (TextUtils.equals("&source=shelf", ReaderEntrySource.source) && !TextUtils.isEmpty(this.activity.N)) {
                StringBuilder url = Strings.newBuilder("baiduboxapp://v1/browser/open?url=");
                // Uri.encode escapes the whole address, "#no_fake_content" included, so it travels
                // as a single url parameter value.
                url.append(Uri.encode(this.activity.N + "#no_fake_content"));
                AudioStateChecker.openScheme(url.toString());
            }
            // Falls back to an empty source id when O is null.
            LoginManager.report("click", "closechangdu", 3, this.activity.O == null ? "" : this.activity.O.sourceId);
        }
    }

    public PiratedDialogCloseListener(NovelPiratedDialogActivity novelPiratedDialogActivity, int i) {
        this.activity = novelPiratedDialogActivity;
        this.closeMode = i;
    }
}
