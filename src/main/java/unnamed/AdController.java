/*
 * Bridges visibility toggles to the banner controller: any visibility change, whether shown or
 * hidden, makes it call update().
 */
package unnamed;

import novel.core.app.ad.banner.BannerController;

public class AdController implements OnToggleListener {
    public final BannerController controller;

    public AdController(BannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        controller.update();
    }
}
