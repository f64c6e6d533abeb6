/*
 * Passes the clicked view and the item bound to this row to the listener read through
 * FeedAdapter.getListener. With no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.request.BaseItem;

/** A feed row's dislike button: hands the row's item to the screen's listener. */
public class FeedDislikeClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final BaseItem item;

    public FeedDislikeClickListener(FeedAdapter adapter, BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (FeedAdapter.getListener(adapter) != null) {
            FeedAdapter.getListener(adapter).onDislikeClick(view, item);
        }
    }
}
