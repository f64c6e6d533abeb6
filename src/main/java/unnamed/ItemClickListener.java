/*
 * Opens the detail page for a feed item when its view is clicked, and logs the click with the
 * stored label and flag.
 */
package unnamed;

import android.view.View;

import app.client.novel.ui.feed.model.item.FeedItem;

public class ItemClickListener implements View.OnClickListener {
    public final FeedItem item;
    public final boolean flag;
    public final String label;
    public final NovelDetailLauncher owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A click that PrefsUtil.isFastClick flags within its 1000L window is ignored, so quick
        // repeated taps neither launch nor log twice.
        if (!PrefsUtil.isFastClick(1000L)) {
            NovelDetailLauncher.launchDetail(this.owner, this.item);
            this.owner.logStat("click", this.label, this.flag);
        }
    }

    public ItemClickListener(NovelDetailLauncher owner, FeedItem item, String label, boolean flag) {
        this.owner = owner;
        this.item = item;
        this.label = label;
        this.flag = flag;
    }
}
