/*
 * Expands an ad card on tap: marks it expanded, shows the expanded and detail views, hides the
 * summary and turns the marquee on.
 */
package unnamed;

import android.view.View;

public class ShowDetailClickListener implements View.OnClickListener {
    public final AdCardController owner;

    public ShowDetailClickListener(AdCardController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AdCardController.setExpanded(owner, true);
        AdCardController.getExpandedView(owner).setVisibility(View.VISIBLE);
        AdCardController.getDetailView(owner).setVisibility(View.VISIBLE);
        AdCardController.getSummaryView(owner).setVisibility(View.GONE);
        AdCardController.getMarqueeView(owner).setMarqueeVisible(true);
    }
}
