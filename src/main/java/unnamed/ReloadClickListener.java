/*
 * Retries a host page on click: it hides the error state, shows the loading view, reloads the page
 * URL in the web view, then resets state and reports the reload.
 */
package unnamed;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

    public final PageHost owner;

    public ReloadClickListener(PageHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With no network the click changes nothing.
        if (!NetworkAvailability.isNetworkAvailable(this.owner.getHostContext())) {
            return;
        }

        PageHost.setErrorShown(this.owner, false);
        PageHost.getLoadingView(this.owner).show();
        PageHost.getWebView(this.owner).loadUrl(PageHost.getPageData(this.owner).getUrl());
        PageHost.resetState(this.owner);
        PageHost.reportReload(this.owner);
    }
}
