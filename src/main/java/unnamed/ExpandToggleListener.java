/*
 * Expands a collapsed title when tapped: it marks the owner as expanded, shows the full title and
 * description, hides the collapsed view and turns the marquee on.
 */
package unnamed;

import android.view.View;

public class ExpandToggleListener implements View.OnClickListener {
    public final ExpandableTitleView owner;

    public ExpandToggleListener(ExpandableTitleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The expanded flag is set before the views change.
        ExpandableTitleView.setExpanded(this.owner, true);
        ExpandableTitleView.getFullTitleView(this.owner).setVisibility(View.VISIBLE);
        ExpandableTitleView.getFullDescView(this.owner).setVisibility(View.VISIBLE);
        ExpandableTitleView.getCollapsedView(this.owner).setVisibility(View.GONE);
        ExpandableTitleView.getMarqueeView(this.owner).setMarqueeVisible(true);
    }
}
