/*
 * Forwards a click to the adapter's listener as onItemClick with the data at the stored position.
 * Nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.adapter.BaseSearchRecyclerAdapter;

/**
 * The message button of a contact row: the fragment's click action (a message to the contact).
 */
public class ItemDeleteListener implements View.OnClickListener {
    public final BaseSearchRecyclerAdapter adapter;
    public final int position;

    public ItemDeleteListener(BaseSearchRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, not captured when this object is built.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, adapter.getDataByPosition(position));
        }
    }
}
