/*
 * Handles a favorite row's tap according to the adapter's mode at the moment of the click. In edit
 * mode the tap goes to the row's check box; otherwise the bean's URL is opened through
 * BrowserUtils.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.FavoriteNewsActivity;
import com.android.droi.searchbox.provider.DataBean;

/**
 * A tap on a favorite row: in edit mode it toggles the row's check box, otherwise it opens the
 * favorite page.
 */
public class ItemClickListener5 implements View.OnClickListener {
    public final FavoriteNewsActivity.FavoriteNewsAdapter adapter;
    public final FavoriteNewsActivity.FavoriteNewsViewHolder holder;
    public final DataBean bean;

    public ItemClickListener5(FavoriteNewsActivity.FavoriteNewsAdapter adapter, FavoriteNewsActivity.FavoriteNewsViewHolder holder, DataBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // selectable is read at click time, so one listener serves both modes without rebinding.
        if (adapter.selectable) {
            // performClick runs the check box's own click handling as if the box itself were
            // tapped, instead of setting its state here.
            holder.checkBox.performClick();
        } else {
            BrowserUtils.openUrl(view.getContext(), bean.getUrl());
        }
    }
}
