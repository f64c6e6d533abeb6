/*
 * Handles a tap on a row in the favourite news list. In edit mode it clicks the row's checkbox.
 * Otherwise it opens the item's URL as a news page from the activity's context.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.provider.DataBean;
import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;

public class FavoriteItemClickListener implements View.OnClickListener {
    public final BrowserFavoriteNewsActivity.FavoriteNewsAdapter owner;
    public final BrowserFavoriteNewsActivity.FavoriteNewsViewHolder holder;
    public final DataBean item;

    public FavoriteItemClickListener(BrowserFavoriteNewsActivity.FavoriteNewsAdapter adapter, BrowserFavoriteNewsActivity.FavoriteNewsViewHolder favoriteNewsViewHolder, DataBean dataBean) {
        this.owner = adapter;
        this.holder = favoriteNewsViewHolder;
        this.item = dataBean;
    }

    @Override
    public void onClick(View view) {
        if (BrowserFavoriteNewsActivity.FavoriteNewsAdapter.isEditMode(this.owner)) {
            // performClick runs the checkbox's own click handling, as for a real tap, so selection
            // goes through the same path as tapping the box.
            this.holder.checkBox.performClick();
        } else {
            BrowserUtils.openNewsPage(this.owner.activity.activityContext, this.item.getUrl(), false, -1, 1, null, this.item, true);
        }
    }
}
