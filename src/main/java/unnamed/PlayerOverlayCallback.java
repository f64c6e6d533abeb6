/*
 * Toggles the cover view from player control callbacks. The cover is hidden when progress syncs
 * and shown again on stop, and both happen only when the manager is set to autoplay.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class PlayerOverlayCallback implements NovelAdHvMaskLayer.PlayerControlListener {
    public final HvAdManager player;

    @Override
    public void onProgressSync() {
        if (player.autoPlay) {
            // coverView is a static field of HvAdManager, so every manager shares it; it can be
            // null, hence the check.
            RelativeLayout coverView = HvAdManager.coverView;
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        if (player.autoPlay) {
            RelativeLayout coverView = HvAdManager.coverView;
            if (coverView != null) {
                coverView.setVisibility(View.VISIBLE);
            }
        }

    }

    public PlayerOverlayCallback(HvAdManager horizontalVideo) {
        this.player = horizontalVideo;
    }
}
