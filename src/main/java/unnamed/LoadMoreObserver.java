/*
 * Watches a BaseRecyclerAdapter and toggles load-more on an XRefreshView as the adapter goes
 * between empty and non-empty. Every change is ignored until bind runs. All item-range callbacks
 * funnel into onChanged, which calls refreshView.b only when the state flips.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;

public class LoadMoreObserver extends RecyclerView.AdapterDataObserver {

    public BaseRecyclerAdapter adapter;
    public XRefreshView refreshView;
    /**
     * Starts true, so the first change that finds the adapter empty passes true to refreshView.b.
     * Later empty changes do nothing until items arrive, which passes false and sets this back to
     * true.
     */
    public boolean footerShown = true;
    /**
     * Set by lock and read by isLocked; onChanged does not consult it.
     */
    public boolean locked;

    public void bind(BaseRecyclerAdapter adapter, XRefreshView refreshView) {
        this.adapter = adapter;
        this.refreshView = refreshView;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void onChanged() {
        if (adapter == null) {
            return;
        }
        if (adapter.isEmpty()) {
            if (footerShown) {
                setLoadMoreEnabled(true);
                footerShown = false;
            }
        } else {
            if (!footerShown) {
                setLoadMoreEnabled(false);
                footerShown = true;
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        if (refreshView != null) {
            refreshView.b(enabled);
        }
    }

    public void lock() {
        locked = true;
    }
}
