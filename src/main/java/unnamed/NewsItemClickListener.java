/*
 * Routes a click on a feed row to the adapter's item listener and picks the callback by the
 * runtime type of the clicked item.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.response.BaiduMobBean;

/**
 * Click handler for one feed row; the item is the one at the holder's position when clicked.
 */
public class NewsItemClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;

    public final int position;

    public final RecyclerView.ViewHolder holder;

    public NewsItemClickListener(FeedAdapter feedAdapter, int i, RecyclerView.ViewHolder viewHolder) {
        this.adapter = feedAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens, not even the log line, when the adapter has no listener.
        if (FeedAdapter.getListener(this.adapter) != null) {
            try {
                int pos = this.holder.getAdapterPosition();
                SearchLog.adsLog("Searchbox", ">>>>>>native news onClick = " + pos);
                // NO_POSITION means the holder is no longer bound to a row, so the click is
                // dropped.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The holder's current adapter position is read against the current list;
                // exceptions are only printed.
                if (FeedAdapter.getItems(this.adapter).get(pos) instanceof BaiduMobBean) {
                    // Items of the bean type go to the holder-based callback with the data they
                    // wrap.
                    BaiduMobBean baiduMobBean = (BaiduMobBean) FeedAdapter.getItems(this.adapter).get(pos);
                    FeedAdapter.getListener(this.adapter).onBaiduItemClick(this.holder, baiduMobBean.getiBasicCPUData());
                } else {
                    // Any other item is cast to BaseItem and goes to onItemClick together with the
                    // clicked view.
                    FeedAdapter.getListener(this.adapter).onItemClick(view, (BaseItem) FeedAdapter.getItems(this.adapter).get(pos));
                }
                SearchLog.e("onItemClick", ((BaseItem) FeedAdapter.getItems(this.adapter).get(pos)).getTitle() + ",position:" + pos + ",all:" + FeedAdapter.getItems(this.adapter).size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
