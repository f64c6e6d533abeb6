/*
 * On click, when the owning AdDialog allows clicks, notifies its item click listener with the feed
 * and then opens the feed's link in DPBrowserActivity.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;

public class BrowserOpenClickListener implements View.OnClickListener {
    public final AdDialog owner;
    
    public BrowserOpenClickListener(final AdDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View view) {
        if (AdDialog.isClickEnabled(this.owner)) {
            AdDialog.getClickListener(this.owner).onItemClick(AdDialog.getFeed(this.owner));
        }
        // Click permission is read again after the listener ran, so a listener that disables
        // clicks also stops the browser; a feed without a link opens nothing.
        if (AdDialog.isClickEnabled(this.owner) && AdDialog.getFeed(this.owner).getLink() != null) {
            DPBrowserActivity.b(AdDialog.getFeed(this.owner).getLink().getUrl());
        }
    }
}
