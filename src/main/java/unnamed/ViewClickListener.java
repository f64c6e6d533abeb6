/*
 * Click handler that asks its download adapter to remove its ads, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final DownloadAdapter owner;

    public ViewClickListener(DownloadAdapter downloadAdapter) {
        this.owner = downloadAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DownloadAdapter.removeAds(this.owner);
    }
}
