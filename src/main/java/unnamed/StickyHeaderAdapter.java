/*
 * Three hooks an adapter offers for header placeholders: an id per row position, a holder factory,
 * and the binding of a placeholder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that can put a header placeholder above its rows.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH createHolder(ViewGroup parent);

    void bindPlaceholder(VH holder, int position);
}
