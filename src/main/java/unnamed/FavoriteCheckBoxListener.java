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
        if (holder.checkBox.isChecked()) {
            adapter.selectedPositions.add(position);
        } else {
            adapter.selectedPositions.remove(position);
        }
        if (adapter.listener != null) {
            int count = adapter.selectedPositions.size();
            adapter.listener.onSelectionChanged(count == adapter.getItemCount(), count);
        }
    }
}
