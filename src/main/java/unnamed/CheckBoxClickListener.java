/*
 * Updates the adapter's shared selected collection from the check box state, then tells the
 * adapter's listener the new count and whether every item is selected.
 */
package unnamed;

import android.view.View;

/**
 * A history row's check box: after the click has toggled it, the row's position joins or leaves
 * the selection, and the selection listener hears the new count.
 */
public class CheckBoxClickListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final HistoryFragment.ItemViewHolder holder;
    public final int position;

    public CheckBoxClickListener(HistoryFragment.HistoryAdapter adapter, HistoryFragment.ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reads the state after the click has toggled it, so checked means the row was just
        // selected.
        if (holder.checkBox.isChecked()) {
            adapter.selected.add(position);
        } else {
            adapter.selected.remove(position);
        }
        if (adapter.listener != null) {
            int count = adapter.selected.size();
            // Example: with 4 items and 4 selected the first argument is true; with 3 selected it
            // is false.
            adapter.listener.onSelectionChanged(count == adapter.items.size(), count);
        }
    }
}
