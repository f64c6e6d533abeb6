/*
 * A RecyclerView decoration that adds the same bottom offset to every row and leaves the other
 * three sides at zero.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of 1dp under each row of the download lists.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final DownloadAdapter adapter;

    public SpaceItemDecoration(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 1dp is converted to whole pixels by rounding the density: 2.75 gives 3px, and 0.75 still
        // gives 1px.
        outRect.set(0, 0, 0, Math.round(view.getResources().getDisplayMetrics().density));
    }
}
