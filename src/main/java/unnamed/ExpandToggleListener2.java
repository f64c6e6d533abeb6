/*
 * Toggles an ad card's content between expanded and collapsed on click. It does nothing until the
 * controller reports ready.
 */
package unnamed;

import android.view.View;

public class ExpandToggleListener2 implements View.OnClickListener {

    public final AdCardController owner;
    public final AdRequest2 item;

    public ExpandToggleListener2(AdCardController owner, AdRequest2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (!AdCardController.isReady(owner)) {
            return;
        }

        // On both paths, the reset and the clearing of any running animation happen before the
        // expanded state is read.
        AdCardController.getDataController(owner).reset();
        AdCardController.getContentView(owner).clearAnimation();
        // Collapsing hides the view at once, with no animation. Expanding shows the view, animates
        // it in, tracks the expand and passes this item to the controller.
        if (AdCardController.getDataController(owner).isExpanded()) {
            AdCardController.getContentView(owner).setVisibility(View.GONE);
            AdCardController.collapse(owner);
        } else {
            AdCardController.getContentView(owner).setVisibility(View.VISIBLE);
            AdCardController.getContentView(owner).startAnimation(AdCardController.getExpandAnimation(owner));
            AdCardController.getTracker(owner).trackExpand();
            AdCardController.expandItem(owner, item);
        }
    }
}
