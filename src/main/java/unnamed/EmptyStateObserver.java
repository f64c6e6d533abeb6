/*
 * Data-set observer that hides a DrawFragment's empty view when the adapter has items and shows it
 * when the adapter has none.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

public class EmptyStateObserver extends DataSetObserver {

    public final DrawFragment fragment;

    public EmptyStateObserver(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        // Returns early when there is no adapter or the host activity is missing or finishing, so
        // no view is changed while the screen is going away.
        if (DrawFragment.getAdapter(fragment) == null || fragment.getHostActivity() == null
                || fragment.getHostActivity().isFinishing()) {
            return;
        }

        if (DrawFragment.getAdapter(fragment).getCount() > 0) {
            DrawFragment.getEmptyView(fragment).setVisibility(View.GONE);
        } else {
            DrawFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
    }
}
