package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.response.BaiduMobBean;

/**
 * Click handler for one feed row; position and holder are fixed when it is created.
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
        // Without a listener the click is ignored.
        if (FeedAdapter.getListener(this.adapter) != null) {
            try {
                SearchLog.adsLog("Searchbox", ">>>>>>native news onClick = " + this.position);
                // The position is read against the current list, so a changed list can hit another
                // item or throw; exceptions are only printed.
                if (FeedAdapter.getItems(this.adapter).get(this.position) instanceof BaiduMobBean) {
                    BaiduMobBean baiduMobBean = (BaiduMobBean) FeedAdapter.getItems(this.adapter).get(this.position);
                    FeedAdapter.getListener(this.adapter).onBaiduItemClick(this.holder, baiduMobBean.getiBasicCPUData());
                } else {
                    FeedAdapter.getListener(this.adapter).onItemClick(view, (BaseItem) FeedAdapter.getItems(this.adapter).get(this.position));
                }
                // Logging runs after dispatch, so a failure here doesn't undo the click.
                SearchLog.e("onItemClick", ((BaseItem) FeedAdapter.getItems(this.adapter).get(this.position)).getTitle() + ",position:" + this.position + ",all:" + FeedAdapter.getItems(this.adapter).size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
