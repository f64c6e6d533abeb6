/*
 * Forwards a click to the adapter's listener as onItemLongClick with the data at the stored
 * position. Nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.adapter.BaseSearchRecyclerAdapter;

/**
 * The call button of a contact row: the fragment's long-click action (a call to the contact).
 */
public class ItemFillListener implements View.OnClickListener {
    public final BaseSearchRecyclerAdapter adapter;
    public final int position;

    public ItemFillListener(BaseSearchRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // A plain tap on this button reaches onItemLongClick, so the fragment's long-click
            // action also serves it.
            adapter.listener.onItemLongClick(view, adapter.getDataByPosition(position));
        }
    }
}
