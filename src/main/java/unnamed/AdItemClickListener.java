/*
 * Handles a tap on one ad item: it locks the owning controller, hides its panel and refreshes the
 * card, then binds and shows the stored item at its stored position.
 */
package unnamed;

import android.view.View;

/**
 * Click listener for an ad item.
 */
public class AdItemClickListener implements View.OnClickListener {
    public final AdCardController owner;
    public final AdRequest2 item;
    public final int position;

    public AdItemClickListener(AdCardController adCardController, AdRequest2 adRequest, int i) {
        this.owner = adCardController;
        this.item = adRequest;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AdCardController.setInteractive(this.owner, false);
        // 8 is View.GONE, so the panel is hidden and takes up no layout space.
        AdCardController.getPanel(this.owner).setVisibility(8);
        AdCardController.refreshCard(this.owner);
        AdCardController.bindItem(this.owner, this.item);
        AdCardController.showAd(this.owner, true, this.item, this.position);
    }
}
