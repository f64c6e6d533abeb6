/*
 * A click handler that climbs the card's parent chain to the nearest OverviewStackView and passes
 * it the card. For a card outside any stack, or a detached card, the click does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import overview.views.OverviewCard;
import overview.views.OverviewStackView;

/**
 * A tap on a card: the stack view that holds it reports the card as selected.
 */
public class OverviewCardClickListener implements View.OnClickListener {
    public final OverviewCard card;

    public OverviewCardClickListener(OverviewCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = card.getParent();
        while (parent != null && !(parent instanceof OverviewStackView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((OverviewStackView) parent).onCardClicked(card);
        }
    }
}
