/*
 * Listener for scroll deltas on a view, plus release and current-index queries.
 */
package unnamed;

import android.view.View;

public interface ScrollListener2 {
	void onScrolled(View recyclerView, int dx, int dy);

	void release();
	int getCurrentIndex();
}
