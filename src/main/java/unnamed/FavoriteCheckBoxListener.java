/*
 * Runs after the check box's own click has toggled it, so isChecked already shows the new state.
 * The adapter's shared position set is updated to match, and its listener learns whether every row
 * is now selected and how many are.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;

/**
 * A browser favorite's check box: after the click has toggled it, the row's position joins or
 * leaves the selection, and the selection listener hears the new count.
 */
public class FavoriteCheckBoxListener implements View.OnClickListener {
    public final BrowserFavoriteNewsActivity.FavoriteNewsAdapter adapter;
    public final BrowserFavoriteNewsActivity.FavoriteNewsViewHolder holder;
    public final int position;

    public FavoriteCheckBoxListener(BrowserFavoriteNewsActivity.FavoriteNewsAdapter adapter,
                                    BrowserFavoriteNewsActivity.FavoriteNewsViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        java.util.Set<Integer> selected = adapter.selectedPositions;
        // Set semantics make a repeated add or remove of the same position harmless.
        if (holder.checkBox.isChecked()) selected.add(position); else selected.remove(position);
        int count = selected.size();
        if (adapter.listener != null) {
            // All selected means the count equals getItemCount. With 5 rows and 5 positions
            // selected the listener gets true and 5; with 4 selected it gets false and 4.
            adapter.listener.onSelectionChanged(count == adapter.getItemCount(), count);
        }
    }
}
