/*
 * Attaches the controller's list, loading, header and footer views to its container, skipping any
 * view that already has a parent, then makes the container visible and sets the skip-refresh flag.
 * Nothing happens while the container is null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class AddViewsRunnable implements Runnable {

    public final ShiftPageViewController view;

    public AddViewsRunnable(ShiftPageViewController view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.container != null) {
            // The list and loading views get match-parent params placed below the header and above
            // the footer by id, and the loading view starts hidden each time the list is attached.
            if (this.view.listView.getParent() == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                params.addRule(3, this.view.headerView.getId());
                params.addRule(2, this.view.footerView.getId());
                this.view.container.addView(this.view.listView, params);
                if (this.view.loadingView.getParent() == null) {
                    this.view.container.addView(this.view.loadingView, params);
                }
                this.view.loadingView.setVisibility(View.GONE);
            }

            if (this.view.headerView.getParent() == null) {
                this.view.container.addView(this.view.headerView);
            }

            if (this.view.footerView.getParent() == null) {
                this.view.container.addView(this.view.footerView);
            }

            this.view.container.setVisibility(View.VISIBLE);
            ShiftPageViewController.setSkipRefresh(true);
        }

    }
}
