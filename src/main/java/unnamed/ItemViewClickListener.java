/*
 * Forwards a click to the owner view's item listener. It passes the view and position captured at
 * construction, not the clicked view, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

public class ItemViewClickListener implements View.OnClickListener{
    public final NewsItemView owner;
    public final View view;
    public final int position;

    public ItemViewClickListener(NewsItemView owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (NewsItemView.getListener(owner) != null) {
            NewsItemView.getListener(owner).onItemClick(this.view,
                    position);
        }
    }

}
