/*
 * Handles bus events whose value is 31 or 32 by marking the host's overlay shown or hidden. It
 * then updates the overlay controller, the bottom view and the play state; any other value is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

public class OverlayStateListener implements BusEventListener {
    public final PageHost owner;

    public OverlayStateListener(PageHost owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(IntValue event) {
        if (event.getValue() == 31) {
            PageHost.setOverlayShowing(owner, true);
            PageHost.getOverlayController(owner).setShowing(true);
            PageHost.getBottomView(owner).setVisibility(View.GONE);
            PageHost.updatePlayState(owner);
            // Only an owner whose n() is a DPNewsDetailActivity gets b(false) here, and b(true) in
            // the 32 branch.
            if (owner.n() instanceof DPNewsDetailActivity) {
                ((DPNewsDetailActivity) owner.n()).b(false);
            }
        } else if (event.getValue() == 32) {
            PageHost.setOverlayShowing(owner, false);
            PageHost.getOverlayController(owner).setShowing(false);
            // The bottom view is shown again only when isBottomViewHidden is false, so a view
            // hidden by that flag stays gone.
            if (!PageHost.isBottomViewHidden(owner)) {
                PageHost.getBottomView(owner).setVisibility(View.VISIBLE);
            }
            PageHost.updatePlayState(owner);
            if (owner.n() instanceof DPNewsDetailActivity) {
                ((DPNewsDetailActivity) owner.n()).b(true);
            }
        }
    }
}
