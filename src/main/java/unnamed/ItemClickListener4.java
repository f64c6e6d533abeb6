/*
 * Forwards a click to the adapter's listener as onItemChildClick, passing the data at the position
 * stored when this listener was created.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.adapter.BaseSearchRecyclerAdapter;

/**
 * A tap on a search row (header, footer, result): the fragment's row action.
 */
public class ItemClickListener4 implements View.OnClickListener {
    public final BaseSearchRecyclerAdapter adapter;
    public final int position;

    public ItemClickListener4(BaseSearchRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When the adapter has no listener set, the click does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemChildClick(view, adapter.getDataByPosition(position));
        }
    }
}
