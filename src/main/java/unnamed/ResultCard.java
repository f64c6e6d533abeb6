/*
 * Fills a card binding with one row per item. Each row inflates rowLayoutId and goes to the
 * subclass's bindRow, which sets its content and clicks. setData and update both redraw from
 * scratch through show. Subclasses cap the rows by setting limit in their constructor, and use
 * start to open a row's target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/**
 * One section of local results in a card: a title and a row per item, at most {@code limit} rows.
 * The card hides itself when there is nothing to show.
 */
public abstract class ResultCard<T> {
    public final BaseNewCardBinding card;
    public final Context context;
    private final int titleId;
    private final int rowLayoutId;
    /** The combined page's sections show the first three; the local page shows all. */
    protected int limit = Integer.MAX_VALUE;

    protected ResultCard(BaseNewCardBinding card, int titleId, int rowLayoutId) {
        this.card = card;
        this.context = card.getRoot().getContext();
        this.titleId = titleId;
        this.rowLayoutId = rowLayoutId;
    }

    public void setData(List<Object> items, String keyword) {
        show(items, keyword);
    }

    public void update(List<Object> items, String keyword) {
        show(items, keyword);
    }

    public void setSectionVisibility(int visibility) {
        setVisibility(visibility);
    }

    @SuppressWarnings("unchecked")
    public void show(List<Object> items, String keyword) {
        // Old rows are cleared first, so calling show again does not stack rows, and an empty list
        // leaves the list cleared as well as hidden.
        card.list.removeAllViews();
        if (items == null || items.isEmpty()) {
            card.getRoot().setVisibility(View.GONE);
            return;
        }
        card.title.setText(titleId);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Stops at the smaller of size and limit: five items with limit 3 give rows 0, 1 and 2.
        for (int i = 0; i < items.size() && i < limit; i++) {
            // Inflated with the list as parent for its layout params but not attached, because
            // addView attaches it just after.
            ViewDataBinding row = DataBindingUtil.inflate(inflater, rowLayoutId, card.list, false);
            // The cast is unchecked: an item of another type fails with a ClassCastException once
            // the subclass's bindRow receives it.
            bindRow(row, (T) items.get(i), keyword);
            card.list.addView(row.getRoot());
        }
        card.getRoot().setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        card.getRoot().setVisibility(visibility);
    }

    protected abstract void bindRow(ViewDataBinding row, T item, String keyword);

    /**
     * A null intent is ignored. NEW_TASK lets a context that is not an activity start it. A launch
     * failure is logged, not thrown.
     */
    protected void start(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SearchLog.e("ResultCard", "start " + intent + ": " + e);
        }
    }
}
