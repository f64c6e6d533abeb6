/*
 * After a global layout pass, reports an impression for the bound news item if its holder's item
 * view is visible. It then unregisters itself from the adapter's RecyclerView observer so the
 * check runs once.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.response.TN_UcNewsArticlesItemBean;

public class HolderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TN_UcNewsArticlesItemBean bean;
    public final FeedAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    
    public HolderLayoutListener(final FeedAdapter adapter, final RecyclerView.ViewHolder holder, final TN_UcNewsArticlesItemBean bean, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }
    
    @Override
    public void onGlobalLayout() {
        SearchLog.v("luch_hodler", ">>>>>>>>>>>holder.itemView = " + this.holder.itemView.hashCode());
        if (FeedAdapter.isItemVisible(this.adapter, this.holder.itemView)) {
            FeedAdapter.reportUcImpression(this.adapter, this.bean, this.position);
        }
        // Removal happens whether or not the item was visible, so a hidden item is not checked
        // again by this listener.
        FeedAdapter.getRecyclerView(this.adapter).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
